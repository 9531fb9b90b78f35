package com.obsatro.sdk.asset.fontprovider

/**
 * The places that draw text with a font of their own. [FontProvider] names the font asset of each.
 */
enum class FontOption {
    /**
     * Fallback used when the font of another option cannot be loaded.
     */
    Default,

    /**
     * Contents of the navigation panels (street names, distances, times).
     */
    navUIContents,

    /**
     * Units next to the contents of the navigation panels.
     */
    navUIUnits,

    /**
     * Current speed and speed limit numbers.
     */
    navUISpeedContents,

    /**
     * Units of the current speed.
     */
    navUISpeedUnits,

    /**
     * Text of road shields and exit signs.
     */
    RoadShieldIconContent,

    /**
     * Labels on road shields and exit signs.
     */
    RoadShieldIconLabel,

    /**
     * Label of the map scale view.
     */
    scaleViewLabel,
}
