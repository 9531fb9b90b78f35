/*
 * Replans the current route from a navigation snapshot and returns either a RouteReplannerResponse
 * or a replanning failure. It builds update, adjusted and full-replan planning options from the
 * snapshot, plans route updates, keeps the successful routes and restores their stop coordinates.
 * It then takes one of three paths: for an EV route that came from a synchronous fallback, it
 * returns one route similar to the current route with the full-replan options; when merging should
 * be skipped, it returns the fetched routes unmerged; otherwise it hands the routes to the result
 * processor for merging. Any exception along the way becomes a RoutePlanningFailure.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.orNull
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerResponse
import com.obsatro.sdk.navigation.routereplanner.common.ReplannedRoutes
import com.obsatro.sdk.navigation.routereplanner.common.RouteReplanningDetails
import com.obsatro.sdk.navigation.routereplanner.common.SimilarRouteSelector
import com.obsatro.sdk.navigation.routereplanner.common.currentRoute
import com.obsatro.sdk.navigation.routereplanner.common.currentRouteProgress
import com.obsatro.sdk.navigation.routereplanner.common.options.adjustMinChargeAtFirstChargingStop
import com.obsatro.sdk.navigation.routereplanner.common.options.adjustMinDeviationTime
import com.obsatro.sdk.navigation.routereplanner.common.options.toRoutePlanningOptions
import com.obsatro.sdk.navigation.routereplanner.common.requireForceRefresh
import com.obsatro.sdk.navigation.routereplanner.common.restoreRouteStopsCoordinate
import com.obsatro.sdk.navigation.routereplanner.common.toFullReplanOptions
import com.obsatro.sdk.navigation.routereplanner.common.toUpdateOptions
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.coroutines.flow.RoutingException
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode

/**
 * Calculate a new route using the given snapshot of the navigation state.
 *
 * Besides calculating the new route itself this function also creates the options needed for that route.
 *
 * @return Response that contains the new route created after replanning.
 */
internal suspend fun RouteReplannerService.replanUpdate(
    navigationSnapshot: NavigationSnapshot,
): Result<RouteReplannerResponse, RouteReplanningFailure> =
    runCatching {
        // The container supplies both the raw update options and the distance along the route that
        // the merge step uses later.
        val updateOptionsContainer = navigationSnapshot.toUpdateOptions()
        val updateOptions = updateOptionsContainer.routePlanningOptions
        val options = updateOptionsContainer.toRoutePlanningOptions()
        val fullReplanOptions = navigationSnapshot.toFullReplanOptions()
            .toRoutePlanningOptions()
        // The adjusted options are used for planning and for the unmerged response, while the
        // merge step is given the unadjusted options.
        val adjustedUpdateOptions = options.adjustMinDeviationTime()
            .adjustMinChargeAtFirstChargingStop(navigationSnapshot)
        val routePlanningResults = planRouteUpdates(
            navigationSnapshot = navigationSnapshot,
            routePlanningOptions = adjustedUpdateOptions,
            fullReplanOptions = fullReplanOptions,
            updateOptions = updateOptionsContainer
        )
        // Failed results are dropped, so one successful result is enough to continue.
        val routes = routePlanningResults.mapNotNull { it.orNull() }
        if (routes.isEmpty()) {
            // When every result failed, the last failure is rethrown as a RoutingException so that
            // the handler below keeps its routing failure.
            val failure = routePlanningResults.last().toResult()
                .failure() as RoutePlanningFailureDetails
            throw RoutingException(failure.routingFailure)
        }
        val updatedRoutes = routes.restoreRouteStopsCoordinate(updateOptions)
        // Only the first route decides whether a synchronous fallback happened.
        val newRoute = updatedRoutes.first()
        val isSynchronousRoute = isSynchronousFallback(navigationSnapshot, newRoute)
        val isEVRoute = isEvRoute(navigationSnapshot)
        // Both conditions must hold; an EV route without a fallback, or a fallback for a non-EV
        // route, continues to the checks below.
        if (isSynchronousRoute && isEVRoute) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    RouteReplannerService.TAG,
                    LogLevel.DEBUG,
                    "EV route detected with fallback, return result of full replan.",
                    null,
                )
            }
            // Picks, from the fetched routes, the one most like the current route from the
            // driver's current distance along it, then strips its depart instruction.
            val updatedRoute = SimilarRouteSelector.select(
                originalRoute = navigationSnapshot.currentRoute,
                recalculateFrom = navigationSnapshot.currentRouteProgress.distanceAlongRoute,
                calculatedRoutes = updatedRoutes,
            ).removeDepartInstruction(navigationSnapshot)
            return@runCatching Result.success(
                RouteReplannerResponse(
                    routes = listOf(updatedRoute),
                    routePlanningOptions = fullReplanOptions,
                ),
            )
        }
        if (shouldSkipRouteMerging(navigationSnapshot, updatedRoutes)) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    RouteReplannerService.TAG,
                    LogLevel.DEBUG,
                    "Skipping route merging failure",
                    null,
                )
            }
            return@runCatching Result.success(
                prepareRouteReplannerResponseWithoutMerging(
                    navigationSnapshot = navigationSnapshot,
                    fetchedRoutes = updatedRoutes,
                    adjustedRoutePlanningOptions = adjustedUpdateOptions.copy(
                        itinerary = adjustedUpdateOptions.itinerary.copy(
                            destination = updateOptions.itinerary.destination,
                        ),
                        reconstructionMode = ReconstructionMode.Track,
                    ),
                ),
            )
        }
        // The force-refresh flag from the snapshot is passed along with the routes, the options
        // and the distance along the route.
        val result = routePlanningResultProcessor.takeReplannedRoutes(
            routeReplanningDetails = RouteReplanningDetails(
                navigationSnapshot = navigationSnapshot,
                replannedRoutes = ReplannedRoutes(
                    routes = updatedRoutes,
                    routePlanningOptions = options,
                ),
                distanceAlongRoute = updateOptionsContainer.distanceAlongRoute,
            ),
            navigationSnapshot.requireForceRefresh(),
        ).map {
            RouteReplannerResponse(
                routes = it.routes,
                routePlanningOptions = it.routePlanningOptions,
            )
        }
        result.toResult()
    }.getOrElse {
        // A RoutingException keeps its own routing failure; any other throwable becomes an
        // UnknownFailure with its message, or "Unknown failure" when the message is null.
        val failure = (it as? RoutingException)?.routingFailure
            ?: RoutingFailure.UnknownFailure(it.message ?: "Unknown failure")
        Result.failure(RouteReplanningFailure.RoutePlanningFailure(failure))
    }
