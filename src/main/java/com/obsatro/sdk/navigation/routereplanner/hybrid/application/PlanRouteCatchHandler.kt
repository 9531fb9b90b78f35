/*
 * Handles an exception thrown by the primary route planner's flow inside a producer. A
 * RoutingException is sent to the channel as a left failure that carries the routing failure, the
 * primary planning options and the planner's computation source. Any other throwable is logged at
 * warn level when that level is enabled, and is then rethrown.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.coroutines.flow.RoutingException
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

@Suppress("RethrowCaughtException")
internal class PlanRouteCatchHandler(
    private val scope: ProducerScope<Either<RoutePlanningFailureDetails, Route>>,
    private val primaryRoutePlanningOptions: RoutePlanningOptions,
    private val service: RouteReplannerService,
    private val primaryRoutePlanner: RoutePlanner,
) {
    suspend operator fun invoke(collector: FlowCollector<Route>, e: Throwable) {
        // The run block never yields a value, because it always ends by rethrowing, so only a
        // RoutingException reaches the send below.
        val routingFailure = (e as? RoutingException)?.routingFailure ?: run {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    RouteReplannerService.TAG,
                    LogLevel.WARN,
                    "Unknown failure: $e",
                    null,
                )
            }
            throw e
        }

        scope.send(
            RoutePlanningFailureDetails(
                routingFailure,
                primaryRoutePlanningOptions,
                service.getComputationSource(primaryRoutePlanner),
            ).left(),
        )
    }
}
