/*
 * Fetches geometry data for the given options on a caller-supplied IO context, then reports the
 * outcome to a weakly held callback on the calling coroutine's context.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.geometrydata.GeometryDataOptions
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun OfflineSearch.notifyGeometryDataCallback(
    ioContext: CoroutineContext,
    callback: WeakReference<Callback<Any, SearchFailure>?>,
    options: GeometryDataOptions,
): Unit = coroutineScope {
    val result = withContext(ioContext) {
        requestGeometryData(options)
    }
    // Delivery is skipped if the scope was cancelled during the fetch, and callback.get() yields
    // null once the referent is collected, so nothing is called then.
    if (isActive) {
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
