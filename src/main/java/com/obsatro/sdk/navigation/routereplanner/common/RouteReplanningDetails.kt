/*
 * Combines a navigation snapshot with freshly replanned routes into the values a replan step
 * reads. The first replanned route becomes refreshedRoute, and the rest become alternatives. Most
 * properties are fixed at construction, but isMergingFallbackEnabled and
 * isReplanningOnTheDifferentSource are recomputed on every read.
 */
package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.currentActiveRoutePlanningOptions
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.vehicle.Motorized
import kotlin.time.Duration

internal data class RouteReplanningDetails(
    private val navigationSnapshot: NavigationSnapshot,
    val replannedRoutes: ReplannedRoutes,
    val distanceAlongRoute: Distance,
) {

    val currentRoute: Route = navigationSnapshot.currentRoute

    val initialRoutePlanningOptions: RoutePlanningOptions =
        navigationSnapshot.currentActiveRoutePlanningOptions

    val betterProposal: Route? = navigationSnapshot.tripSnapshot?.betterProposal?.routePlan?.route

    val remainingTime: Duration = navigationSnapshot.currentRouteProgress.remainingTime

    /**
     * Index 0 is skipped because it becomes refreshedRoute, so this list is empty when only one
     * route came back.
     */
    val alternativeRoutes: List<Route> = replannedRoutes.routes.drop(1)

    val usedRoutePlanningOptions: RoutePlanningOptions = replannedRoutes.routePlanningOptions

    /**
     * This is null unless the vehicle is Motorized and has an electric engine with a charge level.
     */
    val maxCharge: Energy? =
        (navigationSnapshot.vehicleProfile as? Motorized)?.electricEngine?.chargeLevel?.maxCharge

    val isMergingFallbackEnabled: Boolean
        get() = navigationSnapshot.configurationSnapshot.routeMergingFallbackMode ==
                RouteMergingFallbackMode.ENABLED

    /**
     * first() throws if replannedRoutes.routes is empty. This property must stay declared after
     * currentRoute, because its initializer reads currentRoute, and a property declared later
     * would still be null at that point.
     */
    val refreshedRoute: Route = replannedRoutes.routes.first()
        .removeDepartInstruction(
            distanceAlongRoute = distanceAlongRoute,
            oldLanguage = currentRoute.plannedWith?.guidanceOptions?.language
        )

    /**
     * This compares the refreshed route's source with the current route's source, not with the
     * alternatives' sources.
     */
    val isReplanningOnTheDifferentSource: Boolean
        get() = currentRoute.computationSource != refreshedRoute.computationSource
}
