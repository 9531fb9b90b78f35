/*
 * Builds planning options for a full replan of a route in progress, starting from the current
 * navigation state. The remaining itinerary comes from the current location, the distance
 * travelled and the visited waypoints. For an imported track, the untravelled route points of each
 * leg become supporting points, which feed the remaining leg options. Those leg options decide
 * whether alternative deviation limits are kept and whether track reconstruction is requested.
 */
package com.obsatro.sdk.navigation.routereplanner.common.options

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.replanning.calculator.RemainingItineraryCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingPointsPerLegCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingRouteLegOptionsCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingStickyPointsPerLegCalculator
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.PlanningTime
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization
import com.obsatro.sdk.routing.options.guidance.GuidanceOptions
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * Converts [FullReplanOptions] to [RoutePlanningOptions].
 */
internal fun FullReplanOptions.toRoutePlanningOptions(): RoutePlanningOptions {
    val remainingItinerary =
        RemainingItineraryCalculator.calculate(
            currentLocation = currentLocation,
            route = route,
            routePlanningOptions = routePlanningOptions,
            distanceAlongRoute = routeProgress.distanceAlongRoute,
            numberOfVisitedWaypoints = numberOfVisitedWaypoints,
        )

    // Alternatives keep their settings only for a path alternative that is not an imported track;
    // otherwise maxAlternatives becomes 0, and absent alternative options stay null.
    val remainingAlternativeRoutesOptions =
        if (isPathAlternative && !isImportedTrack) {
            routePlanningOptions.alternativeRoutesOptions
        } else {
            routePlanningOptions.alternativeRoutesOptions?.copy(
                maxAlternatives = 0,
            )
        }

    // Supporting points are derived only for an imported track, from points beyond the travelled
    // distance plus stickCutoffDistance.
    val remainingPointsPerLeg =
        if (isImportedTrack) {
            val originalPointsPerLeg = RemainingPointsPerLegCalculator.calculate(
                legs = route.legs,
                numberOfVisitedWaypoints = numberOfVisitedWaypoints,
                distanceAlongRoute = routeProgress.distanceAlongRoute + stickCutoffDistance,
                routePoints = route.routePoints,
            )
            val originalStickyPointsPerLeg = originalPointsPerLeg.map { it.toValidSupportingPoints() }
            if (isEv) {
                originalStickyPointsPerLeg
            } else {
                // Pairs the point lists with the trailing leg options, one per remaining leg; with
                // three leg options and two remaining legs, the last two are used.
                RemainingStickyPointsPerLegCalculator.calculate(
                    originalStickyPointsPerLeg,
                    routePlanningOptions.routeLegOptions.takeLast(originalStickyPointsPerLeg.size),
                )
            }
        } else {
            emptyList()
        }
    val routeLegOptions = RemainingRouteLegOptionsCalculator.calculate(
        remainingPointsPerLeg,
        route,
        routePlanningOptions,
    )

    // True as soon as a single leg has two or more supporting points.
    val allLegsHaveSupportingPoints = routeLegOptions.any { it.supportingPoints.size >= 2 }
    // Deviation limits survive only when there is at least one leg and every leg has two or more
    // supporting points; otherwise both become null.
    val legsHaveSupportingPoints = routeLegOptions.isNotEmpty() &&
        routeLegOptions.none { it.supportingPoints.size < 2 }
    // The replan departs now with waypoint optimization off, and guidance is rebuilt with the
    // replan's language, carrying over shield references, phonetics and extended sections.
    return routePlanningOptions.copy(
        itinerary = remainingItinerary,
        planningTime = PlanningTime.DepartureTime(PlanningTime.NOW),
        alternativeRoutesOptions = remainingAlternativeRoutesOptions?.copy(
            minDeviationDistance = if (legsHaveSupportingPoints) remainingAlternativeRoutesOptions.minDeviationDistance else null,
            minDeviationTime = if (legsHaveSupportingPoints) remainingAlternativeRoutesOptions.minDeviationTime else null,
        ),
        guidanceOptions = routePlanningOptions.guidanceOptions?.let { options ->
            GuidanceOptions(
                language = language,
                roadShieldReferences = options.roadShieldReferences,
                phoneticsType = options.phoneticsType,
                extendedSections = options.extendedSections,
            )
        },
        routeLegOptions = routeLegOptions,
        vehicle = vehicle,
        waypointOptimization = WaypointOptimization.None,
        mode = routeInformationMode,
        // Follow the track as soon as any leg carries supporting points.
        reconstructionMode = ReconstructionMode.Track.takeIf { allLegsHaveSupportingPoints },
    )
}

/**
 * A leg with fewer than two route points yields no supporting points; one point gives an empty
 * list, three give three coordinates.
 */
private fun List<RoutePoint>.toValidSupportingPoints(): List<GeoPoint> =
    if (size < 2) emptyList() else map { it.coordinate }
