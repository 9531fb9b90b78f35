/*
 * Wraps encoded image bytes so that two images with the same bytes are equal and hash alike,
 * whatever array holds them.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.image.Image

/**
 * An image held as encoded bytes. Equality compares the bytes.
 */
internal class ByteArrayImage(val bytes: ByteArray) : Image() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteArrayImage) return false
        return bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int = bytes.contentHashCode()

    /**
     * Prints only the byte count, not the bytes.
     */
    override fun toString(): String = "ByteArrayImage(size=${bytes.size})"
}
