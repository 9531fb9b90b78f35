package com.obsatro.sdk.map.display.common.internal

import kotlinx.coroutines.Deferred

/**
 * Suspends until the given deferred has completed.
 *
 * @param deferred The deferred to wait for.
 */
class DeferredJoinCoroutine(
    private val deferred: Deferred<*>
) {
    /**
     * Unlike await, join returns normally even when the deferred failed or was cancelled.
     */
    suspend operator fun invoke() = deferred.join()
}
