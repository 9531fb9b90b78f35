/*
 * Fixed per-country color sets for exit signs, each giving background, border and content colors,
 * picked by the sign generator factory.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.internal.common.ColorPalette

internal object ExitSignColors {
    val UK_COLORS = SignColors(
        background = ColorPalette.BLACK,
        border = ColorPalette.WHITE,
        content = ColorPalette.WHITE,
    )
    /**
     * Background and border share one color, so the border does not stand apart from the fill.
     */
    val US_COLORS = SignColors(
        background = ColorPalette.YELLOW2,
        border = ColorPalette.YELLOW2,
        content = ColorPalette.BLACK,
    )
    val SOUTH_KOREA_COLORS = SignColors(
        background = ColorPalette.BLACK,
        border = ColorPalette.WHITE,
        content = ColorPalette.WHITE,
    )
    val JAPAN_COLORS = SignColors(
        background = ColorPalette.BLACK,
        border = ColorPalette.WHITE,
        content = ColorPalette.GREEN3,
    )

    /**
     * A transparent background leaves only border and content drawn, for references matching no
     * listed country.
     */
    val DEFAULT_COLORS = SignColors(
        background = ColorPalette.TRANSPARENT,
        border = ColorPalette.WHITE,
        content = ColorPalette.WHITE,
    )
}
