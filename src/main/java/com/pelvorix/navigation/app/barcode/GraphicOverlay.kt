package com.pelvorix.navigation.app.barcode

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * View laid over the camera preview. It knows the size of the analysed camera image, so it can
 * map a rectangle found in the image to its own coordinates. The image is scaled to fill the view
 * and centered, like the preview, and mirrored for a front camera.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var imageWidth = 0
    private var imageHeight = 0
    private var isImageFlipped = false

    /**
     * Sets the size of the analysed image as it stands upright, and whether it is mirrored.
     */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        require(imageWidth > 0 && imageHeight > 0) { "image size must be positive" }
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        this.isImageFlipped = isFlipped
        postInvalidate()
    }

    /**
     * Maps a rectangle in image coordinates to view coordinates. Until the image size is known, or
     * while the view has no size, the rectangle is returned unchanged.
     */
    fun translateRect(rect: Rect): RectF {
        if (imageWidth == 0 || imageHeight == 0 || width == 0 || height == 0) {
            return RectF(rect)
        }
        // Fill the view: the larger scale wins and the overhang is cut off equally on both sides.
        val scale = maxOf(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
        val offsetX = (width - imageWidth * scale) / 2f
        val offsetY = (height - imageHeight * scale) / 2f
        var left = rect.left * scale + offsetX
        var right = rect.right * scale + offsetX
        if (isImageFlipped) {
            val mirroredLeft = width - right
            right = width - left
            left = mirroredLeft
        }
        return RectF(left, rect.top * scale + offsetY, right, rect.bottom * scale + offsetY)
    }
}
