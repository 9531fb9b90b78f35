/*
 * Wraps a UInt code for the outcome of a cache request, with named constants 0 through 4. The
 * constructor is public, so any other code can be built too.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * States for cache requests.
 */
@JvmInline
public value class CacheRequestState(public val value: UInt) {
    override fun toString(): String {
        val name = when (this) {
            NotCached -> "NotCached"
            CachedNotExpired -> "CachedNotExpired"
            CachedExpired -> "CachedExpired"
            Other -> "Other"
            // Unknown also covers values without a named constant.
            else -> "Unknown"
        }
        // For example, CacheRequestState(7u) prints as Unknown(value=7), and the Unknown constant
        // prints as Unknown(value=0).
        return "$name(value=$value)"
    }

    public companion object {
        public val Unknown: CacheRequestState = CacheRequestState(0u)
        public val NotCached: CacheRequestState = CacheRequestState(1u)
        public val CachedNotExpired: CacheRequestState = CacheRequestState(2u)
        public val CachedExpired: CacheRequestState = CacheRequestState(3u)
        public val Other: CacheRequestState = CacheRequestState(4u)
    }
}
