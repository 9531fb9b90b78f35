/*
 * Serves as a lazy initializer: each call wraps the given native client in a new
 * OfflineSearchClient whose skipSecondPass follows useCache.
 */
package com.obsatro.sdk.search.offline.internal

internal class NativeClientFactory(
    private val client: OnboardSearchClient,
    private val useCache: Boolean
) : () -> OfflineSearchClient {

    override operator fun invoke() = OfflineSearchClient(
        nativeClient = client,
        skipSecondPass = useCache
    )
}
