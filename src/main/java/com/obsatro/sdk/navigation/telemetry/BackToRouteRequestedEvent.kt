/*
 * Telemetry event under Consent.Anonymized that records only when a back-to-route was requested.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class BackToRouteRequestedEvent(val timestamp: Long) : Event(Consent.Anonymized)
