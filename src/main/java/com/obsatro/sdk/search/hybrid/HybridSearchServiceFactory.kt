/*
 * Builds a HybridSearchService from the online and offline implementations, the network state
 * provider and the optional search held in a HybridSearchContext.
 */
package com.obsatro.sdk.search.hybrid

import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService

internal class HybridSearchServiceFactory(
    private val searchContext: HybridSearchContext,
) : () -> HybridSearchService {
    /**
     * Each call creates a new service instance, and optionalSearch is passed in as customSearch.
     */
    override fun invoke(): HybridSearchService {
        return HybridSearchService(
            onlineImplementation = searchContext.onlineImplementation,
            offlineImplementation = searchContext.offlineImplementation,
            networkStateProvider = searchContext.networkStateProvider,
            customSearch = searchContext.optionalSearch,
        )
    }
}
