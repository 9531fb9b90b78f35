/*
 * Bridges suspend operations to callback-style APIs. launch runs the operation in the given
 * context, then passes its Result to notifyCallback, which calls onSuccess or onFailure. The
 * caller gets back a Cancellable that cancels the job. The callback is read through a weak
 * reference.
 */
package com.obsatro.sdk.common.coroutines

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

inline fun <T, U> notifyCallback(
    result: Result<T, U>,
    callback: Callback<T, U>,
) = with(result) {
    // The two checks are independent, so a Result that reports neither success nor failure
    // triggers no callback.
    if (isSuccess()) callback.onSuccess(result.value())
    if (isFailure()) callback.onFailure(result.failure())
}

inline fun <reified T, reified U> CoroutineScope.launch(
    coroutineContext: CoroutineContext,
    callback: Callback<T, U>,
    noinline operation: suspend () -> Result<T, U>,
): Cancellable {
    var currentCallback: Callback<T, U>?
    currentCallback = callback
    val weakRefToCurrentCallback = WeakReference<Callback<T, U>?>(currentCallback)
    val job = launch {
        val result = withContext(coroutineContext) {
            operation()
        }
        // A job that is cancelled through the returned Cancellable skips notification.
        if (isActive) {
            weakRefToCurrentCallback.get()?.let { notifyCallback(result, it) }
        }
    }
    // Drop the strong reference once the job completes so only the weak one remains.
    job.invokeOnCompletion {
        currentCallback = null
    }
    return object : Cancellable {
        override fun cancel() = job.cancel()
    }
}
