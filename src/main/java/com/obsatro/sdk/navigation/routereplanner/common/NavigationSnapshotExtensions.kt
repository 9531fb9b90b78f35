package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.DrivingHistorySnapshot
import com.obsatro.sdk.navigation.HistoryReplanning
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.RouteReplanningStatus
import com.obsatro.sdk.navigation.RouteSnapshot
import com.obsatro.sdk.navigation.activeRoute
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.replanning.CalculationMode
import com.obsatro.sdk.navigation.replanning.RouteReplannerAction
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.replanning.calculator.RemainingItineraryCalculator
import com.obsatro.sdk.navigation.routereplanner.common.options.FullReplanOptions
import com.obsatro.sdk.navigation.routereplanner.common.options.UpdateOptions
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop

/**
 * Converts a [NavigationSnapshot] to [RouteIncrementOptions], used for incrementing routes.
 *
 * @return The converted [RouteIncrementOptions].
 * @throws NullPointerException If the [tripSnapshot] is `null`.
 */
public fun NavigationSnapshot.toRouteIncrementOptions(): RouteIncrementOptions {
    val currentRoutePlan = tripSnapshot!!.activeRoute.routePlan
    return RouteIncrementOptions(
        route = currentRoutePlan.route,
        planningOptions = currentRoutePlan.routePlanningOptions,
    )
}

/**
 * Returns the current [Route] associated with this [NavigationSnapshot].
 *
 * @throws NullPointerException If the [tripSnapshot] is `null`.
 */
public val NavigationSnapshot.currentRoute: Route
    get() = tripSnapshot!!.activeRoute.routePlan.route

/**
 * Returns the current [RoutePlan] associated with this [NavigationSnapshot].
 *
 * @throws NullPointerException If the [tripSnapshot] is `null`.
 */
public val NavigationSnapshot.currentRoutePlan: RoutePlan
    get() = tripSnapshot!!.activeRoute.routePlan

/**
 * Returns the current [RouteProgress] associated with this [NavigationSnapshot].
 *
 * @throws NullPointerException If the [tripSnapshot] is `null`.
 */
public val NavigationSnapshot.currentRouteProgress: RouteProgress
    get() = tripSnapshot!!.activeRoute.routeProgress

/**
 * Extracts the [FullReplanOptions] for the active route from a [NavigationSnapshot].
 *
 * @param stickCutoffDistance The distance to which the vehicle should be matched to.
 * @param routeInformationMode The information mode for reconstructing the route.
 * @return The [FullReplanOptions] for replanning the current route.
 * @throws IllegalArgumentException If the [tripSnapshot] is `null`.
 */
internal fun NavigationSnapshot.toFullReplanOptions(
    stickCutoffDistance: Distance = Distance.ZERO,
    routeInformationMode: RouteInformationMode = currentRoutePlan.routePlanningOptions.mode,
): FullReplanOptions {
    // When routeInformationMode is left at its default, that default reads currentRoutePlan first.
    // With no trip, that read throws NullPointerException before this check runs.
    val trip = requireNotNull(tripSnapshot)
    return FullReplanOptions(
        currentLocation = locationSnapshot.mapMatchingResult.matchedLocation.location,
        route = trip.activeRoute.routePlan.route,
        routePlanningOptions = trip.activeRoute.routePlan.routePlanningOptions,
        routeProgress = trip.activeRoute.routeProgress,
        numberOfVisitedWaypoints = trip.activeRoute.numberOfVisitedWaypoints,
        vehicle = vehicleProfile,
        language = configurationSnapshot.language,
        stickCutoffDistance = stickCutoffDistance,
        routeInformationMode = routeInformationMode,
    )
}

/**
 * Converts a [NavigationSnapshot] to [BackToRouteOptions], used for getting back to route.
 *
 * @return The converted [BackToRouteOptions].
 * @throws IllegalArgumentException If the [tripSnapshot] is `null`.
 */
