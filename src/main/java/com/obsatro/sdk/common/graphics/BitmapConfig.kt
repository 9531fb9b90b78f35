package com.obsatro.sdk.common.graphics

/**
 * The pixel format of a [Bitmap].
 */
enum class BitmapConfig {
    /**
     * 32 bits per pixel: alpha, red, green and blue, 8 bits each.
     */
    argb8888,
}
