/*
 * Fetches POI details through requestPoiDetailsLogged on the given coroutine context, then reports
 * the response or the failure to a weakly held callback. Nothing is delivered if the supplied
 * scope is no longer active or the callback has been garbage collected.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poidetails.PoiDetailsOptions
import com.obsatro.sdk.search.poidetails.PoiDetailsResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun HybridSearch.deliverPoiDetails(
    scope: CoroutineScope,
    coroutineContext: CoroutineContext,
    callbackRef: WeakReference<Callback<PoiDetailsResponse, SearchFailure>>,
    options: PoiDetailsOptions,
) {
    // withContext suspends until the request finishes, and the checks below then run back on the
    // caller's context.
    withContext(coroutineContext) {
        requestPoiDetailsLogged(options)
    }.also { result ->
        if (scope.isActive) {
            callbackRef.get()?.apply {
                if (result.isSuccess()) {
                    onSuccess(result.value())
                }
                if (result.isFailure()) {
                    onFailure(result.failure())
                }
            }
        }
    }
}
