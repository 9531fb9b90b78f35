/*
 * Runs an e-mobility service providers request on the given coroutine context and hands its
 * outcome to a weakly held callback. invoke must be called from a coroutine: the request runs
 * inside withContext, and the callback is then called back on the caller's context.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class EMobilityServiceProvidersTask(
    private val context: CoroutineContext,
    private val callbackReference: WeakReference<Callback<EMobilityServiceProvidersResponse, SearchFailure>>,
    private val search: HybridSearch,
    private val options: EVServiceProvidersOptions
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(context) { EMobilityServiceProvidersRequest(search, options)() }
        // If the scope was cancelled during the request, the result is dropped without any
        // callback.
        if (scope.isActive) {
            // If the callback was garbage collected, get() returns null and neither onSuccess nor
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
