/*
 * Delivers EV service-provider results to a callback: the logged fetch runs inside withContext on
 * the given IO context, and the outcome is reported on the calling coroutine's context.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun OfflineSearch.notifyEMobilityServiceProvidersCallback(
    ioContext: CoroutineContext,
    callback: WeakReference<Callback<EMobilityServiceProvidersResponse, SearchFailure>?>,
    options: EVServiceProvidersOptions,
): Unit = coroutineScope {
    // withContext suspends until the fetch finishes, so result is complete before any callback
    // runs.
    val result = withContext(ioContext) {
        fetchEMobilityServiceProvidersLogged(options)
    }
    if (isActive) {
        // A cleared WeakReference yields null, and the response is then dropped without error.
        callback.get()?.apply {
            if (result.isSuccess()) {
                onSuccess(result.value())
            }
            if (result.isFailure()) {
                onFailure(result.failure())
            }
        }
    }
}
