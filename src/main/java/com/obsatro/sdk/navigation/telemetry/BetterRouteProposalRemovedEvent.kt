package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Internal anonymized event recording why a better-route proposal was withdrawn, and for which
 * route.
 */
internal class BetterRouteProposalRemovedEvent(
    val timestamp: Long,
    val routeId: Long,
    val reason: BetterRouteProposalRemovedReason,
    val distanceToForkPoint: Long,
) : Event(consent = Consent.Anonymized)
