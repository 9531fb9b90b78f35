package com.obsatro.sdk.asset.internal.roadshield

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.internal.common.ResourceLoader

internal class RoadShieldAttributesGenerator(private val resourceLoader: ResourceLoader) {
    /**
     * Generate roadshield attributes for the given reference and style mode.
     *
     * @param reference   We use the road shield regional identifier as a reference and padded with _day or
     * _night depending on the specified mode
     * @param styleMode   Generate roadshield attributes based on the specified style mode.
     */
    fun generate(reference: String, styleMode: StyleMode): RoadShieldAttributes? {
        // Every style mode other than main takes the night theme. Nothing throws here.
        val theme = if (styleMode == StyleMode.Main) DAY_THEME else NIGHT_THEME

        /**
         * Traverse all possible text colors from [RoadShieldColors] for a matching themed icon, and return
         * the attributes when the road shield icon resource is found.
         */
        // we turn - into _ to find the name
        val baseReference = reference.replace(HYPHEN, UNDER_SCORE)
        // The first color whose themed icon exists wins. colorNames keeps the insertion order of
        // the map, so "white" is tried first.
        for (colorName in RoadShieldColors.colorNames) {
            // For example, reference "a-b" in main mode with color "white" gives "a_b_day_white".
            val imageName = "$baseReference${theme}${colorName}" // red_day_white
            val imageResource = resourceLoader.getImageResource(imageName)
            if (imageResource != null) {
                return RoadShieldAttributes(imageResource, colorName)
            }
        }
        // Null when no color name yields an image. The caller then falls back to a bordered sign.
        return null
    }

    companion object {
        private const val HYPHEN = "-"
        private const val UNDER_SCORE = "_"
        private const val DAY_THEME = "_day_"
        private const val NIGHT_THEME = "_night_"
    }
}
