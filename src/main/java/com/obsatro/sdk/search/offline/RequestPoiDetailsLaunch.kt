/*
 * Runs an offline POI details lookup in a new coroutine on the given context and hands the outcome
 * to a weakly held callback. The service is read from the offline search's context and called
 * inside withContext, and its result is captured. Delivery happens only if the coroutine is still
 * active and the callback has not been collected, so a caller that cancels or drops its callback
 * receives nothing.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.offline.internal.OfflineSearchService
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Launches offline request poi details operation and reports its result to the callback,
 * if the callback is still referenced and the launching scope is still active.
 */
@Suppress("FunctionNaming")
internal fun RequestPoiDetailsLaunch(
    coroutineContext: CoroutineContext,
    weakRefToCurrentCallback: WeakReference<Callback<PoiDetailsResponse, SearchFailure>?>,
    offlineSearch: OfflineSearch,
    options: PoiDetailsOptions,
) = CoroutineScope(
    coroutineContext,
).launch {
    val result = withContext(coroutineContext) {
        val service =
            offlineSearch.searchContext.serviceLazy.value
        service.getPoiDetails(options)
    }

    // This is checked after the lookup returns, so cancellation that arrived while the service
    // call ran suppresses the callback.
    if (isActive) {
        val callback = weakRefToCurrentCallback.get()
        if (callback != null) {
            if (result.isSuccess()) {
                callback.onSuccess(result.value())
            }
            if (result.isFailure()) {
                callback.onFailure(result.failure())
            }
        }
    }
}
