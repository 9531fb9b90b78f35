/*
 * Builds an ARGB_8888 platform bitmap from packed ARGB ints, which must number at least width
 * times height (12 for 4 by 3), and wraps it so the AndroidBitmap checks apply.
 */
package com.obsatro.sdk.common.graphics

import android.graphics.Bitmap as PlatformBitmap
import android.graphics.Bitmap.Config as PlatformBitmapConfig

object BitmapFactory {

    fun createBitmap(
        argbPixels: IntArray,
        width: Int,
        height: Int,
        bitmapConfig: BitmapConfig,
        bitmapColorSpace: ColorSpace
    ): Bitmap {
        return AndroidBitmap(
            PlatformBitmap.createBitmap(
                argbPixels,
                width,
                height,
                PlatformBitmapConfig.ARGB_8888,
            )
        )
    }
}
