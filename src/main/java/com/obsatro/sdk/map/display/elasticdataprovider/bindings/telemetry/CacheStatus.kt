package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestState

/** Represents the current cache status */
internal enum class CacheStatus(val cacheRequestState: CacheRequestState) {
    /** Data not available in cache */
    NOT_CACHED(CacheRequestState.NotCached),

    /** Data available in cache and it's not expired */
    CACHED_NOT_EXPIRED(CacheRequestState.CachedNotExpired),

    /** Data available in cache and it's already expired */
    CACHED_EXPIRED(CacheRequestState.CachedExpired),

    /** Other cache status */
    OTHER_CACHE_STATUS(CacheRequestState.Other)
}
