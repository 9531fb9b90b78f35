package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event
import java.util.UUID

/**
 * Reported under Consent.Anonymized; as a data class, equality also compares the timestamp and
 * every list element.
 */
public data class RouteManuallyActivatedEvent(
    val timestamp: Long,
    val newRouteId: RouteId,
    val newRouteChargingParkUuids: List<UUID>,
    val activationReasons: List<RouteManuallyActivatedReason>,
    val projectedStateOfChargeLowerThanRequired: Boolean,
) : Event(Consent.Anonymized)
