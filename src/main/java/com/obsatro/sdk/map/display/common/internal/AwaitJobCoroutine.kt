/*
 * Suspends the caller until the wrapped deferred job finishes, without reading its result.
 */
package com.obsatro.sdk.map.display.common.internal

import kotlinx.coroutines.Deferred

internal class AwaitJobCoroutine(private val pendingJob: Deferred<*>) {
    suspend fun run() {
        pendingJob.join()
    }
}
