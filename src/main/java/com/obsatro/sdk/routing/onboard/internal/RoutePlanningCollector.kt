/*
 * Turns route planning results from Either values into Result values for a downstream collector.
 * Each result is handled inside the same emit call. A failure first gets the routing client's
 * computation source, and it is logged at error level only if that level is enabled. The converted
 * result is then forwarded.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.flow.FlowCollector

internal class RoutePlanningCollector(
    private val collector: FlowCollector<Result<Route, RoutingFailure>>,
    private val holder: RoutingContext,
) : FlowCollector<Either<RoutingFailure, Route>> {

    override suspend fun emit(value: Either<RoutingFailure, Route>) {
        val result = when (val converted = value.toResult()) {
            is Result.Success -> Result.success(converted.value())
            is Result.Failure -> {
                val failure = converted.failure()
                // Changes the failure object itself, so every holder of it sees the computation
                // source.
                failure.setComputationSource(holder.routingClient.computationSource())
                Result.failure(failure)
            }
        }

        if (result.isFailure()) {
            val failure = result.failure()
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    "OfflineRoutePlanner",
                    LogLevel.ERROR,
                    "Route planning failed: ${failure.message}",
                    null,
                )
            }
        }

        // Success and failure both reach the downstream collector, so failures are reported to it
        // rather than thrown.
        collector.emit(result)
    }
}
