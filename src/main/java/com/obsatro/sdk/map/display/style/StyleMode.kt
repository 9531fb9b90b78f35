package com.obsatro.sdk.map.display.style

/**
 * The variant of the map style: the main (light) one or the dark one.
 */
public enum class StyleMode {
    MAIN,
    DARK,
}
