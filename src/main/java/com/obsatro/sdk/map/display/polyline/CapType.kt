package com.obsatro.sdk.map.display.polyline

/**
 * The shape drawn at an end of a line.
 */
public enum class CapType {
    none,
    diamond,
    inverseDiamond,
    rectangle,
    round,
}
