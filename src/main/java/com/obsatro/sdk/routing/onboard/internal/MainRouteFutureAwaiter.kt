/*
 * Reads the main route future from the planning futures inside use and returns its result as a
 * main route response.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.directions.binding.MainRouteResponse
import com.obsatro.sdk.directions.binding.RoutePlanningFutures

class MainRouteFutureAwaiter(
    private val futures: RoutePlanningFutures
) {
    suspend fun await(): MainRouteResponse {
        return futures.mainRouteFuture.use {
            @Suppress("UNCHECKED_CAST")
            it.get() as MainRouteResponse
        }
    }
}
