/*
 * Telemetry event that pairs the current and proposed route info with a timestamp and is sent
 * under anonymized consent.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

data class BetterRouteProposalEvent(
    val currentRouteInfo: RouteInfo,
    val proposedRouteInfo: RouteInfo,
    val timestamp: Long,
) : Event(consent = Consent.Anonymized)
