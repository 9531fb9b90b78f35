/*
 * Performs a full route replan from a navigation snapshot and wraps the outcome as a success or a
 * routing failure. The service replans either for a reconstruction error or for a deviation, and
 * either way yields an increment and relative guidance. The selector then picks a route that
 * resembles the current one at the current distance along it, and the service strips that route's
 * depart instruction. The increment and the current plan's mode form the response's planning
 * options.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerResponse
import com.obsatro.sdk.navigation.routereplanner.common.SimilarRouteSelector
import com.obsatro.sdk.navigation.routereplanner.common.currentRoute
import com.obsatro.sdk.navigation.routereplanner.common.currentRoutePlan
import com.obsatro.sdk.navigation.routereplanner.common.currentRouteProgress
import com.obsatro.sdk.navigation.routereplanner.common.options.toRoutePlanningOptions
import com.obsatro.sdk.navigation.routereplanner.common.shouldFullReplanOnReconstructionError
import com.obsatro.sdk.navigation.routereplanner.common.toFullReplanOptions
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.coroutines.flow.RoutingException

internal class FullReplanBlock(
    private val navigationSnapshot: NavigationSnapshot,
    private val service: RouteReplannerService,
) {
    suspend operator fun invoke(): Result<RouteReplannerResponse, RouteReplanningFailure.RoutePlanningFailure> {
        // runCatching turns any throwable from the steps below into a failure result. A
        // RoutingException keeps its own routing failure, and anything else becomes an unknown
        // failure with its message or a fixed text.
        return runCatching {
            val (increment, relativeGuidance) = with(navigationSnapshot) {
                // The snapshot decides which replan the service runs, and both return a pair that
                // is destructured into increment and relative guidance.
                if (shouldFullReplanOnReconstructionError()) {
                    service.fullReplanOnReconstructionError(this)
                } else {
                    service.fullReplanOnDeviation(this)
                }
            }

            val route = SimilarRouteSelector.select(
                navigationSnapshot.currentRoute,
                navigationSnapshot.currentRouteProgress.distanceAlongRoute,
                relativeGuidance,
            )
            // The response always carries exactly one route.
            val routes = listOf(with(service) { route.removeDepartInstruction(navigationSnapshot) })

            val routePlanningOptions = with(navigationSnapshot) {
                toFullReplanOptions(
                    increment,
                    currentRoutePlan.routePlanningOptions.mode,
                )
            }.toRoutePlanningOptions()

            Result.success(
                RouteReplannerResponse(
                    routes = routes,
                    routePlanningOptions = routePlanningOptions,
                ),
            )
        }.getOrElse { throwable ->
            Result.failure(
                RouteReplanningFailure.RoutePlanningFailure(
                    (throwable as? RoutingException)?.routingFailure ?: RoutingFailure.UnknownFailure(
                        throwable.message ?: "Unknown failure",
                    ),
                ),
            )
        }
    }
}
