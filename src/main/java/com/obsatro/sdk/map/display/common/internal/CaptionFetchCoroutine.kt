package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.copyright.CopyrightsFetchingCallback
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Fetches the copyright caption in [context] and hands the result to the weakly referenced
 * callback.
 */
internal class CaptionFetchCoroutine(
    private val context: CoroutineContext,
    private val callbackRef: WeakReference<CopyrightsFetchingCallback?>,
    private val service: DefaultCopyrightsController,
) {
    /**
     * The result is dropped when [scope] is no longer active or the callback has been collected.
     */
    suspend fun dispatch(scope: CoroutineScope) {
        val result = withContext(context) { CopyrightsFetchCoroutine(service)() }
        if (scope.isActive) {
            val callback = callbackRef.get() ?: return
            if (result.isSuccess()) callback.onSuccess(result.value())
            if (result.isFailure()) callback.onFailure(result.failure())
        }
    }
}
