/*
 * Lazy initializer that builds an OfflineSearchService on the session's client, forcing clientLazy
 * to initialize first.
 */
package com.obsatro.sdk.search.offline.internal

internal class ServiceFactory(
    private val owner: OfflineSearchSession
) : () -> OfflineSearchService {

    override operator fun invoke() = OfflineSearchService(owner.clientLazy.value)
}
