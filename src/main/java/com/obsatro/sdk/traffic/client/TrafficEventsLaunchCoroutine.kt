/*
 * Queries traffic events inside one bounding box on the supplied context. Then, back in the
 * caller's coroutine, it passes the result to a callback reached through a weak reference.
 */
package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.traffic.TrafficError
import com.obsatro.sdk.traffic.TrafficEventsResult
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class TrafficEventsLaunchCoroutine(
    private val coroutineContext: CoroutineContext,
    private val currentCallbackRef: WeakReference<Callback<TrafficEventsResult, TrafficError>?>,
    private val client: TrafficClient,
    private val boundingBox: GeoBoundingBox,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(coroutineContext) { TrafficEventsLaunchBlock(client, boundingBox).invoke() }
        // If the scope is cancelled or the callback is no longer reachable, the result is dropped
        // silently. Success and failure are tested separately.
        if (scope.isActive) {
            currentCallbackRef.get()?.also {
                if (result.isSuccess()) {
                    it.onSuccess(result.value())
                }
                if (result.isFailure()) {
                    it.onFailure(result.failure())
                }
            }
        }
    }
}
