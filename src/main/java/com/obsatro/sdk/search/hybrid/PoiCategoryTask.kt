/*
 * Runs a POI category request on the given coroutine context, suspending there until the
 * coordinator returns, and then passes the result to a weakly held callback.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class PoiCategoryTask(
    private val context: CoroutineContext,
    private val callbackReference: WeakReference<Callback<PoiCategoryResponse, SearchFailure>>,
    private val search: HybridSearch,
    private val options: PoiCategoryOptions
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(context) { PoiCategoryRequest(search, options)() }
        // A cancelled scope means the result is discarded and the callback never hears of it.
        if (scope.isActive) {
            // If the callback was garbage collected, get() yields null and neither onSuccess nor
            // onFailure is called.
            callbackReference.get()?.apply {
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
