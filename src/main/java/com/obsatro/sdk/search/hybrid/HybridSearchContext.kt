/*
 * Holds an online, an offline and an optional custom Search plus a network-state provider built
 * from the Context. The first read of searchService.value builds one HybridSearchService from
 * these, and later reads return that same instance.
 */
package com.obsatro.sdk.search.hybrid

import android.content.Context
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.common.networkstate.NetworkStateProviderFactory
import com.obsatro.sdk.search.Search
import com.obsatro.sdk.search.hybrid.infrastructure.HybridSearchService

class HybridSearchContext(
    internal val onlineImplementation: Search,
    internal val offlineImplementation: Search,
    context: Context,
    internal val optionalSearch: Search? = null,
) : AutoCloseable {

    internal val networkStateProvider: NetworkStateProvider = NetworkStateProviderFactory.create(context)
    internal val searchService =
        lazy {
            HybridSearchService(
                networkStateProvider = networkStateProvider,
                onlineImplementation = onlineImplementation,
                offlineImplementation = offlineImplementation,
                customSearch = optionalSearch,
            )
        }

    /**
     * Closes the three Search objects in order; the provider and service are not closed here.
     */
    override fun close() {
        onlineImplementation.close()
        offlineImplementation.close()
        optionalSearch?.close()
    }
}
