/*
 * Renders a text sign as a bitmap. It first measures the content in the content font and creates a
 * surface just wide enough for border, padding and text. It then draws a bordered rounded
 * background and the centred text, reads out the bitmap and disposes the surface. Each generate
 * call uses the shared surface in that order.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.internal.common.DrawingSurface
import com.obsatro.sdk.common.graphics.Bitmap

/**
 *  File SignWithBorderGenerator
 *  Description: This class generates a road sign with a border.
 *
 *  Example with content "305":
 *  ┌───────────┐
 *  │    305    │
 *  └───────────┘
 */
internal class SignWithBorderGenerator(
    private val surface: DrawingSurface,
    private val scalingFactor: Float,
    private val styleMode: StyleMode,
    private val colors: SignColors,
) : SignGenerator {
    private val signHeight: Float = 36 * scalingFactor
    private val elementSpacing: Float = 8 * scalingFactor
    private val borderSize: Float = 3 * scalingFactor
    private val contentFontSize: Float = 24 * scalingFactor

    override fun generate(content: String): Bitmap {
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        val contentWidth = surface.textWidth(content)

        // Width is the text plus one spacing and one border on each side; with scalingFactor 2 and
        // text 50 wide this gives 6+16+50+16+6 = 94, at a height of 72.
        val imageWidth = borderSize + elementSpacing + contentWidth + elementSpacing + borderSize
        surface.initialiseSurface(imageWidth, signHeight)

        // Draw a rounded rectangle background
        surface.drawRoundedRectangle(
            colors.background.color(styleMode),
            colors.border.color(styleMode),
            scalingFactor,
        )

        // Content
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        surface.drawCenteredText(content, colors.content.color(styleMode))

        val result = surface.generateBitmap()
        surface.dispose()
        return result
    }
}
