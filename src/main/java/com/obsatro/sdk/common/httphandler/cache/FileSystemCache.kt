package com.obsatro.sdk.common.httphandler.cache

import com.obsatro.sdk.common.httphandler.CacheConfig
import kotlin.time.Duration
import okhttp3.Cache

/**
 * Manages the cache of data requested over the network.
 */
public class FileSystemCache(cacheConfig: CacheConfig) : AutoCloseable {
    /**
     * The duration for which the cached content is valid.
     */
    public var cacheDurationFiler: Map<String, Duration> = cacheConfig.cacheDurationFilter

    /**
     * Lazy, so the cache directory is not opened until first use. Closing before any use creates
     * the cache first.
     */
    internal val cache: Cache by lazy {
        // The cache lives in its own subdirectory of the configured directory.
        Cache(cacheConfig.directory.resolve(CACHE_DIR), cacheConfig.maxSizeInBytes)
    }

    override fun close() {
        cache.close()
    }

    private companion object {

        private const val CACHE_DIR = "com.obsatro.sdk.common.httphandler.cache"
    }
}
