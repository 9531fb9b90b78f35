/*
 * Finishes the session's current operation on any routing error, emitting nothing and not
 * rethrowing.
 */
package com.obsatro.sdk.routing.onboard.internal

import kotlinx.coroutines.flow.FlowCollector

internal class RoutingErrorHandler(
    private val session: OnboardRoutingClient
) {
    suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        session.finishOperation()
    }
}
