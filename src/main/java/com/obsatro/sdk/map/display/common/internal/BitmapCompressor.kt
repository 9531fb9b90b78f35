package com.obsatro.sdk.map.display.common.internal

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Encodes bitmaps as PNG, which keeps them lossless and with their transparency.
 */
internal object BitmapCompressor {
    fun compress(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, stream)
            stream.toByteArray()
        }

    /**
     * PNG ignores the quality; it is given as the highest for clarity.
     */
    private const val QUALITY = 100
}
