package com.obsatro.sdk.asset.internal.common

import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.common.graphics.Bitmap

import dev.icerock.moko.resources.ImageResource

/**
 * A drawing surface interface to draw shapes, text, and images.
 */
@Suppress("TooManyFunctions")
internal interface DrawingSurface {

    /**
     * Draw a filled rectangle with specified dimensions and fill color.
     */
    fun drawFilledRectangle(fillColor: Int, left: Float, top: Float, right: Float, bottom: Float)

    /**
     * Initialises the surface with the given image resource.
     */
    fun initialiseSurface(resourceId: ImageResource)

    /**
     * Draw a rounded rectangle with specified colors and scaling factor.
     */
    fun drawRoundedRectangle(
        backgroundColor: Int,
        borderColor: Int,
        scalingFactor: Float,
    )

    /**
     * Disposes and clear the surface.
     */
    fun dispose()

    /**
     * Draw a text centered both horizontally and vertically on the surface.
     */
    fun drawCenteredText(text: String, textColor: Int)

    /**
     * Generates a bitmap representing the drawn content.
     */
    fun generateBitmap(): Bitmap

    /**
     * Draws text vertically centered, starting at the given left position.
     */
    fun drawVerticallyCentredText(text: String, textColor: Int, left: Float)

    /**
     * Retrieve the width of the given text when rendered using the current font settings.
     */
    fun textWidth(text: String): Float

    /**
     * Retrieve the aspect ratio of the given image resource.
     */
    fun imageAspectRatio(resourceId: ImageResource): Float

    /**
     * Sets the current font and size to be used for drawing.
     */
    fun setFont(font: FontOption, textSize: Float)

    /**
     * Draws the specified image resource with the given color and height at the given position.
     */
    fun drawImage(
        resourceId: ImageResource,
        color: Int,
        height: Float,
        left: Float,
        top: Float,
    )

    /**
     * Initialises the surface with the given dimensions.
     */
    fun initialiseSurface(width: Float, height: Float)
}
