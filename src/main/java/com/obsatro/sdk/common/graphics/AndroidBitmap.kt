/*
 * Wraps an Android bitmap behind the common Bitmap type, accepting only ARGB_8888 bitmaps in sRGB
 * and exposing their size, config and color space.
 */
package com.obsatro.sdk.common.graphics

import android.graphics.Bitmap as PlatformBitmap
import android.graphics.Bitmap.Config as PlatformBitmapConfig

class AndroidBitmap(
    val platformBitmap: PlatformBitmap
) : Bitmap {

    override val bitmapConfig: BitmapConfig

    override val colorSpace: ColorSpace

    override val width: Int = platformBitmap.width

    override val height: Int = platformBitmap.height

    /**
     * Both properties are assigned only on the ARGB_8888 sRGB path; any other config or color
     * space throws IllegalArgumentException, so construction fails instead of leaving them unset.
     */
    init {
        when (platformBitmap.config) {
            PlatformBitmapConfig.ARGB_8888 -> {
                bitmapConfig = BitmapConfig.argb8888
                if (platformBitmap.colorSpace!!.isSrgb) {
                    colorSpace = RgbColorSpace()
                } else {
                    throw IllegalArgumentException("Unsupported color space: ${platformBitmap.colorSpace}")
                }
            }
            else -> throw IllegalArgumentException("Unsupported bitmap config: ${platformBitmap.config}")
        }
    }

    /**
     * Runs after the first block; a zero or negative dimension also throws
     * IllegalArgumentException, for example width 0 with height 10.
     */
    init {
        require(width > 0) { "Width must be > 0" }
        require(height > 0) { "Height must be > 0" }
        require(platformBitmap.config == PlatformBitmapConfig.ARGB_8888) {
            "Unsupported bitmap config: ${platformBitmap.config}"
        }
        require(platformBitmap.colorSpace?.isSrgb == true) {
            "Unsupported color space: ${platformBitmap.colorSpace}"
        }
    }
}
