package com.obsatro.sdk.common.graphics

/**
 * A platform-independent bitmap image.
 */
interface Bitmap {
    /**
     * The pixel format.
     */
    val bitmapConfig: BitmapConfig

    /**
     * The color space of the pixels.
     */
    val colorSpace: ColorSpace

    /**
     * The width in pixels.
     */
    val width: Int

    /**
     * The height in pixels.
     */
    val height: Int
}

/**
 * @return The Android bitmap behind this bitmap.
 * @throws IllegalArgumentException if this bitmap is not backed by an Android bitmap.
 */
fun Bitmap.toAndroidBitmap(): android.graphics.Bitmap =
    requireNotNull((this as? AndroidBitmap)?.platformBitmap) { "Not an Android bitmap: $this" }
