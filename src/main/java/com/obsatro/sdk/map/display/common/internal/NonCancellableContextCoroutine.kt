/*
 * Runs a suspend block in the given context plus NonCancellable. The block then runs to completion
 * even if the caller's coroutine is cancelled.
 */
package com.obsatro.sdk.map.display.common.internal

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class NonCancellableContextCoroutine(
    private val context: CoroutineContext,
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke() {
        withContext(context + NonCancellable) {
            block()
        }
    }
}
