/*
 * Defines a telemetry event that records a waypoint's arrival state with a timestamp and the
 * active route, and passes Consent.Anonymized to the Event base class.
 */
package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * waypointArrivalDetail may be null.
 */
public data class WaypointArrivalStateChangedEvent(
    public val timestamp: Long,
    public val waypoint: RouteStopInfo,
    public val activeRoute: RouteInfo,
    public val arrivalState: WaypointArrivalState,
    public val waypointArrivalDetail: WaypointArrivalDetail?,
) : Event(Consent.Anonymized)
