/*
 * Answers repeated requests for the same URL from an InMemoryCache and fills that cache from
 * responses coming back up the chain. intercept checks the request's no-store flag first. It then
 * returns a copy of a valid stored entry, or proceeds and hands the result to storeData. storeData
 * saves the response or, on a 304, refreshes the headers of the stored entry.
 */
package com.obsatro.sdk.common.httphandler

import com.obsatro.sdk.common.httphandler.cache.InMemoryCache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Handle the caching in memory [Interceptor].
 */
internal class CachingInterceptor(
    private val inMemoryCache: InMemoryCache = InMemoryCache(),
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // A no-store request skips both lookup and storage, so loads made with allowCaching set to
        // false always go on down the chain.
        if (request.cacheControl.noStore) {
            return chain.proceed(request)
        } else {
            // The lookup key is the URL alone, so the request's method and headers play no part in
            // matching.
            val cachedResponse: Response? = inMemoryCache.getData(request.url)
            // The returned copy has no networkResponse and carries the stored response as its
            // cacheResponse, which lets callers above tell that it came from the cache.
            cachedResponse?.takeIf { it.isValid() }?.let { validCacheResponse ->
                return validCacheResponse
                    .clone()
                    // keep cache response
                    .newBuilder()
                    // remove existing network and cache responses
                    .cacheResponse(null)
                    .networkResponse(null)
                    // add cache response
                    .cacheResponse(
                        validCacheResponse.cacheResponse?.clone()
                            ?: validCacheResponse.networkResponse?.clone(),
                    )
                    .build()
            }
            // The response itself goes back up the chain and only a clone of it is stored.
            return chain.proceed(request)
                .also { storeData(it) }
        }
    }

    private fun storeData(response: Response) {
        if (response.isFailure) { return }
        // If not modified, then we already have the cache stored.
        if (response.code != 304) {
            inMemoryCache.saveData(response.request.url, response.clone())
        } else {
            inMemoryCache.getData(response.request.url)?.let { oldResponse ->
                val newResponse: Response = oldResponse.clone()
                    .newBuilder()
                    .headers(response.headers)
                    .build()
                inMemoryCache.saveData(response.request.url, newResponse)
            }
        }
    }
}
