/*
 * Requests charge point operators on the given coroutine context and reports the result to a
 * weakly held callback. Nothing is reported if the scope has stopped being active or the callback
 * was collected.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.requestChargePointOperatorsLaunch(
    context: CoroutineContext,
    reference: WeakReference<Callback<ChargePointOperatorsResponse, SearchFailure>>,
    search: HybridSearch,
    options: EVServiceProvidersOptions
) {
    // The request function is not suspending, so wrapping it in withContext is what makes it run
    // on the supplied context rather than in the caller's scope.
    val response = withContext(context) { search.requestChargePointOperatorsWithContext(options) }
    if (isActive) {
        reference.get()?.let { callback ->
            if (response.isSuccess()) {
                callback.onSuccess(response.value())
            }
            if (response.isFailure()) {
                callback.onFailure(response.failure())
            }
        }
    }
}
