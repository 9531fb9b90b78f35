/*
 * Turns the outcome of a route replanning into either a failure or the list of routes to return,
 * by validating the refreshed route and merging it into the route being driven.
 * takeReplannedRoutes drives the flow: it validates the refreshed route with
 * ReplannedRouteValidator, merges it through RouteMerger, and on success puts the merged route
 * ahead of the filtered alternatives. When validation or merging fails, RouteMergingFallback
 * decides whether the refreshed route can be used as is, and then the planning options are reduced
 * by adjustOptionsForFallback. Alternatives are filtered against the refreshed route, better
 * proposals that fork too late are dropped, and fork point and route ids are rewritten toward the
 * current route. Merging outcomes and rejected proposals are reported through two telemetry
 * clients that share one time provider with the fallback.
 */
package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.GeometryValidationFailureReason
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.RouteLegsValidationFailureReason
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.UnspecifiedFailureReason
import com.obsatro.sdk.navigation.routereplanner.common.options.UpdateOptions
import com.obsatro.sdk.navigation.routereplanner.common.telemetry.DecisionWindowTelemetryClient
import com.obsatro.sdk.navigation.routereplanner.common.telemetry.RouteMergerTelemetryClient
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.route.ForkPoint
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteStop
import kotlin.time.Duration

/**
 * The time provider is not stored; it is only handed to the two telemetry clients and the fallback
 * built below.
 */
