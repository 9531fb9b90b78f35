/*
 * Wraps a back-to-route collector so that each successful response reaches downstream with its
 * route stitched onto the original route from the options. Failures pass through untouched.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.BackToRouteOptions
import kotlinx.coroutines.flow.FlowCollector

internal class RouteCopyingCollector(
    private val downstream: FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>>,
    private val session: OfflineRoutePlanner2,
    private val options: BackToRouteOptions,
) : FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>> {

    /**
     * Forwards one value per call; if stitching throws, nothing reaches downstream and the
     * exception propagates to whoever emitted.
     */
    override suspend fun emit(value: Either<RoutingFailure, NativeBackToRouteResponse>) {
        val transformedValue = when (value) {
            is Either.Left -> value
            is Either.Right -> {
                val backToRouteResponse = value.rightValue
                // The stitcher gets both the original route and the whole response, and its result
                // replaces only the route field through copy.
                Either.right(
                    backToRouteResponse.copy(
                        route = session.backToRouteStitcher.stitchBackToRoute(
                            options.originalRoute,
                            backToRouteResponse,
                        ),
                    ),
                )
            }
        }

        // Downstream sees the transformed value, never the raw response, so consumers only get
        // stitched routes.
        downstream.emit(transformedValue)
    }
}
