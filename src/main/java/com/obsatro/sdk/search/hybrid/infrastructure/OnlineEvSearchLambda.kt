/*
 * A suspend function object that sends an EV search with fixed options to the owner's online
 * engine. It wraps the caller's callback in the logging adapter and returns the engine's
 * Cancellable.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse

internal class OnlineEvSearchLambda(
    private val owner: HybridSearchService,
    private val options: EvSearchOptions,
) : suspend (Callback<EvSearchResponse, SearchFailure>) -> Cancellable {

    /**
     * onlineSearch is looked up on owner at each invocation.
     */
    override suspend fun invoke(callback: Callback<EvSearchResponse, SearchFailure>): Cancellable = owner.onlineSearch.evSearch(
        options = options,
        callback = OnlineEvSearchCallback(callback),
    )
}
