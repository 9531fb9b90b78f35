/*
 * Adapts a route flow to a producer channel by sending each emitted route as the right side of an
 * Either. The send suspends while the channel cannot accept it.
 */
package com.obsatro.sdk.navigation.routereplanner.hybrid.application

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class PlanRouteUpdatesCollector(
    private val scope: ProducerScope<Either<RoutePlanningFailureDetails, Route>>,
) : FlowCollector<Route> {
    override suspend fun emit(value: Route) {
        scope.send(value.right())
    }
}
