package com.obsatro.sdk.map.display.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

/**
 * Options used with [RouteController.addLane].
 */
public class LaneOptions(
    /**
     * The geometry of the lane. It must contain at least two points.
     */
    public var geometry: List<GeoPoint>,
    /**
     * The progress of the lane.
     */
    public var progress: Distance? = null,
) {
    init {
        // A list of fewer than two points throws IllegalArgumentException. The check runs only at
        // construction, not when geometry is reassigned later.
        require(geometry.size > 1) { "Lane geometry should contain at least two points." }
    }
}
