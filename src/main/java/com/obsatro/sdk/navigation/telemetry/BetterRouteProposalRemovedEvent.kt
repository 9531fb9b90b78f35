/*
 * Records that a better-route proposal for one route was removed, with the reason and the distance
 * to the fork point.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * This is not a data class, so instances compare by identity and have no generated copy.
 */
internal class BetterRouteProposalRemovedEvent(
    val timestamp: Long,
    val routeId: RouteId,
    val reason: BetterRouteProposalRemovedReason,
    val distanceToForkPoint: Distance,
) : Event(consent = Consent.Anonymized)
