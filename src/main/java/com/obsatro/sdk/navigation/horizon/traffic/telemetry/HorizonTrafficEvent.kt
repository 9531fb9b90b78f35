/*
 * Carries one traffic telemetry record as immutable data, joining the enums of this package with a
 * MapDataSource, a String id and two Long values.
 */
package com.obsatro.sdk.navigation.horizon.traffic.telemetry

import com.obsatro.sdk.navigation.horizon.telemetry.MapDataSource
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Every instance passes Consent.Anonymized to Event, so callers cannot choose another consent
 * level.
 */
internal data class HorizonTrafficEvent(
    val timestamp: Long,
    val id: String,
    val source: HorizonTrafficSource,
    val trafficLocation: TrafficLocation,
    val category: HorizonTrafficCategory,
    val mapDataSource: MapDataSource,
    val routeSource: HorizonTrafficRouteSource,
    val trafficConditionType: TrafficConditionType,
    val ageOnClient: Long
) : Event(Consent.Anonymized)
