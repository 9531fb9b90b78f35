package com.obsatro.sdk.routing.options

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.routing.route.Route

/**
 * Stores options needed to calculate a new route through given USER location back to the ORIGINAL route.
 *
 * @property routePlanningOptions Options used to plan new route.
 * @property originalRoute Original route, based on which BackToRoute route will be calculated.
 * @property deviationPoint Point at which user has left the original [originalRoute].
 * @property currentLocation User current location to take as a departure from the new route to be calculated.
 */
@Deprecated("This will be removed from future releases after 2025-12-16.")
data class BackToRouteOptions(
    val routePlanningOptions: RoutePlanningOptions,
    val originalRoute: Route,
    val deviationPoint: PointOnRoute,
    val currentLocation: GeoLocation,
) {
    init {
        // Both indices must address an existing point of originalRoute; && stops legs[legIndex]
        // from being read when legIndex is out of range.
        require(
            deviationPoint.legIndex in originalRoute.legs.indices &&
                deviationPoint.pointIndex in originalRoute.legs[deviationPoint.legIndex].points.indices,
        )
        // Any other mode fails construction with IllegalArgumentException.
        require(routePlanningOptions.mode == RouteInformationMode.Complete) {
            """
                RouteInformationMode.Complete is the only supported RoutePlanningOptions mode for
                BackToRouteOptions.
            """
        }
    }

    /**
     * Zero-based: legIndex 1, pointIndex 0 is the first point of the second leg.
     */
    data class PointOnRoute(
        val legIndex: Int,
        val pointIndex: Int,
    )
}