internal class RoutePlanningResultProcessor(
    timeProvider: SystemTimeProvider,
    private val routeValidator: ReplannedRouteValidator,
) {
    /**
     * Each helper is created once per processor, so every call on the same processor reports
     * through the same client instances.
     */
    private val routeMergerTelemetryClient =
        RouteMergerTelemetryClient(timeProvider)

    private val decisionWindowTelemetryClient = DecisionWindowTelemetryClient(timeProvider)

    private val routeMergingFallback = RouteMergingFallback(timeProvider)

    /**
     * Runs only the validator, with no merging or fallback; a valid route becomes a response
     * holding just that one route, and a rejection keeps only its failure reason's message.
     */
    fun validateReplannedRoute(
        currentRoute: Route,
        replannedRoute: Route,
        distanceAlongRoute: Distance,
    ): Either<RouteReplanningFailure, RoutePlanningResponse> {
        return when (
            val validationResult = routeValidator.validateReplannedRoute(
                currentRoute,
                replannedRoute,
                distanceAlongRoute,
            )
        ) {
            is Either.Left -> {
                val message = validationResult.leftValue.failureReason.message
                left(RouteReplanningFailure.RouteValidationFailure(message))
            }

            is Either.Right -> right(RoutePlanningResponse(listOf(validationResult.rightValue)))
        }
    }

    /**
     * The result's route list always starts with the route to follow, and alternatives come after
     * it; only the successful merge keeps the used planning options unchanged.
     */
    fun takeReplannedRoutes(
        routeReplanningDetails: RouteReplanningDetails,
        skipMergingRoutes: Boolean = false,
    ): Either<RouteReplanningFailure, ReplannedRoutes> {
        // With merging skipped, no validation, merging or telemetry takes place; the replanned
        // routes are returned after dropRouteAlternatives.
        return if (skipMergingRoutes) {
            right(
                routeReplanningDetails.replannedRoutes.dropRouteAlternatives(),
            )
        } else {
            // A Left here covers both a rejection by the validator and an exception thrown while
            // merging; both go to the fallback.
            when (val mergingResult = handleRefreshedRoute(routeReplanningDetails)) {
                is Either.Left -> {
                    handleRouteMergingFallback(routeReplanningDetails, mergingResult.leftValue)
                }

                is Either.Right -> {
                    val mergedRoute = mergingResult.rightValue
                    postRouteMergingSuccessEvent(
                        routeReplanningDetails.currentRoute,
                        mergedRoute,
                        routeReplanningDetails.refreshedRoute,
                    )
                    // Alternatives are computed only after the success event is posted, and each
                    // one passes through the filtering and id remapping in
                    // handleAlternativeRoutes.
                    val alternativeRoutes = handleAlternativeRoutes(routeReplanningDetails)
                    val routes = listOf(mergedRoute) + alternativeRoutes
                    right(
                        ReplannedRoutes(
                            routes,
                            routeReplanningDetails.usedRoutePlanningOptions,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The lazy delegate makes handleAlternativeRoutes run at most once, and only if the lambda
     * given to fallbackReason or the fallback branch below reads it; if no fallback applies and
     * the lambda never reads it, any better proposal rejection telemetry from that filtering is
     * never posted.
     */
    private fun handleRouteMergingFallback(
        routeReplanningDetails: RouteReplanningDetails,
        routeMergingFailure: RouteMergingFailure,
    ): Either<RouteReplanningFailure, ReplannedRoutes> {
        // Alternatives are computed lazily, only when they are actually needed
        val alternativeRoutes by lazy { handleAlternativeRoutes(routeReplanningDetails) }

        // A null reason means no fallback applies and the merging failure is returned to the
        // caller; a non-null reason is also attached to the failure event.
        val fallbackReason = routeMergingFallback.fallbackReason(
            routeReplanningDetails,
        ) {
            alternativeRoutes
        }
        return if (fallbackReason == null) {
            postRouteMergingFailureEvent(routeMergingFailure)
            left(routeMergingFailure.toRouteReplanningFailure())
        } else {
            postRouteMergingFailureEvent(routeMergingFailure, fallbackReason)
            // The fallback route takes the current route's id, which matches how
            // handleAlternativeRoutes points alternatives' fork points at the current route id, so
            // those fork points still reference the head of the list.
            val refreshedRoute = routeReplanningDetails
                .refreshedRoute
                .copy(id = routeReplanningDetails.currentRoute.id)
            right(
                ReplannedRoutes(
                    listOf(refreshedRoute) + alternativeRoutes,
                    adjustOptionsForFallback(
                        routeReplanningDetails.initialRoutePlanningOptions,
                        routeReplanningDetails.usedRoutePlanningOptions,
                    ),
                ),
            )
        }
    }

    /**
     * Validation runs before merging, so RouteMerger only ever sees a refreshed route the
     * validator accepted.
     */
    private fun handleRefreshedRoute(
        routeReplanningDetails: RouteReplanningDetails,
    ): Either<RouteMergingFailure, Route> {
        val currentRoute = routeReplanningDetails.currentRoute
        val distanceAlongRoute = routeReplanningDetails.distanceAlongRoute
        val remainingTime = routeReplanningDetails.remainingTime
        val refreshedRoute = routeReplanningDetails.refreshedRoute

        // The validator's Left already carries a RouteMergingFailure and is passed through
        // unchanged, keeping its specific failure reason.
        return when (
            val validationResult = routeValidator.validateReplannedRoute(
                currentRoute, refreshedRoute, distanceAlongRoute
            )
        ) {
            is Either.Left -> validationResult
            is Either.Right -> runCatching {
                // runCatching catches any Throwable thrown by mergeRoutes; it becomes an
                // UnspecifiedFailureReason that uses the exception message, or "Unable to merge
                // routes" when the message is null.
                RouteMerger.mergeRoutes(
                    currentRoute,
                    refreshedRoute,
                    distanceAlongRoute,
                    remainingTime
                )
            }.fold(
                onFailure = { result ->
                    val errorMessage = result.message ?: "Unable to merge routes"
                    if (Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.ERROR,
                            "Unable to merge routes ${result.message} ",
                            null,
                        )
                    }
                    left(
                        RouteMergingFailure(
                            currentRoute,
                            refreshedRoute,
                            UnspecifiedFailureReason(errorMessage)
                        )
                    )
                },
                onSuccess = {
                    it
                }
            )
        }
    }

    /**
     * Geometry and route leg validation reasons map to RouteValidationFailure; every other reason,
     * including UnspecifiedFailureReason from a thrown merge, maps to RouteMergingFailure.
     */
    private fun RouteMergingFailure.toRouteReplanningFailure() = when (failureReason) {
        is GeometryValidationFailureReason -> {
            RouteReplanningFailure.RouteValidationFailure(
                failureReason.message,
            )
        }

        is RouteLegsValidationFailureReason -> {
            RouteReplanningFailure.RouteValidationFailure(
                failureReason.message,
            )
        }

        else -> {
            RouteReplanningFailure.RouteMergingFailure(
                failureReason.message,
            )
        }
    }

    /**
     * The default null marks a failure with no fallback applied, as in handleRouteMergingFallback.
     */
    private fun postRouteMergingFailureEvent(
        routeMergingFailure: RouteMergingFailure,
        fallbackReason: RouteMergingFallbackReason? = null,
    ) {
        routeMergerTelemetryClient.postRouteMergingFailedEvent(
            routeMergingFailure,
            fallbackReason,
        )
    }

    private fun postRouteMergingSuccessEvent(
        originalRoute: Route,
        mergedRoute: Route,
        replannedRoute: Route,
    ) {
        routeMergerTelemetryClient.postRouteMergingSucceededEvent(
            originalRoute,
            mergedRoute,
            replannedRoute,
        )
    }

    /**
     * Alternatives are compared against the refreshed route, not the current route, because their
     * fork points and ids come from the same replanning response; steps run in this order: point
     * check, unsuitable removal, fork id remap, id preservation.
     */
    internal fun handleAlternativeRoutes(routeReplanningDetails: RouteReplanningDetails): List<Route> {
        val alternativeRoutes = routeReplanningDetails.alternativeRoutes
        // Keeps only the alternatives for which validateRoutePoints against the refreshed route
        // returns false; an empty alternatives list yields an empty result.
        val differentAlternatives = alternativeRoutes
            .filter { proposedRoute ->
                !routeValidator.validateRoutePoints(
                    routeReplanningDetails.refreshedRoute,
                    proposedRoute
                )
            }
        val filteredRoutes = removeUnsuitableProposals(
            differentAlternatives,
            routeReplanningDetails.refreshedRoute,
            routeReplanningDetails.maxCharge,
        )
        // Fork points that pointed at the refreshed route's id now point at the current route's
        // id, which is the id the merged or fallback route at the head of the list carries.
        return remapForkingRouteId(
            filteredRoutes,
            routeReplanningDetails.refreshedRoute.id,
            routeReplanningDetails.currentRoute.id,
        ).map { route ->
            preserveCurrentBetterRouteIdIfEqual(
                routeReplanningDetails.refreshedRoute,
                route,
                routeReplanningDetails.betterProposal,
            )
        }
    }

    /**
     * Only routes planned as BetterProposal can be removed here; all others pass through untouched
     * and in their original order.
     */
    private fun removeUnsuitableProposals(
        proposedRoutes: List<Route>,
        currentRoute: Route,
        maxCharge: Energy?,
    ): List<Route> {
        return proposedRoutes.mapNotNull { proposedRoute ->
            if (proposedRoute.planningReason == PlanningReason.BetterProposal) {
                val timeToForkPointInCurrentRoute = proposedRoute.timeToForkPoint(currentRoute)
                // A better proposal with no measurable time to its fork point is dropped silently,
                // without a rejection telemetry event.
                if (timeToForkPointInCurrentRoute == null) {
                    if (Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.ERROR,
                            "Unable to calculate time to fork point for route ${proposedRoute.id}",
                            null,
                        )
                    }
                    return@mapNotNull null
                } else {
                    // Both conditions must hold to reject: the fork is later than the allowed
                    // maximum and the proposal has no fewer unnecessary charging stops than the
                    // refreshed route; a late fork with fewer such stops is kept.
                    if (timeToForkPointInCurrentRoute > UpdateOptions.MAX_TIME_TO_PROPOSED_ROUTE_FORK_POINT &&
                        hasMoreOrEqualAutogeneratedUnvisitedUnnecessaryChargingStops(
                            proposedRoute,
                            currentRoute,
                            maxCharge
                        )
                    ) {
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                TAG,
                                LogLevel.INFO,
                                "Time to fork point for route ${proposedRoute.id} is " +
                                        "$timeToForkPointInCurrentRoute and it exceeds the" +
                                        " maximum allowed time " +
                                        "(${UpdateOptions.MAX_TIME_TO_PROPOSED_ROUTE_FORK_POINT}) and brp does not have less charging stops",
                                null,
                            )
                        }
                        decisionWindowTelemetryClient.postRouteRejectedEvent(
                            proposedRoute,
                            currentRoute,
                        )
                        return@mapNotNull null
                    }
                }
            }
            return@mapNotNull proposedRoute
        }
    }

    /**
     * Counts unnecessary charging stops on each route's waypoints; equal counts, including zero
     * against zero, count as "more or equal".
     */
    private fun hasMoreOrEqualAutogeneratedUnvisitedUnnecessaryChargingStops(
        bpr: Route,
        currentRoute: Route,
        maxCharge: Energy?,
    ) = bpr.waypoints.filter { isUnnecessaryChargingStation(it, maxCharge) }.size >=
            currentRoute.waypoints.filter { isUnnecessaryChargingStation(it, maxCharge) }.size

    private fun isUnnecessaryChargingStation(
        routeStop: RouteStop,
        maxCharge: Energy?,
    ): Boolean {
        if (routeStop.sourceType != RouteStop.SourceType.AutoGenerated) {
            return false
        }

        val chargingInformation = routeStop.chargingInformation ?: return false

        val arrivalEnergy = routeStop.arrivalEnergy ?: return false

        if (maxCharge == null) {
            return false
        }

        // Unnecessary means the charge added is at most one percent of maxCharge; for example with
        // maxCharge 80 kWh the limit is 0.8 kWh, so a target of 50 kWh with 49.5 kWh on arrival
        // adds 0.5 kWh and counts.
        return chargingInformation.targetCharge - arrivalEnergy <= maxCharge / 100
    }

    private fun remapForkingRouteId(
        routes: List<Route>,
        routeIdToReplace: RouteId,
        newRouteId: RouteId,
    ) = routes.map { route ->
        route.replaceForkingRouteId(
            routeIdToReplace,
            newRouteId,
        )
    }

    /**
     * Only the fork point list is rebuilt; every other field of the route is kept by copy, and
     * fork points to other routes stay as they were.
     */
    private fun Route.replaceForkingRouteId(
        routeIdToReplace: RouteId,
        newRouteId: RouteId,
    ) = copy(
        forkPoints = forkPoints.map { forkPoint ->
            if (forkPoint.forkingRouteId == routeIdToReplace) {
                forkPoint.copy(forkingRouteId = newRouteId)
            } else {
                forkPoint
            }
        },
    )

    /**
     * Here currentRoute receives the refreshed route and currentBetterRoute the previous better
     * proposal; every alternative passes through this, not only better proposals.
     */
    private fun preserveCurrentBetterRouteIdIfEqual(
        currentRoute: Route,
        newBetterRoute: Route,
        currentBetterRoute: Route?,
    ) = if (currentBetterRoute == null) {
        newBetterRoute
    } else {
        // The copy is built up front but returned only when the geometry after the fork point
        // matches, so the old proposal keeps a stable id across replans.
        val newRouteWithOldId = newBetterRoute.copy(id = currentBetterRoute.id)

        if (newBetterRoute.equalGeometryAfterForkingPoint(currentBetterRoute, currentRoute)) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "Preserving old route ID (${currentBetterRoute.id}) as new proposed" +
                            " route has the same geometry as the old one.",
                    null,
                )
            }
            newRouteWithOldId
        } else {
            newBetterRoute
        }
    }

    /**
     * The receiver is the proposed route: the fork point is looked up in its own fork points by
     * the other route's id, and the travel time is read from its own route point at that index.
     */
    private fun Route.timeToForkPoint(alternativeRoute: Route): Duration? {
        return forkPoint(alternativeRoute)?.let {
            // getOrNull turns an index outside routePoints into null rather than an exception.
            val alternativeRoutePoint = routePoints.getOrNull(it.index)
            if (alternativeRoutePoint == null) {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "Fork point index ${it.index} is out of bounds for route $id" +
                                " of size ${routePoints.size}",
                        null,
                    )
                }
                null
            } else {
                alternativeRoutePoint.travelTime
            }
        } ?: let {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "There is no fork point towards route ${alternativeRoute.id} " +
                            "inside route $id",
                    null,
                )
            }
            null
        }
    }

    /**
     * Returns the first fork point whose forking id matches; null when none does.
     */
    private fun Route.forkPoint(alternativeRoute: Route): ForkPoint? {
        return forkPoints.find { it.forkingRouteId == alternativeRoute.id }
    }

    /**
     * Adjusts the options that were used for planning to match the routes produced by the merging fallback.
     */
    fun adjustOptionsForFallback(
        initialRoutePlanningOptions: RoutePlanningOptions,
        usedRoutePlanningOptions: RoutePlanningOptions,
    ): RoutePlanningOptions {
        // Imported track is decided from the initial options, not the used ones: any leg with
        // supporting points counts, so legs with two and zero points still qualify.
        val isImportedTrack = initialRoutePlanningOptions.isImportedTrack()
        // Imported tracks keep the used leg options whole, including their supporting points.
        val updatedRouteLegOptions = if (isImportedTrack) {
            // Supporting points are kept only for imported tracks
            usedRoutePlanningOptions
                .routeLegOptions
        } else {
            // Each leg is rebuilt with an empty supporting point list, keeping only its charging
            // information and route type, so the leg count is unchanged.
            usedRoutePlanningOptions
                .routeLegOptions.map {
                    RouteLegOptions(
                        emptyList(),
                        it.chargingInformation,
                        it.routeType,
                    )
                }
        }
        // Reconstruction mode is taken from the initial options for imported tracks and cleared
        // otherwise.
        val reconstructionMode = if (isImportedTrack) {
            initialRoutePlanningOptions.reconstructionMode
        } else {
            null
        }
        // Null alternatives options stay null in both branches; otherwise non-imported tracks keep
        // only maxAlternatives.
        val alternativeRoutesOptions = if (isImportedTrack) {
            usedRoutePlanningOptions
                .alternativeRoutesOptions
        } else {
            // Only the maximum number of alternatives is kept
            usedRoutePlanningOptions
                .alternativeRoutesOptions
                ?.let {
                    AlternativeRoutesOptions(it.maxAlternatives)
                }
        }

        // All other used options carry over unchanged through copy.
        return usedRoutePlanningOptions.copy(
            alternativeRoutesOptions = alternativeRoutesOptions,
            routeLegOptions = updatedRouteLegOptions,
            reconstructionMode = reconstructionMode,
        )
    }

    private fun RoutePlanningOptions.isImportedTrack() = routeLegOptions.any { it.supportingPoints.isNotEmpty() }

    private companion object {
        /**
         * Used as the logging tag by every log call in this class.
         */
        val TAG = RoutePlanningResultProcessor::class
    }
}
