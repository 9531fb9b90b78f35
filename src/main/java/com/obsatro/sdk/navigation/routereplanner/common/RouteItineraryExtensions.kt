package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.RouteStopId

/**
 * Each route's first stop (the origin) is kept as is; only later user-defined stops are restored.
 */
internal fun List<Route>.restoreRouteStopsCoordinate(initialRoutePlanningOptions: RoutePlanningOptions): List<Route> =
    map { it.restoreRouteStopsCoordinate(initialRoutePlanningOptions.itinerary) }

/**
 * Used In order to restore the original route stops coordinate from the latest coordinates from itinerary.
 * The routeStops coordinate is replaced by the more accurate one if its sourceType is [RouteStop.SourceType.userDefined].
 * */
private fun Route.restoreRouteStopsCoordinate(itinerary: Itinerary) =
    copy(
        routeStops = routeStops.take(1) +
            routeStops
                .drop(1)
                .map { routeStop ->
                    if (routeStop.sourceType == RouteStop.SourceType.UserDefined) {
                        // Stops are matched to waypoints by id; a stop with no matching waypoint
                        // takes the itinerary destination.
                        val correspondingItineraryPoint = itinerary.waypoints.firstOrNull { RouteStopId(it.id) == routeStop.id } ?: itinerary.destination
                        // Only coordinate and poi come from the itinerary; every other place field
                        // keeps the route stop's value.
                        val correspondingItineraryPlace = routeStop.place.copy(
                            coordinate = correspondingItineraryPoint.place.coordinate,
                            poi = correspondingItineraryPoint.place.poi,
                        )
                        routeStop.copy(place = correspondingItineraryPlace)
                    } else {
                        routeStop
                    }
                },
    )
