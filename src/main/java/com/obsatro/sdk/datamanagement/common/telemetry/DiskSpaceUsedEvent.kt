package com.obsatro.sdk.datamanagement.common.telemetry

import com.obsatro.quantity.Memory
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Reports the disk space used by stored data. Values that are not known are null.
 *
 * @property timestamp Milliseconds since the Unix epoch.
 * @property dataType The kind of data stored.
 * @property inCacheSize The size of the data held in the cache.
 * @property onDiskSize The size of the data on disk.
 * @property configuredMaxSize The configured maximum size.
 * @property count The number of stored items.
 */
public data class DiskSpaceUsedEvent(
    public val timestamp: Long,
    public val dataType: MetricInfoType,
    public val inCacheSize: Memory? = null,
    public val onDiskSize: Memory? = null,
    public val configuredMaxSize: Memory? = null,
    public val count: Long? = null,
) : Event(Consent.Anonymized)
