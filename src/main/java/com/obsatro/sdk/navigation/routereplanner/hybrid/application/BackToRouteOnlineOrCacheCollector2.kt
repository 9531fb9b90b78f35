/*
 * Forwards every route to the wrapped collector, posting only a back-to-route success event first
 * when the route was computed offline.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.flow.FlowCollector

internal class BackToRouteOnlineOrCacheCollector2(
    private val collector: FlowCollector<Route>,
    private val service: RouteReplannerService,
) : FlowCollector<Route> {
    override suspend fun emit(value: Route) {
        // Unlike the cache case, no requested event is posted here.
        if (value.computationSource is ComputationSource.Offline) {
            service.postBackToRouteSuccessEvent(value.computationSource)
        }
        collector.emit(value)
    }
}
