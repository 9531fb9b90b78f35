package com.obsatro.sdk.map.display.visualization.navigation.lanelevel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.guidance.LaneLevelRouteStep

/**
 * Represents a stretch along a route and striped into lanes.
 *
 * @property centerPolyline The geometry of the center line of the stretch.
 * @property startOffset The offset of the start of the stretch.
 * @property endOffset The offset of the end of the stretch.
 */
internal data class Stretch(
    var centerPolyline: MutableList<GeoPoint>,
    var startOffset: Distance,
    var endOffset: Distance,
) {
    /**
     * Copies the step's polyline into a new list, so the stretch does not share the step's list.
     */
    companion object {

        /**
         * Converts [LaneLevelRouteStep] into [Stretch]
         */
        fun from(step: LaneLevelRouteStep) = Stretch(
            centerPolyline = step.centerPolyline.toMutableList(),
            startOffset = step.startOffset,
            endOffset = step.endOffset,
        )
    }
}
