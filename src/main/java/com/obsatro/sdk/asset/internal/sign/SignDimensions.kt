/*
 * Sign sizes in dp that generators multiply by the scaling factor; for example, a height of 36 at
 * factor 2 gives 72.
 */
package com.obsatro.sdk.asset.internal.sign

internal object SignDimensions {
    const val SIGN_HEIGHT_DP = 36
    const val STROKE_WIDTH_DP = 3
    const val CORNER_RADIUS_DP = 4
    const val ELEMENT_SPACING_DP = 8
    const val LABEL_FONT_SIZE_DP = 24
    const val CONTENT_FONT_SIZE_DP = 24
    const val EXIT_ICON_HEIGHT_DP = 24
    const val JAPAN_EXIT_ICON_HEIGHT_DP = 21
}
