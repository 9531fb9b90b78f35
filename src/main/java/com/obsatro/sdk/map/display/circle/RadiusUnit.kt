package com.obsatro.sdk.map.display.circle

/**
 * The unit a circle radius is given in.
 */
public enum class RadiusUnit {
    /**
     * Metres on the ground; the circle grows and shrinks with the zoom.
     */
    meter,

    /**
     * Density-independent pixels on the screen; the circle keeps its size on screen.
     */
    densityPixel,
}
