package com.obsatro.sdk.asset.internal.roadshield

import com.obsatro.sdk.asset.internal.common.ColorPalette
import com.obsatro.sdk.asset.internal.common.StyleModeColors

/**
 * Road shield specific color palette.
 *
 * Centralized, immutable mapping of base colors (white/black) and semantic theme colors
 * used for road shield icons (green/yellow/blue/grey/brown/red/orange/accent/indigo).
 * String keys describe colors, and their associated StyleModeColors properties.
 * [colorNames] exposes the known color names for lookup and iteration.
 */
internal object RoadShieldColors {
    /**
     * Keys must match the color suffix of the image resource names. Their order sets the lookup
     * order in RoadShieldAttributesGenerator.
     */
    val colors: Map<String, StyleModeColors> = mapOf(
        "white" to ColorPalette.WHITE,
        "black" to ColorPalette.BLACK,

        // green
        "green2" to ColorPalette.GREEN2,
        "green3" to ColorPalette.GREEN3,

        // yellow
        "yellow1" to ColorPalette.YELLOW1,
        "yellow2" to ColorPalette.YELLOW2,
        "yellow3" to ColorPalette.YELLOW3,

        // blue
        "blue1" to ColorPalette.BLUE1,
        "blue2" to ColorPalette.BLUE2,
        "blue3" to ColorPalette.BLUE3,

        // grey
        "grey1" to ColorPalette.GREY1,
        "grey2" to ColorPalette.GREY2,

        // brown
        "brown1" to ColorPalette.BROWN1,
        "brown2" to ColorPalette.BROWN2,

        // red, orange
        "red" to ColorPalette.RED,
        "orange" to ColorPalette.ORANGE,

        // accent, indigo
        "accent1" to ColorPalette.ACCENT1,
        "indigo" to ColorPalette.INDIGO,
    )

    /**
     * This is the key view of a mapOf map, so iteration follows the declaration order above.
     */
    val colorNames: Set<String> = colors.keys
}
