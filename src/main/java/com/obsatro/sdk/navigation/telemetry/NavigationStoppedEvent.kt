package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event carrying data before the cessation of the navigation.
 *
 * @property timestamp Event time.
 */
data class NavigationStoppedEvent(
    val timestamp: Long,
) : Event(Consent.Anonymized)
