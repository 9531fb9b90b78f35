/*
 * Builds new route planning options from a route increment. It keeps the increment's own planning
 * options and replaces the legs with supporting points taken from the route that was already
 * computed. If any leg has two or more points, route reconstruction is requested, and alternatives
 * are set to zero unless an arrival time is set.
 */
package com.obsatro.sdk.routing.online

import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions

/**
 * Converts [RouteIncrementOptions] to [RoutePlanningOptions] needed for route planning.
 *
 * @return A [RoutePlanningOptions] object configured based on the route increment's planning options.
 */
fun RouteIncrementOptions.toRoutePlanningOptions(): RoutePlanningOptions {
    val originLocation = planningOptions.itinerary.origin.place.coordinate
    // Each leg's charging data comes from routeStops[index + 1], so routeStops needs at least one
    // more entry than legs, or the lookup throws. The origin is added only to the front of a first
    // leg that is not empty.
    val legs =
        route.legs.mapIndexed { index, leg ->
            val points =
                if (index == 0 && leg.points.isNotEmpty()) listOf(originLocation) + leg.points else leg.points
            RouteLegOptions(
                supportingPoints = points,
                chargingInformation = route.routeStops[index + 1].chargingInformation,
            )
        }

    // Route reconstruction needs at least two supporting points in a leg.
    val hasMultiplePointsInLeg = legs.isNotEmpty() && legs.any { it.supportingPoints.size >= 2 }

    val reconstructionMode =
        if (hasMultiplePointsInLeg) {
            ReconstructionMode.Route
        } else {
            null
        }

    // Zero alternatives is used only when reconstruction is requested and there is no arrival
    // time. Null keeps the original alternative options, for example when arriveAt is set.
    val alternativeRoutes =
        if (planningOptions.arriveAt == null && reconstructionMode != null) {
            0
        } else {
            null
        }

    return planningOptions.copy(
        routeLegOptions = legs,
        mode = RouteInformationMode.Complete,
        reconstructionMode = reconstructionMode,
        alternativeRoutesOptions = alternativeRoutes?.let { AlternativeRoutesOptions(maxAlternatives = it) }
            ?: planningOptions.alternativeRoutesOptions,
    )
}
