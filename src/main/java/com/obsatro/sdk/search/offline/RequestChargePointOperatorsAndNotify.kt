/*
 * Requests EV charge point operators through runChargePointOperatorsRequest in a supplied
 * coroutine context, then forwards the Result to a weakly held callback while the caller's scope
 * remains active.
 */
package com.obsatro.sdk.search.offline

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Requests EV charge point operators and notifies the assigned [Callback].
 */
internal suspend fun OfflineSearch.requestChargePointOperatorsAndNotify(
    coroutineScope: CoroutineScope,
    coroutineContext: CoroutineContext,
    callbackRef: WeakReference<Callback<ChargePointOperatorsResponse, SearchFailure>>,
    options: EVServiceProvidersOptions,
) {
    // Suspends until the request completes in the given context, and the result is delivered back
    // in the caller's context.
    val result = withContext(coroutineContext) { runChargePointOperatorsRequest(options) }

    // Success and failure are tested separately. When the scope is cancelled or the callback is
    // gone, neither onSuccess nor onFailure runs.
    if (coroutineScope.isActive) callbackRef.get()?.run {
        if (result.isSuccess()) onSuccess(result.value())
        if (result.isFailure()) onFailure(result.failure())
    }
}
