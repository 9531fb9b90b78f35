/*
 * Carries the inputs for a full replan. Three flags are derived once from the route and its
 * planning options, so they do not follow later changes to those objects.
 */
package com.obsatro.sdk.navigation.routereplanner.common.options

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.vehicle.Vehicle
import java.util.Locale

internal class FullReplanOptions(
    val currentLocation: GeoLocation,
    val route: Route,
    val routePlanningOptions: RoutePlanningOptions,
    val routeProgress: RouteProgress,
    val numberOfVisitedWaypoints: Int,
    val vehicle: Vehicle,
    val language: Locale,
    val stickCutoffDistance: Distance,
    val routeInformationMode: RouteInformationMode,
) {
    /**
     * This is true when any route leg has supporting points, and false when there are no legs.
     */
    val isImportedTrack: Boolean = routePlanningOptions.routeLegOptions.any {
        it.supportingPoints.isNotEmpty()
    }

    val isPathAlternative: Boolean = route.computedAs == ComputedAs.PathAlternative

    /**
     * This depends only on whether charging options are set, not on the vehicle's type.
     */
    val isEv: Boolean = routePlanningOptions.chargingOptions != null
}
