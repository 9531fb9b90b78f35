/*
 * Renders a two-part exit sign: the content sits in a filled panel, then comes a border-coloured
 * divider and a right-pointing arrow. generate measures the text and arrow and sizes the surface
 * for border, padded text, divider, padded arrow and closing border. It fills the text panel,
 * draws the divider and outlines the whole sign with a transparent-filled rounded rectangle. It
 * then draws the text and arrow, returns the bitmap and disposes the surface.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.internal.common.ColorPalette
import com.obsatro.sdk.asset.internal.common.DrawingSurface
import com.obsatro.sdk.asset.roadshield.MR
import com.obsatro.sdk.common.graphics.Bitmap

/**
 *  File SouthKoreanExitSignGenerator
 *  Description: This class generates a road sign for South Korea.
 *
 *  Example with content "305":
 *  ┃ 305 ┃ ➔ ┃
 */
internal class SouthKoreanExitSignGenerator(
    private val surface: DrawingSurface,
    private val scalingFactor: Float,
    private val styleMode: StyleMode,
    private val colors: SignColors,
) : SignGenerator {
    private val signHeight: Float = 36 * scalingFactor
    private val iconHeight: Float = 24 * scalingFactor
    private val elementSpacing: Float = 8 * scalingFactor
    private val borderSize: Float = 3 * scalingFactor
    private val contentFontSize: Float = 24 * scalingFactor

    override fun generate(content: String): Bitmap {
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        val contentWidth = surface.textWidth(content)
        val iconWidth = iconHeight * surface.imageAspectRatio(MR.images.exit_right)

        // At scalingFactor 1 with text 40 wide and arrow aspect ratio 1: 3+8+40+8+3+8+24+8+3 =
        // 105, and the arrow starts at x = 70.
        val imageWidth = borderSize + elementSpacing + contentWidth + elementSpacing + borderSize + elementSpacing + iconWidth + elementSpacing + borderSize
        surface.initialiseSurface(imageWidth, signHeight)

        // The panel runs from half a border below the top to half a border above the bottom. It
        // stops where the divider begins, so the arrow part gets no background fill; in the
        // example it spans x 1.5 to 59.
        surface.drawFilledRectangle(
            colors.background.color(styleMode),
            borderSize / 2f,
            borderSize / 2f,
            borderSize + elementSpacing + contentWidth + elementSpacing,
            signHeight - borderSize / 2f,
        )
        surface.drawFilledRectangle(
            colors.border.color(styleMode),
            borderSize + elementSpacing + contentWidth + elementSpacing,
            borderSize / 2f,
            borderSize + elementSpacing + contentWidth + elementSpacing + borderSize,
            signHeight - borderSize / 2f,
        )
        // Drawn after both fills so the outline lies over their edges, while its transparent fill
        // leaves the panel and divider showing.
        surface.drawRoundedRectangle(ColorPalette.TRANSPARENT.color(styleMode), colors.border.color(styleMode), scalingFactor)

        // Content
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        surface.drawVerticallyCentredText(
            content,
            colors.content.color(styleMode),
            borderSize + elementSpacing,
        )

        // Icon
        surface.drawImage(
            MR.images.exit_right,
            colors.content.color(styleMode),
            iconHeight,
            borderSize + elementSpacing + contentWidth + elementSpacing + borderSize + elementSpacing,
            (signHeight - iconHeight) / 2.0f,
        )

        val result = surface.generateBitmap()
        surface.dispose()
        return result
    }
}
