package com.obsatro.sdk.datamanagement.common.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event that holds DataMgmt metrics.
 */
data class MetricEvent(
    /**
     * The list of downloads contains objects of the type [DataTransferInfo] and stores detailed information about the file downloads.
     * If no downloads took place in the given metric event interval, the default empty list is returned.
     */
    val downloads: List<DataTransferInfo> = emptyList(),

    /**
     * The list of uploads contains objects of [DataTransferInfo] with detailed information about the file uploads.
     * If no uploads occured in the interval for this metric event, the default value of an empty list is returned.
     */
    val uploads: List<DataTransferInfo> = emptyList(),

    /**
     * The map internal requests cache information related to memory, disk, and the total number of requests made for map internal data.
     * If no cache requests occurred, the default value of an empty list is returned.
     */
    val requests: List<CacheRequestInfo> = emptyList(),

    /**
     * The data updates list contains the detailed information each time where a transfer takes place and some data changes on the device.
     * If no data updates occurred, the default value of an empty list is returned.
     */
    val dataUpdates: List<DataUpdatedInfo> = emptyList(),

    /**
     * The data corruption list contains the detailed information each time where a data corruption is found on the device.
     * If no data corruptions occurred, the default value of an empty list is returned.
     */
    val dataCorruption: List<DataCorruptionDetectedInfo> = emptyList(),

    /**
     * The cache flush list contains the detailed information about all the requests that are being deleted from the cache.
     * If no cache flush requests occurred, the default value of an empty list is returned.
     */
    val cacheFlush: List<CacheFlushInfo> = emptyList(),

    /**
     * Milliseconds from the Unix epoch (also known as Unix time), which is January 1, 1970, at 00:00 UTC.
     * The system collecting the metrics provides this timestamp.
     */
    val timestamp: Long

) : Event(
    consent = Consent.Pseudonymized
)
