package com.obsatro.sdk.map.display.common.internal

import android.graphics.BitmapFactory
import com.obsatro.sdk.map.display.image.ImageSize

/**
 * Reads the pixel size of encoded images without decoding their pixels.
 */
internal class ImageSizeResolver {
    companion object {
        /**
         * The size of the image in [bytes]; 0 by 0 when they are no decodable image.
         */
        fun resolveSize(bytes: ByteArray): ImageSize {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            return ImageSize(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
        }
    }
}
