package com.obsatro.sdk.navigation.replanning.calculator

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.options.RouteLegOptions

/**
 * Keeps the sticky points of a remaining leg only where the route should stick to the road it
 * followed: on legs whose original leg options carry supporting points, such as an imported
 * track. Other legs get no points, so they are planned freely.
 */
internal object RemainingStickyPointsPerLegCalculator {

    /**
     * Pairs each leg's sticky points with the leg options at the same index. A leg without matching
     * leg options gets no points.
     */
    fun calculate(
        stickyPointsPerLeg: List<List<GeoPoint>>,
        routeLegOptions: List<RouteLegOptions>,
    ): List<List<GeoPoint>> =
        stickyPointsPerLeg.mapIndexed { index, points ->
            if (routeLegOptions.getOrNull(index)?.supportingPoints?.isNotEmpty() == true) points else emptyList()
        }
}
