/*
 * Replans navigation routes from a NavigationSnapshot in four ways: update reroutes the current
 * route with adjusted options, fullReplan recalculates to the destination and keeps the route most
 * similar to the old one, incrementRouteContents asks the planner to advance guidance content, and
 * updateAlternative recalculates one alternative route. Each public method runs inside
 * runCatching, so any exception thrown along the way becomes a RoutePlanningFailure wrapping
 * UnknownFailure instead of escaping. Planner failures are lifted into
 * RouteReplanningFailure.RoutePlanningFailure. The validator built at construction is shared with
 * the result processor, so update and updateAlternative validate against the same thresholds.
 */
package com.obsatro.sdk.navigation.routereplanner.application

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routeSnapshots
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerResponse
import com.obsatro.sdk.navigation.routereplanner.common.ReplannedRouteValidator
import com.obsatro.sdk.navigation.routereplanner.common.ReplannedRoutes
import com.obsatro.sdk.navigation.routereplanner.common.RoutePlanningResultProcessor
import com.obsatro.sdk.navigation.routereplanner.common.RouteReplanningDetails
import com.obsatro.sdk.navigation.routereplanner.common.SimilarRouteSelector
import com.obsatro.sdk.navigation.routereplanner.common.StickCutoffCalculator
import com.obsatro.sdk.navigation.routereplanner.common.currentRoute
import com.obsatro.sdk.navigation.routereplanner.common.currentRoutePlan
import com.obsatro.sdk.navigation.routereplanner.common.currentRouteProgress
import com.obsatro.sdk.navigation.routereplanner.common.options.toRoutePlanningOptions
import com.obsatro.sdk.navigation.routereplanner.common.toUpdateOptions
import com.obsatro.sdk.navigation.routereplanner.common.options.adjustMinChargeAtFirstChargingStop
import com.obsatro.sdk.navigation.routereplanner.common.options.adjustMinDeviationTime
import com.obsatro.sdk.navigation.routereplanner.common.toFullReplanOptions
import com.obsatro.sdk.navigation.routereplanner.common.requireForceRefresh
import com.obsatro.sdk.navigation.routereplanner.common.toRouteIncrementOptions
import com.obsatro.sdk.navigation.routereplanner.common.restoreRouteStopsCoordinate
import com.obsatro.sdk.navigation.routereplanner.common.restoreForkPoints
import com.obsatro.sdk.navigation.routereplanner.common.removeDepartInstruction
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId

/**
 * Route replanner functionalities implementation.
 */
