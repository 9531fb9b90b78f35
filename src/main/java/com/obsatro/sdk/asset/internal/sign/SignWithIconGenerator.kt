/*
 * Renders a sign with an exit arrow in front of the text. The constructor picks the left or right
 * arrow image once. generate measures the text and the arrow, which is scaled to icon height by
 * the image's aspect ratio. It sizes the surface for border, spacing, arrow, spacing, text,
 * spacing and border, then draws the background, the arrow and the text after the arrow. Last, it
 * produces the bitmap and disposes the surface.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.internal.common.DrawingSurface
import com.obsatro.sdk.asset.roadshield.MR
import com.obsatro.sdk.common.graphics.Bitmap
import dev.icerock.moko.resources.ImageResource

/**
 *  File SignWithIconGenerator
 *  Description: This class generates a road sign with an icon pointing left or right.
 *
 *  Example with content "M1":
 *  ┏━━━━━━━━━━━━━━┓
 *  ┃  ↖  M1       ┃
 *  ┗━━━━━━━━━━━━━━┛
 */
internal class SignWithIconGenerator(
    exitOnLeft: Boolean,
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
    private val exitIconId: ImageResource = if (exitOnLeft) MR.images.exit_left else MR.images.exit_right

    override fun generate(content: String): Bitmap {
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        val contentWidth = surface.textWidth(content)
        // Icon width keeps the image's proportions: at scalingFactor 1 with aspect ratio 1.5, 24 ×
        // 1.5 = 36.
        val iconWidth = iconHeight * surface.imageAspectRatio(exitIconId)

        val imageWidth = borderSize + elementSpacing + iconWidth + elementSpacing + contentWidth + elementSpacing + borderSize
        surface.initialiseSurface(imageWidth, signHeight)

        // Draw a rounded rectangle background
        surface.drawRoundedRectangle(
            colors.background.color(styleMode),
            colors.border.color(styleMode),
            scalingFactor,
        )

        // Icon
        surface.drawImage(
            exitIconId,
            colors.content.color(styleMode),
            iconHeight,
            borderSize + elementSpacing,
            (signHeight - iconHeight) / 2.0f,
        )

        // Content
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)
        // Text starts one spacing after the arrow ends; with border 3, spacing 8 and a 36-wide
        // arrow that is x = 55. The arrow is drawn at x = 11 and y = (36 − 24) / 2 = 6, which
        // centres it vertically.
        surface.drawVerticallyCentredText(
            content,
            colors.content.color(styleMode),
            borderSize + elementSpacing + iconWidth + elementSpacing,
        )

        val result = surface.generateBitmap()
        surface.dispose()
        return result
    }
}
