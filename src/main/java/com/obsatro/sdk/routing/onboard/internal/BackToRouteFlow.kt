package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.BackToRouteFuture
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteFlow(
    private val future: BackToRouteFuture,
) : Flow<Either<RoutingFailure, NativeBackToRouteResponse>> {
    override suspend fun collect(collector: FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>>) {
        // The future is closed when collection ends, including after a failure or
        // cancellation.
        future.routeFuture.use { routeFuture ->
            // Failures are rethrown to the caller; a cancellation also cancels the native request.
            runCatching {
                val nativeBackToRouteResponse = routeFuture.get()

                // Left failures pass through unchanged; only successful responses are rebuilt.
                val either = when (val backToRouteEither = nativeBackToRouteResponse.route) {
                    is Either.Left -> backToRouteEither
                    is Either.Right -> {
                        val backToRouteResponse = nativeBackToRouteResponse.copy(route = Either.right(backToRouteEither.rightValue))
                        Either.right(backToRouteResponse)
                    }
                }

                // Emission runs inside runCatching, so an exception thrown downstream is also
                // rethrown from onFailure.
                collector.emit(either)
            }.onFailure {
                if (it is CancellationException) {
                    // Cancellation happens before use closes the future.
                    routeFuture.cancel()
                }
                throw it
            }
        }
    }
}
