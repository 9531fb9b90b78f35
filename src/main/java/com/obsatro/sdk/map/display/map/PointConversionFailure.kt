package com.obsatro.sdk.map.display.map

import android.graphics.Point

/**
 * Why a point on the screen could not be converted to a geographic position.
 */
public sealed class PointConversionFailure(message: String) : VisibleRegionFailure(message) {
    /**
     * The point lies outside the map, for example in the sky of a tilted map.
     */
    public class OutOfMapBoundsFailure(public val point: Point) :
        PointConversionFailure("Point $point is outside of the map")
}
