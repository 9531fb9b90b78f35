/*
 * Starts one evSearch call with fixed options as a Deferred in whatever CoroutineScope the caller
 * passes.
 */
package com.obsatro.sdk.search.hybrid.infrastructure

import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.ev.EvSearchOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class EvSearchAsyncLambda(
    private val search: Search,
    private val options: EvSearchOptions,
) {

    /**
     * Each call to invoke launches a new async request.
     */
    operator fun invoke(scope: CoroutineScope) = scope.async {
        search.evSearch(options)
    }
}
