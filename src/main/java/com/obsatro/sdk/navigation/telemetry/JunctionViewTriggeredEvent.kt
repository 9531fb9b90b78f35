package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event fired when raw junction view event was received.
 * @property timestamp The epoch time of the event captured, in milliseconds.
 * @property dataSource It represents the data source of a junction view event.
 */
data class JunctionViewTriggeredEvent(
    val timestamp: Long,
    val dataSource: DataSource? = null,
): Event(consent = Consent.Anonymized)
