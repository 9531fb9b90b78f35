/*
 * Serves route increment and back-to-route requests from an offline route planner, and Kotlin
 * interface delegation forwards every other RouteReplanner method to the wrapped default
 * replanner. Each override turns the navigation snapshot into planner options and calls the
 * offline planner inside runCatching. It then wraps the single returned route in a
 * RouteReplannerResponse together with the planning options it used. Planner failures and thrown
 * exceptions both come back as RouteReplanningFailure.RoutePlanningFailure, and exceptions become
 * RoutingFailure.UnknownFailure carrying the exception message. Only the back-to-route path
 * reports telemetry: a requested event first, then a succeeded or failed event.
 */
package com.obsatro.sdk.navigation.routereplanner.offline

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.replanning.RouteReplanningFailure
import com.obsatro.sdk.navigation.routereplanner.RouteReplanner
import com.obsatro.sdk.navigation.routereplanner.RouteReplannerResponse
import com.obsatro.sdk.navigation.routereplanner.common.telemetry.RouteReplannerTelemetryClient
import com.obsatro.sdk.navigation.routereplanner.common.toBackToRouteOptions
import com.obsatro.sdk.navigation.routereplanner.common.toRouteIncrementOptions
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.common.ExperimentalBackToRouteApi

/**
 * An offline implementation of the "Navigation RouteReplanner" responsible for "real-time update"
 * API methods.
 * It delegates all "planning" API methods to the [defaultRouteReplanner].
 */
internal class OfflineRouteReplanner internal constructor(
    private val defaultRouteReplanner: RouteReplanner,
    private val offlineRoutePlanner: RoutePlanner,
    timeProvider: SystemTimeProvider = SystemClockTimeProvider(),
) : RouteReplanner by defaultRouteReplanner {

    /**
     * Built from the injected time provider and used only by backToRoute in this class.
     */
    private val routeReplannerTelemetryClient = RouteReplannerTelemetryClient(timeProvider)

    override fun incrementRouteContents(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> {
        // Converted outside runCatching, so an exception thrown while building options reaches the
        // caller instead of becoming a failure result.
        val routeIncrementOptions = navigationSnapshot.toRouteIncrementOptions()
        return runCatching {
            val routingResult = offlineRoutePlanner.advanceGuidanceProgress(routeIncrementOptions)
            val processedRoutingResult = routingResult.map {
                // The planner yields one route, so the response always holds a one-element list,
                // paired with the planning options from the increment request.
                RouteReplannerResponse(
                    routes = listOf(it),
                    routePlanningOptions = routeIncrementOptions.planningOptions,
                )
            }
            // The success value passes through unchanged; a routing failure is rewrapped as a
            // RouteReplanningFailure.
            when (processedRoutingResult) {
                is Result.Success -> Result.success(processedRoutingResult.value())
                is Result.Failure -> Result.failure(RouteReplanningFailure.RoutePlanningFailure(processedRoutingResult.failure()))
            }
        }.getOrElse {
            // Any exception from the planner or the mapping becomes an UnknownFailure holding the
            // exception message, which may be null.
            Result.failure(
                RouteReplanningFailure.RoutePlanningFailure(
                    RoutingFailure.UnknownFailure(it.message),
                ),
            )
        }
    }

    @ExperimentalBackToRouteApi
    override fun backToRoute(navigationSnapshot: NavigationSnapshot): Result<RouteReplannerResponse, RouteReplanningFailure> {
        val backToRouteOptions = navigationSnapshot.toBackToRouteOptions()
        // The requested event is posted inside runCatching, so if posting it throws, the fallback
        // below still posts a failed event.
        return runCatching {
            routeReplannerTelemetryClient.postBackToRouteRequestedEvent()
            offlineRoutePlanner.backToRoute(backToRouteOptions = backToRouteOptions)
                .map { backToRouteResponse ->
                    routeReplannerTelemetryClient.postBackToRouteSucceededEvent(
                        computationSource = ComputationSource.Offline(),
                    )
                    RouteReplannerResponse(
                        routes = listOf(backToRouteResponse.route),
                        routePlanningOptions = backToRouteOptions.routePlanningOptions,
                    )
                }
                .mapFailure { failure ->
                    routeReplannerTelemetryClient.postBackToRouteFailedEvent(
                        computationSource = ComputationSource.Offline(),
                        failure = failure,
                    )
                    // Telemetry above receives the raw RoutingFailure before it is wrapped for the
                    // caller.
                    RouteReplanningFailure.RoutePlanningFailure(failure)
                }
        }.getOrElse {
            val backToRouteFailure = RoutingFailure.UnknownFailure(it.message)
            // Exceptions also post a failed event, so a requested event is followed by a failed
            // one even when the planner throws.
            routeReplannerTelemetryClient.postBackToRouteFailedEvent(
                computationSource = ComputationSource.Offline(),
                failure = backToRouteFailure,
            )
            Result.failure(
                RouteReplanningFailure.RoutePlanningFailure(backToRouteFailure),
            )
        }
    }

    /**
     * Identifies the instance by hash code; this text appears in the factory's creation log.
     */
    override fun toString(): String {
        return "OfflineRouteReplanner@${hashCode()}"
    }
}
