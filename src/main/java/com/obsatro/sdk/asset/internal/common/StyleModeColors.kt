package com.obsatro.sdk.asset.internal.common

import com.obsatro.sdk.asset.StyleMode

/**
 * Stores color values for the main and dark style modes.
 *
 * @param main The color used in the main style mode.
 * @param dark The color used in the dark style mode.
 */
internal data class StyleModeColors(
    val main: Int,
    val dark: Int,
) {
    /**
     * Returns the color for the specified style mode.
     *
     * @param styleMode The style mode to get the color for.
     * @return The color for the given style mode
     * @throws IllegalArgumentException If an unknown style mode is provided.
     */
    fun color(styleMode: StyleMode): Int {
        // Any style mode other than Main or Dark throws instead of falling back to a colour.
        return when (styleMode) {
            StyleMode.Main -> main
            StyleMode.Dark -> dark
            else -> throw IllegalArgumentException("Invalid style mode: $styleMode")
        }
    }
}
