/*
 * Turns back-to-route planning results from Either values into Result values for a downstream
 * collector. Each value is converted as it arrives. A failure gets the routing client's
 * computation source set on it and is logged at error level when that level is enabled. The
 * converted value is then forwarded within the same emit call.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.toResult
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteCollector(
    private val collector: FlowCollector<Result<NativeBackToRouteResponse, RoutingFailure>>,
    private val holder: RoutingContext,
) : FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>> {

    override suspend fun emit(value: Either<RoutingFailure, NativeBackToRouteResponse>) {
        val result = when (val converted = value.toResult()) {
            is Result.Success -> Result.success(converted.value())
            is Result.Failure -> {
                val failure = converted.failure()
                // Sets the source on the failure object itself before it is passed on, so
                // downstream code can tell where the computation ran.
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
                    "Back-to-route planning failed: ${failure.message}",
                    null,
                )
            }
        }

        collector.emit(result)
    }
}
