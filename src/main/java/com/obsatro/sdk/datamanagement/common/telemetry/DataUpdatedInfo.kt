package com.obsatro.sdk.datamanagement.common.telemetry

import kotlin.time.Duration

/**
 * Describes an update of data on the device.
 *
 * @property dataType The kind of data updated.
 * @property updateCount The number of updated items.
 * @property blockedByReaders How long the update waited for readers of the data.
 * @property timeToApply How long applying the update took.
 */
public data class DataUpdatedInfo(
    val dataType: MetricInfoType,
    val updateCount: Int,
    val blockedByReaders: Duration,
    val timeToApply: Duration,
)
