/*
 * Runs a suspending search and passes its outcome to the continuation callback, which resumes the
 * waiting coroutine.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.SearchOptions

internal class SearchInvocation(
    private val searcher: OfflineSearchService,
    private val options: SearchOptions,
    private val callback: ContinuationSearchCallback
) {
    public suspend fun run() {
        // Suspends until the search returns its Result.
        val result = searcher.search(options)

        result.onSuccess {
            callback.onSuccess(it)
        }

        // Both handlers are attached to the same result, so it must carry only one outcome for the
        // callback to resume once.
        result.onFailure {
            callback.onFailure(it)
        }
    }
}
