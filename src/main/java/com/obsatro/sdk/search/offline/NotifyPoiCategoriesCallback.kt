/*
 * Follows the same flow as the EV provider notifier, here for POI categories: it fetches and logs
 * through fetchPoiCategoriesLogged on ioContext, then calls the weakly held callback if the scope
 * is still active.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.poicategories.PoiCategoryOptions
import com.obsatro.sdk.search.poicategories.PoiCategoryResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun OfflineSearch.notifyPoiCategoriesCallback(
    ioContext: CoroutineContext,
    callback: WeakReference<Callback<PoiCategoryResponse, SearchFailure>?>,
    options: PoiCategoryOptions,
): Unit = coroutineScope {
    val result = withContext(ioContext) {
        fetchPoiCategoriesLogged(options)
    }
    // This check comes after the switch back from ioContext, so a cancellation during the fetch
    // suppresses both onSuccess and onFailure.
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
