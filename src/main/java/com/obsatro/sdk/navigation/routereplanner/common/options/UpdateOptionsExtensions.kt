package com.obsatro.sdk.navigation.routereplanner.common.options

import com.obsatro.sdk.navigation.replanning.calculator.ConstrainedRemainingPointsCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingItineraryCalculator
import com.obsatro.sdk.navigation.replanning.calculator.RemainingRouteLegOptionsCalculator
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.PlanningTime
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization

private const val DEFAULT_NUMBER_OF_ALTERNATIVES = 1

fun UpdateOptions.toRoutePlanningOptions(
    alternativeRoutesOptionsParam: AlternativeRoutesOptions? = null,
): RoutePlanningOptions {
    // A caller-supplied value always wins. Otherwise a charging-stop visit asks for no
    // alternatives, and any other replan asks for one BetterRoute alternative.
    val alternativeRoutesOptions = alternativeRoutesOptionsParam
        ?: if (isVisitingChargingStop) {
            AlternativeRoutesOptions(
                maxNumberOfAlternatives = 0,
                type = null,
            )
        } else {
            AlternativeRoutesOptions(
                maxNumberOfAlternatives = DEFAULT_NUMBER_OF_ALTERNATIVES,
                type = AlternativeType.BetterRoute,
            )
        }

    val constrainedRemainingPoints = ConstrainedRemainingPointsCalculator.calculate(
        legs = route.legs,
        numberOfVisitedWaypoints = numberOfVisitedWaypoints,
        distanceAlongRoute = routeProgress.distanceAlongRoute,
        routePoints = route.routePoints,
        positionOnRoad = currentLocation.position,
    )
    val remainingRouteLegOptions =
        RemainingRouteLegOptionsCalculator.calculate(
        constrainedRemainingPoints = constrainedRemainingPoints,
        route = route,
        routePlanningOptions = routePlanningOptions,
    )
    // Update reconstruction is used only when at least one remaining leg has two or more
    // supporting points. Otherwise reconstructionMode stays null.
    val hasSupporingPoints = remainingRouteLegOptions.any { it.supportingPoints.size >= 2 }
    val reconstructionMode = if (hasSupporingPoints) ReconstructionMode.Update else null

    // A zero time budget is requested only when no arrival time is set, reconstruction is Update,
    // and the first constrained point list is non-empty. Otherwise no budget is sent.
    val maxTimeBudgetInSeconds: Int? = if (routePlanningOptions.arriveAt == null &&
        reconstructionMode != null &&
        constrainedRemainingPoints.first().isNotEmpty()
    ) {
        0
    } else {
        null
    }
    // Deviation thresholds survive only if every leg has two or more supporting points. An empty
    // leg list counts as false, so the thresholds are cleared.
    val allLegsHasTwoOrMorePoints = remainingRouteLegOptions.isNotEmpty() &&
        remainingRouteLegOptions.all { it.supportingPoints.size >= 2 }
    val itinerary = RemainingItineraryCalculator.calculate(
        currentLocation = currentLocation,
        route = route,
        constrainedRemainingPoints = constrainedRemainingPoints,
        routePlanningOptions = routePlanningOptions,
        routeProgress = routeProgress.distanceAlongRoute,
        numberOfVisitedWaypoints = numberOfVisitedWaypoints,
        reconstructionMode = reconstructionMode,
        freezeWaypoints = true,
        freezeSupportingPoints = true,
    )
    // Planning restarts from now and waypoint optimization is off, so the remaining waypoints keep
    // their order.
    return routePlanningOptions.copy(
        itinerary = itinerary,
        planningTime = PlanningTime.DepartureTime(PlanningTime.NOW),
        vehicle = vehicle,
        alternativeRoutesOptions = alternativeRoutesOptions.copy(
            minDeviationTime = if (allLegsHasTwoOrMorePoints) alternativeRoutesOptions.minDeviationTime else null,
            minDeviationDistance = if (allLegsHasTwoOrMorePoints) alternativeRoutesOptions.minDeviationDistance else null,
        ),
        reconstructionMode = reconstructionMode,
        maxTimeBudgetInSeconds = maxTimeBudgetInSeconds,
        routeLegSpecifications = remainingRouteLegOptions,
        waypointOptimizationType = WaypointOptimization.None,
    )
}
