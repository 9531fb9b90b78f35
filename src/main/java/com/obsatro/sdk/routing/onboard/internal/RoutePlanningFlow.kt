/*
 * Emits planned routes from native futures in a fixed order: main route, then better route if
 * present, then each alternative. Every future is closed by use once handled. Cancellation cancels
 * that future's native work and is rethrown. Other failures are dropped and emission goes on.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.RoutePlanningFutures
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<RoutingFailure, Route>>.routePlanningFlow(
    futures: RoutePlanningFutures,
) {
    futures.mainRouteFuture.use { mainRouteFuture ->
        runCatching {
            val mainRouteResponse = mainRouteFuture.get()
            emit(mainRouteResponse.mainRoute)
            // Emitted only when a better route is present, right after the main route.
            mainRouteResponse.betterRoute?.let { emit(it) }
        }.onFailure { e ->
            // Stops the native computation when the collecting coroutine is cancelled.
            if (e is CancellationException) {
                mainRouteFuture.cancel()
                // Rethrowing stops the remaining alternatives from being read.
                throw e
            }
        }
    }
    // Alternatives are read only after the main route has been handled.
    futures.alternativesFuturesList.forEach { alternativeFuture ->
        alternativeFuture.use {
            runCatching {
                emit(alternativeFuture.get())
            }.onFailure { e ->
                if (e is CancellationException) {
                    alternativeFuture.cancel()
                    throw e
                }
            }
        }
    }
}

/**
 * Emits the routes of [futures] when collected: the main route, a better route if any, then the
 * alternatives, as [routePlanningFlow] does.
 */
internal class RoutePlanningFlow(
    private val futures: RoutePlanningFutures,
) : Flow<Either<RoutingFailure, Route>> {
    override suspend fun collect(collector: FlowCollector<Either<RoutingFailure, Route>>) {
        collector.routePlanningFlow(futures)
    }
}