internal class RouteReplannerService(
    private val routePlanner: RoutePlanner,
    pointDifferenceThreshold: Distance,
    pointDifferenceNumberThreshold: Int,
    timeProvider: SystemTimeProvider,
) : AutoCloseable {

    /**
     * Built from the two constructor thresholds and handed to routePlanningResultProcessor, which
     * is the only place it is used.
     */
    private val routeValidator =
        ReplannedRouteValidator(pointDifferenceThreshold, pointDifferenceNumberThreshold)
    /**
     * Used only by fullReplan to derive the stick cutoff distance.
     */
    private val stickCutoffCalculator = StickCutoffCalculator()
    private val routePlanningResultProcessor = RoutePlanningResultProcessor(timeProvider, routeValidator)

    /**
     * Derives update options from the snapshot, plans with adjusted options, retries once on
     * timeout, restores stop coordinates and lets the result processor decide which routes to
     * return.
     */
    fun update(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> = runCatching {

        val updateOptions = navigationSnapshot.toUpdateOptions()
        // Kept before conversion because restoreRouteStopsCoordinate needs these original options
        // to put stop coordinates back into the planned routes.
        val originalRouteOptions = updateOptions.routePlanningOptions
        // The unadjusted options are the ones reported in ReplannedRoutes, while only the adjusted
        // copy is sent to the planner.
        val planningOptions = updateOptions
            .toRoutePlanningOptions()
        val adjustedPlanningOptions = planningOptions
            .adjustMinDeviationTime()
            .adjustMinChargeAtFirstChargingStop(navigationSnapshot)

        // Declared var because a timeout replaces it with the result of the retry.
        var result = routePlanner.planRoute(adjustedPlanningOptions)
        // On a computation timeout, plan once more without alternative routes.
        if (result.isFailure() && result.failure() is RoutingFailure.ComputationTimeoutFailure) {
            // Only one retry happens and its result is used whatever it is, so a second timeout
            // flows on as an ordinary planning failure; copy keeps every other adjusted option.
            result = routePlanner.planRoute(
                adjustedPlanningOptions.copy(
                    alternativeRoutesOptions = AlternativeRoutesOptions(
                        maxAlternatives = 0,
                    ),
                ),
            )
        }

        // Lifts the planner's RoutingFailure into RouteReplanningFailure so both steps share one
        // failure type.
        val planningResult: Result<RoutePlanningResponse, RouteReplanningFailure> = when (result) {
            is Result.Success -> Result.success(result.value())
            is Result.Failure -> Result.failure(RouteReplanningFailure.RoutePlanningFailure(result.failure()))
        }

        val replanResult: Result<RouteReplannerResponse, RouteReplanningFailure> = when (planningResult) {
            is Result.Success -> {
                val updatedRoutes = planningResult.value().routes.restoreRouteStopsCoordinate(originalRouteOptions)
                // The processor receives the snapshot, the restored routes, the unadjusted options
                // and the distance along the route, plus the force-refresh flag from the snapshot;
                // it returns Either with the failure on the left.
                val replannedRoutes = routePlanningResultProcessor.takeReplannedRoutes(
                    RouteReplanningDetails(
                        navigationSnapshot = navigationSnapshot,
                        replannedRoutes = ReplannedRoutes(
                            routes = updatedRoutes,
                            routePlanningOptions = planningOptions,
                        ),
                        distanceAlongRoute = updateOptions.distanceAlongRoute,
                    ),
                    navigationSnapshot.requireForceRefresh(),
                )
                // A Left is passed through unchanged; a Right is repackaged as the public response
                // with the processor's routes and options.
                val response: Either<RouteReplanningFailure, RouteReplannerResponse> = when (replannedRoutes) {
                    is Either.Left -> replannedRoutes
                    is Either.Right -> Either.right(
                        RouteReplannerResponse(
                            routes = replannedRoutes.rightValue.routes,
                            routePlanningOptions = replannedRoutes.rightValue.routePlanningOptions,
                        ),
                    )
                }
                // Converts the Either back into the Result type returned by the method.
                response.toResult()
            }
            is Result.Failure -> Result.failure(planningResult.failure())
        }
        replanResult
    }.getOrElse {
        // Catches anything thrown in the block, including from option conversion or adjustment; a
        // null exception message becomes "Unknown failure".
        Result.failure(
            RouteReplanningFailure.RoutePlanningFailure(
                RoutingFailure.UnknownFailure(
                    it.message ?: "Unknown failure",
                ),
            ),
        )
    }

    /**
     * Recalculates entire route from current location to destination
     * and returns new [Route] object.
     * Imposes new route planning options based on [NavigationSnapshot] instance provided.
     *
     * @param navigationSnapshot [NavigationSnapshot] snapshot from which planning options are taken.
     */
    fun fullReplan(
        navigationSnapshot: NavigationSnapshot,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> = runCatching {
        // Captured before planning; the selector uses it to compare candidates with the original
        // route from this point on.
        val recalculateFrom = navigationSnapshot.currentRouteProgress.distanceAlongRoute
        // The cutoff distance is fed into the full replan options below.
        val stickCutoff = stickCutoffCalculator.calculate(navigationSnapshot)

        // The information mode may differ from the current plan's mode; see
        // fullReplanRouteInformationMode.
        val options = navigationSnapshot
            .toFullReplanOptions(
                stickCutoffDistance = stickCutoff,
                routeInformationMode = fullReplanRouteInformationMode(navigationSnapshot),
            )
            .toRoutePlanningOptions()

        val result = routePlanner.planRoute(options)
        val planningResult: Result<RoutePlanningResponse, RouteReplanningFailure> = when (result) {
            is Result.Success -> Result.success(result.value())
            is Result.Failure -> Result.failure(RouteReplanningFailure.RoutePlanningFailure(result.failure()))
        }

        val routeResult: Result<Route, RouteReplanningFailure> = when (planningResult) {
            is Result.Success -> {
                // Picks one of the calculated routes by comparing it with the current route from
                // recalculateFrom; the others are dropped, so the response holds exactly one
                // route.
                val selectedRoute = SimilarRouteSelector
                    .select(
                        originalRoute = navigationSnapshot.currentRoute,
                        recalculateFrom = recalculateFrom,
                        calculatedRoutes = planningResult.value().routes,
                    )
                // The old route's guidance language is passed along and is null when the current
                // route has no plannedWith or no guidance options.
                Result.success(
                    selectedRoute.removeDepartInstruction(
                        distanceAlongRoute = navigationSnapshot.currentRouteProgress.distanceAlongRoute,
                        oldLanguage = navigationSnapshot
                            .currentRoute
                            .plannedWith
                            ?.guidanceOptions
                            ?.language,
                    ),
                )
            }
            is Result.Failure -> Result.failure(planningResult.failure())
        }

        // The reported options take the current plan's mode, not the mode used for planning; for a
        // deviated offline Complete route, planning uses FirstIncrement but the response still
        // says Complete.
        val replanResult: Result<RouteReplannerResponse, RouteReplanningFailure> = when (routeResult) {
            is Result.Success -> Result.success(
                RouteReplannerResponse(
                    routes = listOf(routeResult.value()),
                    routePlanningOptions = options.copy(
                        mode = navigationSnapshot.currentRoutePlan.routePlanningOptions.mode,
                    ),
                ),
            )
            is Result.Failure -> Result.failure(routeResult.failure())
        }
        replanResult
    }.getOrElse {
        Result.failure(
            RouteReplanningFailure.RoutePlanningFailure(
                RoutingFailure.UnknownFailure(it.message ?: "Unknown failure"),
            ),
        )
    }

    /**
     * Returns FirstIncrement only when all three hold: offline computation source, Complete mode
     * and a deviated trip; in every other case the current plan's mode is kept.
     */
    private fun fullReplanRouteInformationMode(navigationSnapshot: NavigationSnapshot): RouteInformationMode {
        val isOfflineSource = navigationSnapshot.currentRoute.computationSource is ComputationSource.Offline
        val isCompleteMode = navigationSnapshot.currentRoutePlan.routePlanningOptions.mode == RouteInformationMode.Complete

        // Short-circuiting means tripSnapshot is read only when the first two checks pass; if it
        // is null there, the thrown exception is turned into UnknownFailure by fullReplan.
        return if (isOfflineSource && isCompleteMode && navigationSnapshot.tripSnapshot!!.hasDeviated) {
            RouteInformationMode.FirstIncrement
        } else {
            navigationSnapshot.currentRoutePlan.routePlanningOptions.mode
        }
    }

    /**
     * Calls advanceGuidanceProgress instead of planRoute, and the returned route goes out without
     * validation or coordinate restoration.
     */
    fun incrementRouteContents(
        navigationSnapshot: NavigationSnapshot,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> = runCatching {
        val options = navigationSnapshot.toRouteIncrementOptions()
        val result = routePlanner.advanceGuidanceProgress(options)
        val responseResult: Result<RouteReplannerResponse, RoutingFailure> = when (result) {
            is Result.Success -> {
                val route = result.value()
                // Reports the route's own plannedWith options when present and falls back to the
                // increment request's planning options otherwise.
                Result.success(
                    RouteReplannerResponse(
                        routes = listOf(route),
                        routePlanningOptions = route.plannedWith ?: options.planningOptions,
                    ),
                )
            }
            is Result.Failure -> Result.failure(result.failure())
        }
        // Wraps only planner failures; success passes through unchanged.
        val replanResult: Result<RouteReplannerResponse, RouteReplanningFailure> = when (responseResult) {
            is Result.Success -> Result.success(responseResult.value())
            is Result.Failure -> Result.failure(RouteReplanningFailure.RoutePlanningFailure(responseResult.failure()))
        }
        replanResult
    }.getOrElse {
        Result.failure(
            RouteReplanningFailure.RoutePlanningFailure(
                RoutingFailure.UnknownFailure(
                    it.message ?: "Unknown failure",
                ),
            ),
        )
    }

    /**
     * Update alternative route in [NavigationSnapshot] passed.
     * Recalculates alternative route from current location using new route planning options,
     * while maintaining alignment with the unmodified part of the current route.
     *
     * @param navigationSnapshot [NavigationSnapshot] snapshot from which alternative route should be retrieved.
     * @param routeId ID of the route to update.
     */
    fun updateAlternative(
        navigationSnapshot: NavigationSnapshot,
        routeId: RouteId,
    ): Result<RouteReplannerResponse, RouteReplanningFailure> = runCatching {
        // A missing id throws, and runCatching turns it into UnknownFailure carrying this message.
        val alternativeRouteSnapshot = navigationSnapshot.routeSnapshots.find { it.routePlan.route.id == routeId }
            ?: throw IllegalArgumentException("Route with id $routeId not found in navigation snapshot")
        // The current route is also in routeSnapshots, so its id would be found above; it is
        // rejected because this method only recalculates alternatives.
        if (alternativeRouteSnapshot.routePlan.route.id == navigationSnapshot.currentRoute.id) {
            throw IllegalArgumentException("RouteId $routeId points to the current route instead of an alternative route")
        }

        // Options come from the alternative's own snapshot, not from the current route.
        val updateOptions =
            navigationSnapshot.toUpdateOptions(alternativeRouteSnapshot)
        val originalRouteOptions = updateOptions.routePlanningOptions

        // Zero alternatives makes the planner return just the recalculated route, which is the one
        // taken by first() below.
        val planningOptions = updateOptions
            .toRoutePlanningOptions(AlternativeRoutesOptions(maxAlternatives = 0))
        val result = routePlanner.planRoute(planningOptions)
        val planningResult: Result<RoutePlanningResponse, RouteReplanningFailure> = when (result) {
            is Result.Success -> Result.success(result.value())
            is Result.Failure -> Result.failure(RouteReplanningFailure.RoutePlanningFailure(result.failure()))
        }

        val replanResult: Result<RouteReplannerResponse, RouteReplanningFailure> = when (planningResult) {
            is Result.Success -> {
                val updatedRoutes = planningResult.value().routes.restoreRouteStopsCoordinate(originalRouteOptions)
                // Validates against the alternative's old route and its own progress; an empty
                // route list makes first() throw, which ends as UnknownFailure.
                val validatedResponse = routePlanningResultProcessor
                    .validateReplannedRoute(
                        currentRoute = alternativeRouteSnapshot.routePlan.route,
                        replannedRoute = updatedRoutes.first(),
                        distanceAlongRoute = alternativeRouteSnapshot.routeProgress.distanceAlongRoute,
                    )
                val response: Either<RouteReplanningFailure, RouteReplannerResponse> = when (validatedResponse) {
                    is Either.Left -> validatedResponse
                    is Either.Right -> {
                        // Fork points are restored from the old alternative route so it stays
                        // aligned with the unmodified part of the current route.
                        val routeWithRestoredFork = validatedResponse
                            .rightValue
                            .routes
                            .first()
                            .restoreForkPoints(alternativeRouteSnapshot.routePlan.route)

                        // Reusing routeId lets callers match the result to the alternative it
                        // replaces.
                        Either.right(
                            RouteReplannerResponse(
                                routes = listOf(routeWithRestoredFork.copy(id = routeId)),
                                routePlanningOptions = planningOptions,
                            ),
                        )
                    }
                }
                response.toResult()
            }
            is Result.Failure -> Result.failure(planningResult.failure())
        }
        replanResult
    }.getOrElse {
        Result.failure(
            RouteReplanningFailure.RoutePlanningFailure(
                RoutingFailure.UnknownFailure(
                    it.message ?: "Unknown failure",
                ),
            ),
        )
    }

    /**
     * Holds nothing to release, so closing does nothing.
     */
    override fun close() = Unit

}
