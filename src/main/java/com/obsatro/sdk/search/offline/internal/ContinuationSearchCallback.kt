/*
 * Adapts the SearchCallback interface to a suspended coroutine. Each callback resumes the
 * continuation with a success or failure Result, which hands that single value back to the waiting
 * caller.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import com.obsatro.sdk.common.Result as TomTomResult

public class ContinuationSearchCallback(
    private val continuation: CancellableContinuation<TomTomResult<SearchResponse, SearchFailure>>
) : SearchCallback {

    override fun onSuccess(result: SearchResponse) {
        // If the continuation was already cancelled, the resume is dropped. Resuming an already
        // resumed continuation throws, so only one callback may run, once.
        continuation.resume(TomTomResult.success(result))
    }

    override fun onFailure(failure: SearchFailure) {
        continuation.resume(TomTomResult.failure(failure))
    }
}
