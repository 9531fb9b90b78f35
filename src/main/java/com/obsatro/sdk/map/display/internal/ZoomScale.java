/*
 * Converts a map zoom level to meters per pixel, halving the scale with each zoom step.
 */
package com.obsatro.sdk.map.display.internal;

import kotlin.ranges.RangesKt;

public final class ZoomScale {
    /**
     * Scale used at the maximum zoom level (22).
     */
    public static final double metersPerPixelAtMaxZoom = 2.95829357775591E08 / Math.pow(2.0, 22.0);

    public static double metersPerPixelForZoom(double mapZoom) {
        // Zoom is clamped to 0..22, so zoom 25 gives the same result as zoom 22, and zoom 1 gives
        // half the value of zoom 0.
        return 2.95829357775591E08 / Math.pow(2.0, RangesKt.coerceIn(mapZoom, 0.0, 22.0));
    }
}