public fun NavigationSnapshot.toBackToRouteOptions(): BackToRouteOptions {
    val trip = requireNotNull(tripSnapshot)
    val progressAlongRoute = currentRouteProgress.distanceAlongRoute
    val currentLocation = locationSnapshot.mapMatchingResult.matchedLocation.location

    // The itinerary is computed as if no waypoints were visited yet, and it replaces the original
    // itinerary in the returned options.
    val remainingItinerary = RemainingItineraryCalculator.calculate(
        currentLocation = currentLocation,
        route = currentRoute,
        routePlanningOptions = trip.activeRoute.routePlan.routePlanningOptions,
        distanceAlongRoute = progressAlongRoute,
        numberOfVisitedWaypoints = 0,
    )

    // `last` throws NoSuchElementException when no route point has an offset at or before the
    // current progress.
    val deviationRoutePoint = currentRoute.routePoints.last { point ->
        point.routeOffset <= progressAlongRoute
    }

    val lastPassedRouteStopIndex = currentRoute.routeStops.indexOfLast { routeStop ->
        routeStop.routeOffset <= progressAlongRoute
    }

    // The last passed stop index is capped at the last leg index. For example, with 2 legs
    // (lastIndex 1), a passed stop index of 2 resolves to leg 1.
    val legIndexCandidate = minOf(lastPassedRouteStopIndex, currentRoute.legs.lastIndex)

    // Takes the last occurrence, so a coordinate repeated within the leg resolves to its latest
    // position. Yields -1 when the coordinate is not in the leg's points.
    val pointIndexCandidate = currentRoute.legs[legIndexCandidate]
        .points
        .indexOfLast { geoPoint -> geoPoint == deviationRoutePoint.coordinate }

    // Only FirstIncrement is promoted to Complete. Every other mode is kept as it is.
    val updatedRoutePlanningOptions = trip.activeRoute.routePlan.routePlanningOptions.let { options ->
        if (options.mode == RouteInformationMode.FirstIncrement) {
            options.copy(mode = RouteInformationMode.Complete)
        } else {
            null
        }
    } ?: trip.activeRoute.routePlan.routePlanningOptions

    Logger.i(TAG) { "Deviation point: $deviationRoutePoint, at legIndex: $legIndexCandidate, and pointIndex: $pointIndexCandidate" }

    return BackToRouteOptions(
        routePlanningOptions = updatedRoutePlanningOptions.copy(itinerary = remainingItinerary),
        originalRoute = currentRoute,
        deviationPoint = BackToRouteOptions.PointOnRoute(
            legIndex = legIndexCandidate,
            pointIndex = pointIndexCandidate,
        ),
        currentLocation = currentLocation,
    )
}

/**
 * Converts a [NavigationSnapshot] to an [UpdateOptions] object for the current trip.
 *
 * This method creates an [UpdateOptions] instance using the details of the active trip in the current
 * [NavigationSnapshot]. It aggregates information about the route, route planning options, route progress,
 * vehicle profile, and other trip-related data to prepare the necessary parameters for updating the trip.
 *
 * @throws IllegalArgumentException If the [NavigationSnapshot.tripSnapshot] is `null`.
 * @return An [UpdateOptions] object populated with the information from the current trip.
 */
public fun NavigationSnapshot.toUpdateOptions(): UpdateOptions {
    val trip = requireNotNull(tripSnapshot)
    return toUpdateOptions(trip.activeRoute)
}

/**
 * Converts a [NavigationSnapshot] to an [UpdateOptions] object for a specific route snapshot.
 *
 * This method creates an [UpdateOptions] instance using the provided [route] snapshot and details from
 * the current [NavigationSnapshot]. It aggregates information about the current location, route,
 * route planning options, route progress, vehicle profile, and other trip-related data to prepare the
 * necessary parameters for updating the route.
 *
 * @param route The [RouteSnapshot] representing the route to be updated.
 * @throws IllegalArgumentException If the [NavigationSnapshot.tripSnapshot] is `null`.
 * @return An [UpdateOptions] object populated with the information from the provided route and the
 * current trip snapshot.
 */
