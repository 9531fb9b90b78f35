/*
 * Passes an EV search straight to the hybrid search service, with no coordinator or logging; the
 * cast throws if the service has another type.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.ev.EvSearchOptions
import com.obsatro.sdk.search.ev.EvSearchResponse
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService

internal suspend fun HybridSearch.evSearchWithContext(
    options: EvSearchOptions
): Result<EvSearchResponse, SearchFailure> =
    (searchContext.searchService.value as HybridSearchService)
        .evSearch(options)
