package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Cache request metric.
 */
public sealed class CacheRequestInfo {
    /**
     * Both variants expose type and status, so callers can read them without matching; only WithId
     * has an id and only WithCount a count.
     */
    abstract val type: MetricInfoType
    abstract val status: CacheRequestState

    /**
     * Defines a cache request when the corresponding ID is available.
     */
    public data class WithId(
        val id: ULong,
        override val type: MetricInfoType,
        override val status: CacheRequestState,
    ) : CacheRequestInfo()

    /**
     * Defines a cache request when lacking the corresponding ID, but aggregating
     * the number of requests.
     */
    public data class WithCount(
        val count: ULong,
        override val type: MetricInfoType,
        override val status: CacheRequestState,
    ) : CacheRequestInfo()
}