public fun NavigationSnapshot.toUpdateOptions(route: RouteSnapshot): UpdateOptions {
    // This fails without a trip even though only the given route is read.
    requireNotNull(tripSnapshot)
    return route.let { routeToModify ->
        UpdateOptions(
            location = locationSnapshot.mapMatchingResult.matchedLocation.location,
            route = routeToModify.routePlan.route,
            routePlanningOptions = routeToModify.routePlan.routePlanningOptions,
            routeProgress = routeToModify.routeProgress,
            numberOfVisitedWaypoints = routeToModify.numberOfVisitedWaypoints,
            vehicle = vehicleProfile,
            isOnRoute = locationSnapshot.mapMatchingResult.followedRouteIds
                .contains(routeToModify.routePlan.route.id),
            nextWaypoint = routeToModify.nextWaypoint,
            waypointStatusHistory = routeToModify.waypointStatusHistory,
        )
    }
}

private const val TAG: String = "NavigationSnapshotReplannerExtensions"

internal fun NavigationSnapshot.requireForceRefresh(): Boolean {
    // Non-null only when the last replan was a Deviation that succeeded.
    val deviatedRouteId = lastHistoryReplanning()
        ?.takeIf { it.reason is RouteReplanningReason.Deviation }
        ?.status.let { it as? RouteReplanningStatus.Success }
        ?.replannedRouteId

    // Null unless the last replan's reason is Deviation.
    val deviationCalculationMode = lastHistoryReplanning()?.reason
        .let { it as? RouteReplanningReason.Deviation }
        ?.calculationMode

    // The remaining checks are only evaluated for a partial deviation calculation.
    val lastOfflinePartialCalculationRequestedForceRefresh =
        deviationCalculationMode == CalculationMode.Partial &&
            deviatedRouteId == activeRoute()?.id &&
            !currentRoute.isOnline() &&
            !tripSnapshot!!.hasDeviated

    // `!=` binds tighter than `&&`, and `&&` tighter than `||`. The result is therefore: the
    // partial-deviation condition, or else the last replan is an Invalidated one that did not fail
    // on route reconstruction and its status is Failure.
    val isForceRefresh = lastOfflinePartialCalculationRequestedForceRefresh ||
        lastHistoryReplanning()
            ?.takeIf { !it.hasFailedOnRouteReconstruction() }
            ?.reason
            .let { it as? RouteReplanningReason.Invalidated } !=
            null &&
        lastHistoryReplanning()?.status is RouteReplanningStatus.Failure

    return isForceRefresh
}

private fun Route.isOnline() = computationSource is ComputationSource.Online

/**
 * Returns whether the last re-planning attempt failed due to a route reconstruction error.
 *
 * This is true if the last `HistoryReplanning` entry has a [HistoryReplanning.status] that is a
 * [RouteReplanningStatus.Failure] with a [RouteReplanningFailure.RoutePlanningFailure] failure
 * that is caused by a [RoutingFailure.RouteReconstructionFailure] failure.
 */
internal fun NavigationSnapshot.hasLastReplanFailedOnRouteReconstruction(): Boolean =
    lastHistoryReplanning()?.hasFailedOnRouteReconstruction() ?: false

internal fun HistoryReplanning.hasFailedOnRouteReconstruction(): Boolean =
    (status as? RouteReplanningStatus.Failure)
        ?.let { it.failure as? RouteReplanningFailure.RoutePlanningFailure }
        ?.routingFailure is RoutingFailure.RouteReconstructionFailure

/**
 * Null unless the status is a Failure caused by a RoutePlanningFailure.
 */
internal fun HistoryReplanning.computationSourceFromFailure() =
    (status as? RouteReplanningStatus.Failure)
        ?.let { it.failure as? RouteReplanningFailure.RoutePlanningFailure }
        ?.routingFailure
        ?.computationSource

/**
 * Throws NullPointerException without a trip. A full replan is chosen only off-deviation, after a
 * reconstruction failure on the other computation source.
 */
internal fun NavigationSnapshot.shouldFullReplanOnReconstructionError(): Boolean =
    !tripSnapshot!!.hasDeviated &&
        hasLastReplanFailedOnRouteReconstruction() &&
        hasLastReplanErrorHappenedOnFallbackSource()

/**
 * Null when the replan history is empty. Callers therefore treat an empty history as "no failure".
 */
internal fun NavigationSnapshot.lastHistoryReplanning(): HistoryReplanning? =
    historySnapshot.replanHistory.lastOrNull()

