/*
 * Handles a main-route failure only by releasing the OfflineRoutePlanner2 session; neither the
 * throwable, even when null, nor the collector changes that outcome.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.RoutingFailure
import kotlinx.coroutines.flow.FlowCollector

internal class MainRouteErrorHandler(private val session: OfflineRoutePlanner2) {
    suspend fun handle(collector: FlowCollector<Either<RoutingFailure, Route>>, e: Throwable?) {
        session.release()
    }
}
