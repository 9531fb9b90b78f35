package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse

/**
 * Holds options until invoked. owner.offlineSearch is read on each invoke.
 */
internal class OfflineEvSearchLambda(
    private val owner: HybridSearchService,
    private val options: EvSearchOptions,
) {

    /**
     * Returns whatever evSearch returns, wrapping callback for logging.
     */
    operator fun invoke(callback: Callback<EvSearchResponse, SearchFailure>) = owner.offlineSearch.evSearch(
        options = options,
        callback = OfflineEvSearchCallback(callback),
    )
}
