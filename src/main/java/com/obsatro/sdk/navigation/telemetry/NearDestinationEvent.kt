package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event carrying data of the journey before arriving near the destination.
 *
 * @property timestamp Event time.
 * @property route Route details.
 */
data class NearDestinationEvent(
    val timestamp: Long,
    val route: RouteInfo,
) : Event(Consent.Pseudonymized)
