/*
 * Turns the remaining supporting points of each leg into per-leg options for a replanned route,
 * matching remaining legs to the tail of the original route's legs or stops.
 */
package com.obsatro.sdk.navigation.replanning.calculator

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route

internal object RemainingRouteLegOptionsCalculator {

    fun calculate(
        remainingPointsPerLeg: List<List<GeoPoint>>,
        route: Route,
        routePlanningOptions: RoutePlanningOptions,
    ) = if (routePlanningOptions.chargingOptions == null) {
        // Offset of the first remaining leg within the original route legs.
        val numberOfVisitedLegs = route.legs.size - remainingPointsPerLeg.size
        // Index plus offset maps a remaining leg to its original leg option: with 5 legs and 2
        // remaining, remaining leg 0 reads option 3; empty leg options give a null route type.
        remainingPointsPerLeg
            .mapIndexed { index, points ->
                RouteLegOptions(
                    supportingPoints = points,
                    routeType = routePlanningOptions.routeLegOptions
                        .takeIf { it.isNotEmpty() }
                        ?.get(index + numberOfVisitedLegs)
                        ?.routeType,
                )
            }
    } else {
        // Keeps the last stops, one per remaining leg: 4 stops and 2 remaining legs pair with
        // stops 2 and 3.
        remainingPointsPerLeg.zip(
            route.routeStops.drop(route.routeStops.size - remainingPointsPerLeg.size),
        ) { points, routeStop ->
            RouteLegOptions(
                supportingPoints = points,
                chargingInformation = routeStop.chargingInformation,
            )
        }
    }
}
