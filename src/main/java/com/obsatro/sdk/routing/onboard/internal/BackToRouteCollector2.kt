/*
 * Wraps a downstream collector: each successful back-to-route response is stitched onto the
 * options' original route by the session's stitcher, while failures pass through unchanged. Each
 * value is forwarded once, in arrival order.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.BackToRouteOptions
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteCollector2(
    private val collector: FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>>,
    private val session: OnboardRoutingClient,
    private val options: BackToRouteOptions,
) : FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>> {
    override suspend fun emit(value: Either<RoutingFailure, NativeBackToRouteResponse>) {
        val result = if (value is Either.Right) {
            val nativeResponse: NativeBackToRouteResponse = value.rightValue
            val origRoute = options.originalRoute
            val stitched =
                session.backToRouteStitcher.stitchBackToRoute(origRoute, nativeResponse)
            // The copy takes the stitched value as its first argument, and any exception thrown
            // while stitching propagates out of emit.
            Either.right(nativeResponse.copy(stitched))
        } else {
            value
        }
        collector.emit(result)
    }
}
