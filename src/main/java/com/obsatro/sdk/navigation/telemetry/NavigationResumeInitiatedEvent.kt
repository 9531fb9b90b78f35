package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/** This event is sent when an attempt to resume navigation on previously active route was initiated. */
data class NavigationResumeInitiatedEvent(
    val timestamp: Long,
) : Event(
    consent = Consent.Anonymized,
)
