/*
 * Decorates a route flow so that each collection passes its routes through the cache-source
 * collector, which posts back-to-route events for cache routes before they reach the caller.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteOnlineOrCacheFlow1(
    private val flow: Flow<Route>,
    private val service: RouteReplannerService,
) : Flow<Route> {
    override suspend fun collect(collector: FlowCollector<Route>) {
        flow.collect(BackToRouteOnlineOrCacheCollector1(collector, service))
    }
}
