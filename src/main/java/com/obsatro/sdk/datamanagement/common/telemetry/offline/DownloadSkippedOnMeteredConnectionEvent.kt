package com.obsatro.sdk.datamanagement.common.telemetry.offline

import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Reports an update region download skipped because only a metered connection was available.
 *
 * @property id Id of the update region.
 * @property minAge The minimum region age, in months, from which metered downloads are allowed.
 * @property updateRegionServerTimestamp Server timestamp of the update region.
 * @property updateRegionAge Age of the installed update region, in months.
 * @property sizeInBytes Size of the skipped download.
 * @property trigger What caused the download.
 * @property timestamp Milliseconds since the Unix epoch.
 */
data class DownloadSkippedOnMeteredConnectionEvent(
    val id: ULong,
    val minAge: Int,
    val updateRegionServerTimestamp: Long,
    val updateRegionAge: Int,
    val sizeInBytes: Long,
    val trigger: MetricEventTriggerType,
    val timestamp: Long,
) : Event(Consent.Anonymized)
