package com.obsatro.sdk.routing.range

import com.obsatro.sdk.location.GeoPoint

/**
 * The boundary of the area reachable within a [Budget].
 */
public sealed class RangeBoundary {

    /**
     * A boundary given as a polygon.
     *
     * @property coordinates The vertices of the polygon, in order.
     */
    public data class Polygon(val coordinates: List<GeoPoint>) : RangeBoundary()
}
