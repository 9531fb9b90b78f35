@file:JvmName("RoutePlannerFlowExtensions")

package com.obsatro.sdk.routing.coroutines.flow

import com.obsatro.sdk.routing.BackToRouteCallback
import com.obsatro.sdk.routing.BackToRouteResponse
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Plans routes with the given options and emits each route as soon as it is planned.
 *
 * The flow completes when planning succeeds and fails with a [RoutingException] when planning
 * fails. Cancelling the collection cancels the planning.
 *
 * @param routePlanningOptions The options for the route request.
 */
public fun RoutePlanner.planRouteAsFlow(routePlanningOptions: RoutePlanningOptions): Flow<Route> = callbackFlow {
    val cancellable = planRoute(
        routePlanningOptions,
        object : RoutePlanningCallback {
            override fun onRoutePlanned(route: Route) {
                trySend(route)
            }

            override fun onSuccess(result: RoutePlanningResponse) {
                close()
            }

            override fun onFailure(failure: RoutingFailure) {
                close(RoutingException(failure))
            }
        },
    )
    awaitClose { cancellable.cancel() }
}

/**
 * Plans a route back to the current route and emits it.
 *
 * The flow completes after the route is emitted and fails with a [RoutingException] when planning
 * fails. Cancelling the collection cancels the planning.
 *
 * @param backToRouteOptions The options to describe back to route parameters.
 */
@Suppress("DEPRECATION")
public fun RoutePlanner.backToRouteAsFlow(backToRouteOptions: BackToRouteOptions): Flow<Route> = callbackFlow {
    val cancellable = backToRoute(
        backToRouteOptions,
        object : BackToRouteCallback {
            override fun onSuccess(result: BackToRouteResponse) {
                trySend(result.route)
                close()
            }

            override fun onFailure(failure: RoutingFailure) {
                close(RoutingException(failure))
            }
        },
    )
    awaitClose { cancellable.cancel() }
}
