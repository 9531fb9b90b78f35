package com.obsatro.sdk.asset.internal.roadshield

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.internal.common.ColorPalette
import com.obsatro.sdk.asset.internal.common.DrawingSurface
import com.obsatro.sdk.asset.internal.common.ResourceLoader
import com.obsatro.sdk.asset.internal.sign.SignColors
import com.obsatro.sdk.asset.internal.sign.SignWithBorderGenerator
import com.obsatro.sdk.common.graphics.Bitmap
import dev.icerock.moko.resources.ImageResource

/**
 * Generates road shield icon as bitmap.
 *
 * @param scalingFactor the scaling factor for the road shield.
 * @param resourceLoader the resource loader used to load the source image.
 * @param styleMode the style mode for rendering the bitmap.
 * @param surface the surface used for drawing.
 */
internal class RoadShieldGenerator(
    scalingFactor: Float,
    resourceLoader: ResourceLoader,
    private val styleMode: StyleMode,
    private val surface: DrawingSurface,
) {
    /**
     * For example, a scalingFactor of 2.0 gives a 48 font size.
     */
    private val contentFontSize: Float = RoadShieldDimensions.CONTENT_FONT_SIZE_DP * scalingFactor
    private val attributesGenerator: RoadShieldAttributesGenerator =
        RoadShieldAttributesGenerator(resourceLoader)
    /**
     * Fallback white sign with black border and text. Used when no themed icon or text color is
     * found.
     */
    private val defaultShieldGenerator: SignWithBorderGenerator =
        SignWithBorderGenerator(
            surface = surface,
            scalingFactor = scalingFactor,
            styleMode = styleMode,
            colors = SignColors(
                background = ColorPalette.WHITE,
                border = ColorPalette.BLACK,
                content = ColorPalette.BLACK,
            ),
        )

    /**
     * The surface takes its size from the icon image. Font and text can only be drawn after it is
     * initialised.
     */
    private fun renderRoadShield(resourceId: ImageResource, text: String, textColor: Int): Bitmap {
        surface.initialiseSurface(resourceId)

        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        surface.drawCenteredText(text, textColor)

        val bitmap = surface.generateBitmap()
        // Dispose only after generateBitmap. The same surface is also handed to
        // defaultShieldGenerator.
        surface.dispose()

        return bitmap
    }

    /**
     * Generates a road shield bitmap by drawing the text on a base icon.
     * Falls back to a bordered sign when no matching icon or text color is found.
     *
     * @param reference The reference to the shield icon.
     * @param content The text to render on the shield.
     */
    fun generate(reference: String, content: String): Bitmap {
        val attributes =
            attributesGenerator.generate(
                reference = reference,
                styleMode = styleMode,
            ) ?: return defaultShieldGenerator.generate(
                content = content,
            )
        // Null when the name is not a key of colors. That case also falls back to the bordered
        // sign.
        val textColor = RoadShieldColors.colors[attributes.textColor]?.color(styleMode)

        return if (textColor == null) {
            defaultShieldGenerator.generate(
                content = content,
            )
        } else {
            renderRoadShield(
                resourceId = attributes.imageResource,
                text = content,
                textColor = textColor,
            )
        }
    }
}
