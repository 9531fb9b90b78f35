/*
 * Mirrors the main-route handler for back-to-route flows: any failure, or a null throwable, leads
 * only to releasing the planner session, with nothing emitted to the collector.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure
import kotlinx.coroutines.flow.FlowCollector

internal class RouteErrorHandler(private val session: OfflineRoutePlanner2) {
    suspend fun handle(collector: FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>>, e: Throwable?) {
        session.release()
    }
}
