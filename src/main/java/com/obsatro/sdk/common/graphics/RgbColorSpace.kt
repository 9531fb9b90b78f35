/*
 * A stateless sRGB color space whose instances all compare equal and share one hash.
 */
package com.obsatro.sdk.common.graphics

/**
 * The sRGB color space.
 */
class RgbColorSpace : ColorSpace {
    override fun equals(other: Any?): Boolean = other is RgbColorSpace

    override fun hashCode(): Int = RgbColorSpace::class.hashCode()

    override fun toString(): String = "RgbColorSpace"
}
