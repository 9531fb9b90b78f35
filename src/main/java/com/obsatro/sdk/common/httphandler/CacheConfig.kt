package com.obsatro.sdk.common.httphandler

import com.obsatro.quantity.Memory
import java.io.File
import kotlin.time.Duration

/**
 * Configuration of the disk cache of an [HttpHandler].
 *
 * @param cacheRoot The directory the cache is kept in.
 * @param sizeLimit The maximum size of the cache; 50 MiB by default.
 * @property cacheDurationFilter How long responses whose URL contains a key stay fresh,
 * overriding their caching headers.
 */
public class CacheConfig(
    cacheRoot: File,
    sizeLimit: Memory = Memory.mebibytes(DEFAULT_SIZE_LIMIT_MIB),
    public val cacheDurationFilter: Map<String, Duration> = emptyMap(),
) {
    /**
     * The directory the cache is kept in.
     */
    public val directory: File = cacheRoot

    /**
     * The maximum size of the cache in bytes.
     */
    public val maxSizeInBytes: Long = sizeLimit.inWholeBytes()

    private companion object {
        private const val DEFAULT_SIZE_LIMIT_MIB = 50
    }
}
