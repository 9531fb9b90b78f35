/*
 * Awaits the back-to-route response held in routeFuture, then closes that future once the response
 * has been read.
 */
package com.obsatro.sdk.routing.onboard.internal

import com.obsatro.sdk.directions.binding.BackToRouteFuture
import com.obsatro.sdk.directions.binding.NativeBackToRouteResponse

internal suspend fun BackToRouteFuture.awaitBackToRouteResponse(): NativeBackToRouteResponse {
    // The use block closes routeFuture when the block exits, whether get returns or throws, and a
    // result of another type makes the cast throw.
    routeFuture.use {
        return it.get() as NativeBackToRouteResponse
    }
}
