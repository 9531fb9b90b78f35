package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure

/**
 * A callback that logs the outcome of the offline search during hybrid search
 * and forwards it to [callback].
 */
internal class OfflineSearchCallback(private val callback: Callback<SearchResponse, SearchFailure>) : SearchCallback {

    override fun onSuccess(result: SearchResponse) {
        Logger.i(HybridSearchService::class) {
            "Offline search succeeded with ${result.results.size} results"
        }
        // Logging happens before forwarding, so the outcome is recorded even if the forwarded
        // callback throws.
        callback.onSuccess(result)
    }

    override fun onFailure(failure: SearchFailure) {
        Logger.w(HybridSearchService::class) {
            "Offline search failed with failure: ${failure.message}."
        }
        // Failures are logged at warning level and successes at info; the failure itself is passed
        // on unchanged.
        callback.onFailure(failure)
    }
}
