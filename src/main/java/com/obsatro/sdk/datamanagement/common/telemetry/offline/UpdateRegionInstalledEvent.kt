package com.obsatro.sdk.datamanagement.common.telemetry.offline

import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import kotlin.time.Duration

/**
 * Reports about single offline map region being updated.
 */
data class UpdateRegionInstalledEvent(
    val id: ULong,
    val fromVersion: ULong,
    val toVersion: ULong,
    val trigger: MetricEventTriggerType,
    val error: OfflineMapUpdateErrorCode?,
    val duration: Duration,
    val timestamp: Long,
) : Event(Consent.Anonymized)
