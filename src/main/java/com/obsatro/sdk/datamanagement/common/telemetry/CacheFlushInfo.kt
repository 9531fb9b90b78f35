package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Cache flush metric.
 */
public data class CacheFlushInfo(
    val count: Int,
    val sizeInBytes: Long,
    val reason: CacheFlushReasonType,
    val cacheType: CacheFlushType,
)
