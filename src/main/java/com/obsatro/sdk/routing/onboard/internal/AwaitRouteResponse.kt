/*
 * Returns the native back-to-route response held by the inner routeFuture, which use closes
 * whether get succeeds or throws.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.directions.binding.BackToRouteFuture
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse

internal class AwaitRouteResponse(private val future: BackToRouteFuture) {
    suspend fun await(): NativeBackToRouteResponse =
        future.routeFuture.use { routeFuture -> routeFuture.get() }
}