/**
 * True when the failed source and the active route's source differ in kind. An Offline route with
 * an Online failure gives true, and an Online route with an Offline failure gives true. It is
 * false when either source is unknown.
 */
private fun NavigationSnapshot.hasLastReplanErrorHappenedOnFallbackSource() =
    lastHistoryReplanning()?.computationSourceFromFailure()
        .let { failedComputationsource ->
            val currentRouteComputationSource = activeRoute()?.computationSource

            if (currentRouteComputationSource == null || failedComputationsource == null) {
                false
            } else if (currentRouteComputationSource is ComputationSource.Offline) {
                failedComputationsource !is ComputationSource.Offline
            } else {
                failedComputationsource is ComputationSource.Offline
            }
        }

/**
 * Calculate the minimum charge [Energy] at the first charging stop based on the provided default value.
 * Returns the minimum value between the default [defaultMinCharge] and the arrival energy at the
 * first charging stop if the driver has not departed from it yet; otherwise, returns the default
 * value. Returns `null` if the active route, its charging stops or the arrival energy are unavailable.
 */
internal fun NavigationSnapshot.calculateMinChargeAtFirstChargingStop(defaultMinCharge: Energy): Energy? {
    val activeRouteSnapshot = tripSnapshot?.activeRoute
    if (activeRouteSnapshot == null) {
        Logger.i(TAG) { "Active route snapshot was not available." }
        return null
    }
    if (!activeRouteSnapshot.hasChargingStops()) {
        Logger.i(TAG) { "Cannot calculate min-charge parameters on a route without charging stops." }
        return null
    }
    // After departing the first charging stop, the default is used unchanged. Before departure,
    // the lower value wins: with a default of 10 kWh and an arrival energy of 6 kWh, the result is
    // 6 kWh.
    return if (historySnapshot.hasDepartedFromFirstChargingStop()) {
        defaultMinCharge
    } else {
        val energyAtChargingStop: Energy? = activeRouteSnapshot.firstChargingStop().arrivalEnergy
        if (energyAtChargingStop != null) {
            minOf(energyAtChargingStop, defaultMinCharge)
        } else {
            Logger.e(TAG) { "The first charging stop's arrival energy is unavailable." }
            return null
        }
    }
}

/**
 * Departure counts only if some charging stop was driven and no successful full replan happened at
 * or after the last one. An equal timestamp counts as a replan after the stop.
 */
private fun DrivingHistorySnapshot.hasDepartedFromFirstChargingStop(): Boolean =
    if (drivenChargingStops.isNotEmpty()) {
        val lastFullReplan = findLastFullReplan(replanHistory)
        val lastVisitedChargingStop = drivenChargingStops.last()
        !(lastFullReplan != null && lastFullReplan.elapsedSimulationMillis >= lastVisitedChargingStop.timestamp)
    } else {
        false
    }

private fun RouteSnapshot.hasChargingStops(): Boolean {
    return routePlan.route.routeStops.any { it.isChargingStop() }
}

private fun RouteSnapshot.firstChargingStop(): RouteStop {
    // `first` cannot throw here, because callers check hasChargingStops beforehand.
    return routePlan.route.routeStops.first { it.isChargingStop() }
}

private fun RouteStop.isChargingStop() = chargingInformation != null

private fun findLastFullReplan(historyReplanings: List<HistoryReplanning>): HistoryReplanning? {
    return historyReplanings
        .lastOrNull {
            issuedFullReplan(it)
        }
}

/**
 * A full replan is a success that is one of these: a Complete deviation, a language change, or an
 * Invalidated replan whose action was FullReplan.
 */
private fun issuedFullReplan(historyReplanning: HistoryReplanning): Boolean {
    val isReplanningSuccessful = historyReplanning.status is RouteReplanningStatus.Success
    return isReplanningSuccessful && with(historyReplanning.reason) {
        when (this) {
            is RouteReplanningReason.Deviation -> {
                calculationMode == CalculationMode.Complete
            }

            is RouteReplanningReason.LanguageChange -> true

            is RouteReplanningReason.Invalidated -> {
                (historyReplanning.status as RouteReplanningStatus.Success).replannerAction ==
                    RouteReplannerAction.FullReplan
            }

            else -> false
        }
    }
}
