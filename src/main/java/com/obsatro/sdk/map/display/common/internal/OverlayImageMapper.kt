/*
 * Draws overlay images on top of a base image and caches the result as one image, returning its
 * cached URI and size. Overlays are drawn in list order, so later ones cover earlier ones.
 */
package com.obsatro.sdk.map.display.common.internal

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import com.obsatro.sdk.map.display.image.Image
import com.obsatro.sdk.map.display.image.ImageDescriptor

internal class OverlayImageMapper(
    private val imageService: ImageManager,
    private val baseImage: Image,
    private val overlays: List<ImageOverlay>,
) : (String) -> ImageDescriptor {

    override fun invoke(cacheFileName: String): ImageDescriptor {
        val imageDecoder = imageService.imageLoader
        // The base is decoded as mutable because the canvas draws straight into its pixels.
        val base = imageDecoder.decodeImage(image = baseImage, inMutable = true)
        val canvas = Canvas(base)
        overlays.forEach { secondaryImage ->
            val secondaryBitmap = imageDecoder.decodeImage(image = secondaryImage.image, false)
            // Position is a fraction of the base size; for a 100×80 base and position (0.5, 0.25)
            // the anchor is (50, 20).
            val actualX = secondaryImage.position.x * base.width
            val actualY = secondaryImage.position.y * base.height
            // Centres the overlay on the anchor: a 20×10 overlay at (50, 20) is drawn from (40,
            // 15); half sizes use integer division, so a width of 21 gives 10.
            val paddedX = actualX - secondaryBitmap.width / 2
            val paddedY = actualY - secondaryBitmap.height / 2
            val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
                when (BlendMode.SRC_ATOP) {
                    BlendMode.SRC_ATOP ->
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                }
            }
            canvas.drawBitmap(secondaryBitmap, paddedX, paddedY, paint)
        }
        // The size is read from the compressed bytes, the same bytes that are cached.
        val imageBytes = BitmapCompressor.compress(base)
        val asBytesImage = ByteArrayImage(imageBytes)
        val uri: Uri = imageService.imageRepository.cacheImage(cacheFileName, asBytesImage.bytes)
        return ImageDescriptor(uri, ImageSizeResolver.resolveSize(asBytesImage.bytes))
    }
}
