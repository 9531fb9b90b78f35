/*
 * Queues style loads as a suspend block that waits for the job before it, then maps the service
 * result to the callback: Left to onFailure and Right to onSuccess.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.StyleDescriptor
import com.obsatro.sdk.map.display.style.StyleLoadingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Loads [style] once the style job running before it has finished, and tells [callback] how it
 * went.
 */
internal class LoadStyleCoroutine(
    private val previousJob: Job?,
    private val controller: DefaultStyleController,
    private val style: StyleDescriptor,
    private val callback: StyleLoadingCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Joining first keeps loads in request order, and with no earlier job the load starts at
        // once. join also returns when the earlier job failed or was cancelled.
        previousJob?.join()
        when (val result = controller.styleService.loadStyle(style)) {
            is Either.Left -> callback.onFailure(result.leftValue)
            is Either.Right -> callback.onSuccess()
        }
    }
}
