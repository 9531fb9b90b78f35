/*
 * Ends the session's current operation after a back-to-route failure; no failure value is emitted
 * to the collector and the throwable is not rethrown.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteErrorHandler(
    private val session: OnboardRoutingClient
) {
    suspend fun handle(collector: FlowCollector<Either<RoutingFailure, NativeBackToRouteResponse>>, e: Throwable) {
        session.finishOperation()
    }
}
