/*
 * Reads a native future's result inside use and returns it as a back-to-route Either of failure or
 * response.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.directions.binding.Future
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse
import com.obsatro.sdk.routing.RoutingFailure

class FutureAwaiter(
    private val future: Future<*>
) {
    suspend fun await(): Either<RoutingFailure, NativeBackToRouteResponse> {
        return future.use {
            // Because of erasure, only the raw Either type is checked here.
            @Suppress("UNCHECKED_CAST")
            it.get() as Either<RoutingFailure, NativeBackToRouteResponse>
        }
    }
}
