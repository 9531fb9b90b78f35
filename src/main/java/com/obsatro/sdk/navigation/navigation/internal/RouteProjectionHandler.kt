/*
 * Projects the snapshot onto routes with the route projection engine, then attaches each projected
 * route to the route state with the same id in the session's route plan state. A projected route
 * whose id has no state is skipped without any log entry. No event is published on success. On
 * failure the exception is logged at WARN and returned in the Result rather than thrown.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute

/**
 * Event handler responsible for performing route projection
 */
internal class RouteProjectionHandler(
    private val owner: EngineInvokerHolder3,
) : (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Result<List<ProjectedRoute>> {

    override operator fun invoke(
        navigationSession: NavigationSession,
        snapshot: NavigationSnapshot,
        eventPublisher: EventPublisher<Event>,
    ): Result<List<ProjectedRoute>> {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                EngineInvokerHolder3.TAG,
                LogLevel.VERBOSE,
                "Handle route projection",
                null,
            )
        }

        return runCatching {
            owner.engineInvoker.engineRegistry.routeProjectionEngine.project(snapshot)
        }
            .onSuccess { result ->
                val routeState = navigationSession.context.routePlanState
                // Routes are matched by id one at a time; a state found for a route has its
                // earlier projection overwritten.
                result.forEach { projectedRoute ->
                    routeState.findStateByRouteId(
                        projectedRoute.id,
                    )?.let { it.projectedRoute = projectedRoute }
                }
            }
            .onFailure { exception ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        EngineInvokerHolder3.TAG,
                        LogLevel.WARN,
                        "Failed to project routes - ${exception.message}",
                        null,
                    )
                }
            }
    }
}
