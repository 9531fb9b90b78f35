/*
 * Fetches charge point operators on a given coroutine context and hands the outcome to a weakly
 * held callback. The fetch runs inside withContext. Back in the calling coroutine, the result is
 * delivered only when the given scope is still active and the callback still exists. A success
 * goes to onSuccess and a failure goes to onFailure.
 */
package com.obsatro.sdk.search.online

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class ChargePointOperatorsLaunch(
    private val coroutineContext: CoroutineContext,
    private val weakRefToCurrentCallback: WeakReference<Callback<ChargePointOperatorsResponse, SearchFailure>>,
    private val search: OnlineSearch,
    private val options: EVServiceProvidersOptions,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The caller suspends here until ChargePointOperatorsWork returns on coroutineContext.
        val result = withContext(coroutineContext) {
            ChargePointOperatorsWork(search, options).invoke()
        }

        // If the scope has been cancelled by the time the fetch returns, no callback is made.
        if (coroutineScope.isActive) {
            // A collected callback yields null from get(), and the result is silently discarded.
            weakRefToCurrentCallback.get()?.also { callback ->
                if (result.isSuccess()) {
                    callback.onSuccess(result.value())
                }
                if (result.isFailure()) {
                    callback.onFailure(result.failure())
                }
            }
        }
    }
}
