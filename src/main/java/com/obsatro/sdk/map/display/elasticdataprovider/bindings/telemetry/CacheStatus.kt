package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestState

/** Represents the current cache status */
internal enum class CacheStatus(val cacheRequestState: CacheRequestState) {
    /** Data not available in cache */
    NOT_CACHED(CacheRequestState.notCached),

    /** Data available in cache and it's not expired */
    CACHED_NOT_EXPIRED(CacheRequestState.cachedNotExpired),

    /** Data available in cache and it's already expired */
    CACHED_EXPIRED(CacheRequestState.cachedExpired),

    /** Other cache status */
    OTHER_CACHE_STATUS(CacheRequestState.other)
}
