package com.obsatro.sdk.asset.internal.roadshield

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.roadshield.MR

/**
 * Utility class for asset manipulation.
 */
internal object RoadShieldReferenceList {
    const val INVALID_REFERENCE = "invalid-reference"

    /**
     * Unlike the attributes generator's "_day_", there is no trailing underscore here.
     * substringBefore then cuts at the first theme match.
     */
    private const val DAY_IDENTIFIER = "_day"
    private const val NIGHT_IDENTIFIER = "_night"
    private const val HYPHEN = '-'
    private const val UNDERSCORE = '_'

    /**
     * Generates roadshield full list.
     *
     * @param styleMode the style mode for roadshield assets.
     * @return a list of RoadShieldReference names.
     * @throws IllegalArgumentException if the style mode is invalid.
     */
    fun generate(styleMode: StyleMode): List<String> {
        // Only main and dark are accepted here. Any other mode throws, while the attributes
        // generator maps it to night.
        val theme = when (styleMode) {
            StyleMode.Main -> DAY_IDENTIFIER
            StyleMode.Dark -> NIGHT_IDENTIFIER
            else -> throw IllegalArgumentException("Invalid style mode: $styleMode")
        }
        val generatedImagesNames: MutableList<String> = emptyList<String>().toMutableList()
        val imageMembers = MR.images::class.members

        // The invalid reference is always listed first, whatever the style mode.
        generatedImagesNames.add(INVALID_REFERENCE)

        /**
         * We add all RoadShieldReferences available as image resources to the generated images names.
         * We retrieve all names for style [theme].
         */
        imageMembers.forEach { imageMember ->
            if (imageMember.name.contains(theme)) {
                // This reverses the hyphen-to-underscore mapping. For example, "a_b_day_white"
                // becomes "a-b". References with several color icons are added once per icon,
                // since the list is not deduplicated.
                generatedImagesNames.add(
                    imageMember.name.substringBefore(theme).replace(
                        UNDERSCORE,
                        HYPHEN,
                    ),
                )
            }
        }
        return generatedImagesNames
    }
}
