/*
 * Forwards every route to the wrapped collector, first posting back-to-route requested and success
 * events when the route came from the cache.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteOnlineOrCacheCollector1(
    private val collector: FlowCollector<Route>,
    private val service: RouteReplannerService,
) : FlowCollector<Route> {
    override suspend fun emit(value: Route) {
        if (value.computationSource is ComputationSource.Cache) {
            service.postBackToRouteRequestedEvent()
            // Requested is posted before success, so listeners see the pair in that order.
            service.postBackToRouteSuccessEvent(value.computationSource)
        }
        collector.emit(value)
    }
}
