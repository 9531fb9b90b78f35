package com.obsatro.sdk.common.httphandler.cache

import android.util.LruCache
import okhttp3.HttpUrl
import okhttp3.Response

/**
 * Least-recently-used store of responses by URL, limited by the total size of their bodies.
 *
 * @param maxSizeInBytes The maximum total body size.
 */
internal class InMemoryCacheStore(maxSizeInBytes: Int) : LruCache<HttpUrl, Response>(maxSizeInBytes) {
    /**
     * A response counts with its body size, and at least 1, so responses without a body are
     * limited too.
     */
    override fun sizeOf(key: HttpUrl, value: Response): Int =
        (value.peekBody(Long.MAX_VALUE).contentLength()).coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
}
