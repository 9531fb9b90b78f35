/*
 * Renders a sign made of a fixed label followed by the content, such as "EXIT 305". The label is
 * chosen once from exitOnLeft. generate measures both strings, setting each one's font first
 * because textWidth depends on the current font. It sizes the surface with spacing before, between
 * and after them and draws the rounded background. It then draws both strings at their computed x
 * positions and returns the bitmap after disposing the surface.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.internal.common.DrawingSurface
import com.obsatro.sdk.common.graphics.Bitmap

/**
 *  File SignWithLabelGenerator
 *  Description: This class generates a road sign with a label.
 *
 *  Example with exit 305:
 *  EXIT  305
 */
internal class SignWithLabelGenerator(
    exitOnLeft: Boolean,
    private val surface: DrawingSurface,
    private val scalingFactor: Float,
    private val styleMode: StyleMode,
    private val colors: SignColors,
) : SignGenerator {
    private val signHeight: Float = 36 * scalingFactor
    private val elementSpacing: Float = 8 * scalingFactor
    private val contentFontSize: Float = 24 * scalingFactor
    private val labelFontSize: Float = 24 * scalingFactor
    private val labelText: String = if (exitOnLeft) LEFT_EXIT_LABEL else EXIT_LABEL

    override fun generate(content: String): Bitmap {
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        val contentWidth = surface.textWidth(content)
        surface.setFont(FontOption.RoadShieldIconLabel, labelFontSize)
        val isLeftWidth = surface.textWidth(labelText)

        // Unlike the other sign types, no border term is added; at scalingFactor 1 with a label 50
        // wide and content 40 wide, 8+50+8+40+8 = 114.
        val imageWidth = elementSpacing + isLeftWidth + elementSpacing + contentWidth + elementSpacing
        surface.initialiseSurface(imageWidth, signHeight)

        // Draw a rounded rectangle background
        surface.drawRoundedRectangle(
            colors.background.color(styleMode),
            colors.border.color(styleMode),
            scalingFactor,
        )

        // Label
        surface.setFont(FontOption.RoadShieldIconLabel, contentFontSize)
        surface.drawVerticallyCentredText(
            labelText,
            colors.content.color(styleMode),
            elementSpacing,
        )

        // Content
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        // Content x is spacing, label width and spacing, so 8+50+8 = 66 in that example, leaving
        // exactly one spacing after the label.
        surface.drawVerticallyCentredText(
            content,
            colors.content.color(styleMode),
            elementSpacing + isLeftWidth + elementSpacing,
        )

        val result = surface.generateBitmap()
        surface.dispose()
        return result
    }

    companion object {
        private const val EXIT_LABEL = "EXIT"
        private const val LEFT_EXIT_LABEL = "LEFT EXIT"
    }
}
