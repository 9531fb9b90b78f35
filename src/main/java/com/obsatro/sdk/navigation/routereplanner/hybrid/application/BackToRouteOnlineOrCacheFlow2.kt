/*
 * Decorates a route flow so that each collection passes its routes through the offline-source
 * collector, which posts a success event for offline routes before they reach the caller.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteOnlineOrCacheFlow2(
    private val flow: Flow<Route>,
    private val service: RouteReplannerService,
) : Flow<Route> {
    override suspend fun collect(collector: FlowCollector<Route>) {
        flow.collect(BackToRouteOnlineOrCacheCollector2(collector, service))
    }
}
