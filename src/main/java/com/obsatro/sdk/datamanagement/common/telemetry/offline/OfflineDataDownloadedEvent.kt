package com.obsatro.sdk.datamanagement.common.telemetry.offline

import com.obsatro.quantity.Memory
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventConnectionType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import kotlin.time.Duration

/**
 * Reports a download of offline map data.
 *
 * @property id Id of the downloaded item (update region, product or catalog).
 * @property type The kind of data downloaded.
 * @property trigger What caused the download.
 * @property connection The kind of network connection used.
 * @property size The downloaded size.
 * @property duration How long the download took.
 * @property httpResponseCode The HTTP response category, or null if not known.
 * @property timestamp Milliseconds since the Unix epoch.
 */
data class OfflineDataDownloadedEvent(
    val id: ULong,
    val type: MetricInfoType,
    val trigger: MetricEventTriggerType,
    val connection: MetricEventConnectionType,
    val size: Memory,
    val duration: Duration,
    val httpResponseCode: HttpResponseCode?,
    val timestamp: Long,
) : Event(Consent.Anonymized)
