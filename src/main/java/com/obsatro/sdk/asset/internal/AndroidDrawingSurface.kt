/*
 * Renders sign and shield images into an ARGB_8888 Android bitmap through one reusable Canvas and
 * Paint, then exports the pixels as the SDK's own bitmap type. A caller first calls an
 * initialiseSurface overload, which replaces both bitmap and canvas, then issues draw calls that
 * all paint onto that canvas, and finally calls generateBitmap to read the pixels back through
 * ImageAttributes.removeTransparentBorder. The Paint is shared across calls: each draw resets
 * stroke width and style, but color, typeface and text size carry over, so setFont must come
 * before text is measured or drawn.
 */
package com.obsatro.sdk.asset.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.obsatro.sdk.asset.internal.common.DrawingSurface
import com.obsatro.sdk.asset.internal.common.ImageAttributes
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.common.graphics.BitmapConfig
import com.obsatro.sdk.common.graphics.BitmapFactory
import com.obsatro.sdk.common.graphics.RgbColorSpace
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import dev.icerock.moko.resources.ImageResource

/**
 * Android implementation for the drawing surface composable.
 */
internal class AndroidDrawingSurface(private val context: Context, private val resourceLoader: AndroidResourceLoader) :
    DrawingSurface {

    /**
     * Anti-aliasing is set once here and resetStyle never touches it, so it stays on for every
     * shape and text draw.
     */
    private val paint = Paint().apply { isAntiAlias = true }
    /**
     * Small placeholder so the canvas is usable before any initialiseSurface call; either
     * initialise overload replaces both image and canvas.
     */
    private var image = createBitmap(DEFAULT_IMAGE_WIDTH, DEFAULT_IMAGE_HEIGHT)
    private var canvas = Canvas(image)
    /**
     * Scratch rectangle reused by every getTextBounds call in the text methods, so measuring does
     * not allocate a new Rect each time.
     */
    private val textBounds = Rect()

    override fun initialiseSurface(resourceId: ImageResource) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "initialiseSurface(resourceId)", null)
        }
        // requireNotNull throws IllegalArgumentException with this message when the drawable
        // cannot be loaded.
        val bitmap = requireNotNull(resourceId.getDrawable(context)) {
            "Resource $resourceId is not available"
        }

        // The surface takes the drawable's intrinsic pixel size, so its dimensions come from the
        // resource, not from the caller.
        image = createScaledBitmap(bitmap)
        canvas = Canvas(image)
        resetStyle(paint)
        // A Drawable starts with empty bounds and would draw nothing, so it is stretched over the
        // whole canvas before drawing.
        bitmap.setBounds(0, 0, canvas.width, canvas.height)
        bitmap.draw(canvas)
    }

    override fun initialiseSurface(width: Float, height: Float) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "initialiseSurface(width, height)", null)
        }
        // toInt truncates, so 40.9 by 20.5 gives a 40 by 20 bitmap; Bitmap.createBitmap throws if
        // either side ends up zero or negative.
        image = createBitmap(width.toInt(), height.toInt())
        canvas = Canvas(image)
        resetStyle(paint)
    }

    override fun drawFilledRectangle(fillColor: Int, left: Float, top: Float, right: Float, bottom: Float) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "drawFilledRectangle()", null)
        }
        // Resetting to FILL first stops a STROKE style left by drawRoundedRectangle from turning
        // this into an outline.
        resetStyle(paint)
        paint.color = fillColor
        canvas.drawRect(left, top, right, bottom, paint)
    }

    override fun drawRoundedRectangle(
        backgroundColor: Int,
        borderColor: Int,
        scalingFactor: Float,
    ) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "drawRoundedRectangle()", null)
        }
        // Both sizes are multiplied by scalingFactor; at a factor of 2.0 the corners get an 8 px
        // radius and the border is 6 px wide.
        val cornerRadius = 4.0f * scalingFactor
        val strokeWidth = 3.0f * scalingFactor
        // A stroke is centred on its path, so insetting by half the width keeps the whole border
        // inside the canvas; a 6 px stroke gives a rectangle from 3 to width minus 3.
        val strokeWidthAdjustment = strokeWidth / 2.0f
        val rectF = RectF(
            strokeWidthAdjustment,
            strokeWidthAdjustment,
            canvas.width - strokeWidthAdjustment,
            canvas.height - strokeWidthAdjustment,
        )

        resetStyle(paint)
        paint.color = backgroundColor
        // The fill goes first and the border second, so the border is painted over the
        // background's edge.
        canvas.drawRoundRect(
            rectF,
            cornerRadius,
            cornerRadius,
            paint,
        )
        // This leaves the Paint in STROKE style; the next draw's resetStyle restores FILL.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = borderColor
        canvas.drawRoundRect(
            rectF,
            cornerRadius,
            cornerRadius,
            paint,
        )
    }

    override fun drawImage(resourceId: ImageResource, color: Int, height: Float, left: Float, top: Float) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "drawImage()", null)
        }
        val bitmap = resourceId.getDrawable(context)
        if (bitmap != null) {
            // Width keeps the drawable's aspect ratio at the requested height, so a 24 by 12
            // drawable drawn at height 30 is 60 wide.
            val bitmapWidth = bitmap.intrinsicWidth.toFloat() / bitmap.intrinsicHeight.toFloat() * height
            bitmap.setTint(color)
            val right = left + bitmapWidth
            val bottom = top + height
            // Bounds are truncated to whole pixels, so fractional positions snap toward the
            // top-left.
            bitmap.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            bitmap.draw(canvas)
        } else {
            // this is an internal composable, all of the resources should be available,
            // so if not available then it is an internal error
            throw IllegalArgumentException("Resource $resourceId is not available")
        }
    }

    override fun drawCenteredText(text: String, textColor: Int) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "drawCenteredText()", null)
        }
        paint.color = textColor
        resetStyle(paint)
        paint.getTextBounds(text, 0, text.length, textBounds)
        // getTextBounds measures the glyphs relative to the baseline origin, so subtracting left
        // and bottom turns a centred box into a drawing origin; on a 100 by 40 canvas with bounds
        // left 2, width 50, height 36, bottom 6, the text is drawn at x 23 and baseline 32.
        val textX = (canvas.width / 2.0f) - (textBounds.width() / 2.0f) - textBounds.left
        val textY = (canvas.height / 2.0f) + (textBounds.height() / 2.0f) - textBounds.bottom
        canvas.drawText(text, textX, textY, paint)
    }

    override fun drawVerticallyCentredText(text: String, textColor: Int, left: Float) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "drawVerticallyCentredText()", null)
        }
        paint.color = textColor
        resetStyle(paint)
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Same vertical calculation as drawCenteredText, but the horizontal position is the
        // caller's left rather than a centred value.
        val centreY = (canvas.height / 2.0f) + (textBounds.height() / 2.0f) - textBounds.bottom
        canvas.drawText(text, left, centreY, paint)
    }

    override fun imageAspectRatio(resourceId: ImageResource): Float {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "imageAspectRatio()", null)
        }
        val bitmap = requireNotNull(resourceId.getDrawable(context)) {
            "Resource $resourceId is not available"
        }
        // takeIf yields null for non-positive sizes, so a drawable with no intrinsic size
        // (reported as -1) fails here instead of producing a zero or negative ratio.
        val intrinsicWidth = requireNotNull(bitmap.intrinsicWidth.toFloat().takeIf { it > 0 }) {
            "Resource $resourceId width is zero"
        }
        val intrinsicHeight = requireNotNull(bitmap.intrinsicHeight.toFloat().takeIf { it > 0 }) {
            "Resource $resourceId height is zero"
        }
        return intrinsicWidth / intrinsicHeight
    }

    override fun generateBitmap(): com.obsatro.sdk.common.graphics.Bitmap {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "generateBitmap()", null)
        }
        val size = canvas.width * canvas.height
        val pixels = IntArray(size)
        // A stride equal to the width packs the rows together, so the array holds width times
        // height ARGB ints in row-major order.
        image.getPixels(pixels, 0, canvas.width, 0, 0, canvas.width, canvas.height)
        val imageAttributes = ImageAttributes(pixels, canvas.width, canvas.height)
            .removeTransparentBorder()

        return BitmapFactory.createBitmap(
            argbPixels = imageAttributes.pixels,
            width = imageAttributes.width,
            height = imageAttributes.height,
            bitmapConfig = BitmapConfig.argb8888,
            bitmapColorSpace = RgbColorSpace(),
        )
    }

    override fun setFont(font: FontOption, textSize: Float) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "setFont()", null)
        }
        // If the font cannot be loaded, the previous typeface stays in place while the new text
        // size still applies.
        val androidFont = resourceLoader.getFont(font)
        if (androidFont != null) {
            paint.typeface = androidFont
        }
        paint.textSize = textSize
        resetStyle(paint)
    }

    override fun textWidth(text: String): Float {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "textWidth()", null)
        }
        resetStyle(paint)
        paint.getTextBounds(text, 0, text.length, textBounds)
        // This is the tight glyph bounding box, not the advance width from measureText, so it can
        // differ from where the next character would start.
        return textBounds.width().toFloat()
    }

    override fun dispose() {
        // Nothing to do here
    }

    /**
     * Every surface uses ARGB_8888, matching the argb8888 config that generateBitmap declares for
     * the exported pixels.
     */
    private fun createBitmap(width: Int, height: Int): Bitmap {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "createBitmap()", null)
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    private fun createScaledBitmap(bitmap: Drawable): Bitmap {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "createScaledBitmap()", null)
        }
        return createBitmap(bitmap.intrinsicWidth, bitmap.intrinsicHeight)
    }

    /**
     * Only stroke width and style are reset; color, typeface and text size persist between calls.
     */
    private fun resetStyle(paint: Paint) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Paint.resetStyle()()", null)
        }
        // A stroke width of 0 makes Android draw hairline strokes one pixel wide.
        paint.strokeWidth = DEFAULT_STROKE_WIDTH
        paint.style = Paint.Style.FILL
    }

    companion object {
        private val TAG = AndroidDrawingSurface::class
        private const val DEFAULT_IMAGE_WIDTH = 10
        private const val DEFAULT_IMAGE_HEIGHT = 10
        private const val DEFAULT_STROKE_WIDTH = 0.0f
    }
}
