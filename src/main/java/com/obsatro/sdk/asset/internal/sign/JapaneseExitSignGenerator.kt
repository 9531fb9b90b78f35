package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.internal.common.ColorPalette
import com.obsatro.sdk.asset.internal.common.DrawingSurface
import com.obsatro.sdk.asset.roadshield.MR
import com.obsatro.sdk.common.graphics.Bitmap

/**
 * Generates road sign icon for Japanese exit signs.
 *
 * Renders a sign with label and exit icon, using configured colors and scaling.
 *
 * @param surface the drawing surface used for generating bitmap.
 * @param scalingFactor the scaling factor for the bitmap.
 * @param styleMode the style mode for rendering the bitmap.
 * @param colors the color scheme for each element of the sign.
 */
internal class JapaneseExitSignGenerator(
    private val surface: DrawingSurface,
    private val scalingFactor: Float,
    private val styleMode: StyleMode,
    private val colors: SignColors,
) : SignGenerator {
    /**
     * All SignDimensions values are dp and are scaled by the same factor.
     */
    private val signHeight: Float = SignDimensions.SIGN_HEIGHT_DP * scalingFactor
    private val iconHeight: Float = SignDimensions.JAPAN_EXIT_ICON_HEIGHT_DP * scalingFactor
    private val elementSpacing: Float = SignDimensions.ELEMENT_SPACING_DP * scalingFactor
    private val borderSize: Float = SignDimensions.STROKE_WIDTH_DP * scalingFactor
    private val contentFontSize: Float = SignDimensions.CONTENT_FONT_SIZE_DP * scalingFactor

    /**
     * Generates a road sign icon with the given label.
     *
     * @param content The label text to display on the sign.
     * @return A [Bitmap] representing the generated road sign icon.
     */
    override fun generate(content: String): Bitmap {
        // The font is set before textWidth so the label is measured with the font it is drawn in.
        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)

        val labelWidth = surface.textWidth(content)
        val iconWidth =
            surface.imageAspectRatio(MR.images.exit_jp_left) * iconHeight

        // Left to right the layout is border, spacing, label, spacing, then spacing, icon,
        // spacing, border. At scaling 1 with a 40-wide label and an icon aspect ratio of 1:
        // 3+8+40+8+8+21+8+3 = 99.
        val signWidth =
            borderSize + elementSpacing + labelWidth + elementSpacing + elementSpacing + iconWidth + elementSpacing + borderSize

        surface.initialiseSurface(
            width = signWidth,
            height = signHeight,
        )

        // The filled area covers only the label part of the sign
        surface.drawFilledRectangle(
            fillColor = colors.border.color(styleMode),
            left = borderSize / 2,
            top = borderSize / 2,
            right = borderSize + elementSpacing + labelWidth + elementSpacing + borderSize,
            bottom = signHeight - borderSize / 2,
        )

        // The outline has a transparent fill, so the filled label area stays visible under it. Its
        // stroke width is scalingFactor, not borderSize.
        surface.drawRoundedRectangle(
            backgroundColor = ColorPalette.TRANSPARENT.color(styleMode),
            borderColor = colors.border.color(styleMode),
            scalingFactor = scalingFactor,
        )

        surface.setFont(FontOption.RoadShieldIconContent, contentFontSize)

        surface.drawVerticallyCentredText(
            text = content,
            textColor = colors.content.color(styleMode),
            left = borderSize + elementSpacing,
        )

        // Left is the right edge of the filled label area plus one spacing. Top centres the icon:
        // at scaling 1 it is (36 - 21) / 2 = 7.5.
        surface.drawImage(
            resourceId = MR.images.exit_jp_left,
            color = colors.border.color(styleMode),
            height = iconHeight,
            left = borderSize + elementSpacing + labelWidth + elementSpacing + borderSize + elementSpacing,
            top = (signHeight - iconHeight) / 2,
        )

        // The bitmap is taken before dispose releases the surface.
        val bitmap = surface.generateBitmap()
        surface.dispose()

        return bitmap
    }
}
