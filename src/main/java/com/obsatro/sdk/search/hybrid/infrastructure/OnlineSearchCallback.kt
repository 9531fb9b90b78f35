package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback that logs the outcome of the online search during hybrid search
 * and forwards it to [callback].
 */
internal class OnlineSearchCallback(private val callback: Callback<SearchResponse, SearchFailure>) : SearchCallback {

    override fun onSuccess(result: SearchResponse) {
        Logger.i(HybridSearchService::class) {
            "Online search succeeded with ${result.results.size} results"
        }
        // Logging happens before forwarding, so the outcome is recorded even if the forwarded
        // callback throws.
        callback.onSuccess(result)
    }

    override fun onFailure(failure: SearchFailure) {
        Logger.w(HybridSearchService::class) {
            "Online search failed with failure: ${failure.message}."
        }
        // Failures are logged at warning level and successes at info; the failure itself is passed
        // on unchanged.
        callback.onFailure(failure)
    }
}
