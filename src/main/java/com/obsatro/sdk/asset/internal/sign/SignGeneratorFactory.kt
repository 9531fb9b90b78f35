/*
 * Picks a sign generator from country and side markers found in the reference, with matching exit
 * colors. Checks run in a fixed order: USA or Canada first, then UK, South Korea and Japan, and
 * anything else falls to an icon-based default. Only the first and last branches read the
 * left-exit marker.
 */
package com.obsatro.sdk.asset.internal.sign

import com.obsatro.sdk.asset.StyleMode
import com.obsatro.sdk.asset.internal.common.DrawingSurface

internal object SignGeneratorFactory {
    private const val USA_COUNTRY_IDENTIFIER = "-usa"
    private const val CANADA_COUNTRY_IDENTIFIER = "-can"
    private const val UK_COUNTRY_IDENTIFIER = "-gbr"
    private const val SOUTH_KOREA_COUNTRY_IDENTIFIER = "-kor"
    private const val JAPAN_COUNTRY_IDENTIFIER = "-jpn"

    private const val LEFT_EXIT_IDENTIFIER = "-left"

    /**
     * Matching uses contains, so a marker anywhere counts and the earlier branch wins; for
     * example, "a-usa-gbr" gets the US label sign, not the UK one.
     */
    fun create(
        reference: String,
        scalingFactor: Float,
        styleMode: StyleMode,
        surface: DrawingSurface,
    ): SignGenerator = if (reference.contains(USA_COUNTRY_IDENTIFIER) || reference.contains(
            CANADA_COUNTRY_IDENTIFIER,
        )
    ) {
        SignWithLabelGenerator(
            exitOnLeft = reference.contains(LEFT_EXIT_IDENTIFIER),
            surface = surface,
            scalingFactor = scalingFactor,
            styleMode = styleMode,
            colors = ExitSignColors.US_COLORS,
        )
    } else if (reference.contains(UK_COUNTRY_IDENTIFIER)) {
        // UK signs reuse the plain bordered sign, the same generator road shields fall back to.
        SignWithBorderGenerator(
            surface = surface,
            scalingFactor = scalingFactor,
            styleMode = styleMode,
            colors = ExitSignColors.UK_COLORS,
        )
    } else if (reference.contains(SOUTH_KOREA_COUNTRY_IDENTIFIER)) {
        SouthKoreanExitSignGenerator(
            surface = surface,
            scalingFactor = scalingFactor,
            styleMode = styleMode,
            colors = ExitSignColors.SOUTH_KOREA_COLORS,
        )
    } else if (reference.contains(JAPAN_COUNTRY_IDENTIFIER)) {
        JapaneseExitSignGenerator(
            surface = surface,
            scalingFactor = scalingFactor,
            styleMode = styleMode,
            colors = ExitSignColors.JAPAN_COLORS,
        )
    } else {
        // This is the default when no country marker matches, including for an empty reference.
        SignWithIconGenerator(
            exitOnLeft = reference.contains(LEFT_EXIT_IDENTIFIER),
            surface = surface,
            scalingFactor = scalingFactor,
            styleMode = styleMode,
            colors = ExitSignColors.DEFAULT_COLORS,
        )
    }
}
