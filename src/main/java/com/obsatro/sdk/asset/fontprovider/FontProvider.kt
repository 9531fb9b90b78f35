package com.obsatro.sdk.asset.fontprovider

/**
 * Names the font asset used for each [FontOption]; the name is a path in the app's assets, as
 * Typeface.createFromAsset takes it.
 */
object FontProvider {
    private const val REGULAR = "NotoSans-Regular.ttf"
    private const val CONDENSED_BOLD = "NotoSans-CondensedBold.ttf"
    private const val CONDENSED_MEDIUM = "NotoSans-CondensedMedium.ttf"

    /**
     * @return the asset name of the font for [fontOption].
     */
    fun getFontName(fontOption: FontOption): String = when (fontOption) {
        FontOption.Default -> REGULAR
        FontOption.navUIContents -> CONDENSED_BOLD
        FontOption.navUIUnits -> CONDENSED_MEDIUM
        FontOption.navUISpeedContents -> CONDENSED_BOLD
        FontOption.navUISpeedUnits -> CONDENSED_MEDIUM
        FontOption.RoadShieldIconContent -> CONDENSED_BOLD
        FontOption.RoadShieldIconLabel -> CONDENSED_MEDIUM
        FontOption.scaleViewLabel -> REGULAR
    }
}
