/*
 * Returns the main route response from the planning futures, closing mainRouteFuture through use
 * after get returns or throws.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.directions.binding.MainRouteResponse
import com.obsatro.sdk.directions.binding.RoutePlanningFutures

internal class AwaitMainRoute(private val futures: RoutePlanningFutures) {
    suspend fun await(): MainRouteResponse = futures.mainRouteFuture.use { result -> result.get() }
}
