package com.obsatro.sdk.common.httphandler.cache

import com.obsatro.quantity.Memory
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * Manages the cache of data requested over the network.
 *
 * @param cacheSize The maximum size of the cache.
 */
public class InMemoryCache(cacheSize: Memory = DEFAULT_CACHE_SIZE) {

    /**
     * The store is sized in bytes as an Int.
     */
    private val cache = InMemoryCacheStore(cacheSize.inWholeBytes().toInt())

    /**
     * Returns the data for the given [HttpUrl]
     *
     * @param uri The [HttpUrl] associated with the request.
     */
    public fun getData(uri: HttpUrl): Response? = cache[uri]

    /**
     * Adds the data for the given [HttpUrl].
     *
     * @param uri The [HttpUrl] associated with the request.
     * @param data The data to be cached.
     */
    public fun saveData(uri: HttpUrl, data: Response): Response? = cache.put(uri, data)

    private companion object {

        // 5 MiB is 5 × 1024 × 1024 = 5,242,880 bytes.
        private val DEFAULT_CACHE_SIZE = Memory.mebibytes(5)
    }
}
