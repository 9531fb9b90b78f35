package com.obsatro.sdk.navigation.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RouteStop
import java.util.UUID
import kotlin.time.Duration

/**
 * Collection of information associated with [RouteStop].
 *
 * @property position Location of the stop in the map.
 * @property remainingTime Time remaining till the vehicle arrives at this stop.
 * @property remainingDistance Distance remaining till the vehicle arrives at this stop.
 * @property remainingTrafficDelay The delay the vehicle is expected to experience due to traffic.
 * @property energyRequired The expected energy required to reach this destination.
 * @property chargingParkUUID A unique ID of a charging park. Not null only for charging stops.
 * @property suggestedCharge The expected energy accumulated at next charging stop along the route.
 * @property sourceType Stop source type.
 */
data class RouteStopInfo(
    val position: GeoPoint,
    val remainingTime: Duration,
    val remainingDistance: Distance,
    val remainingTrafficDelay: Duration,
    val energyRequired: Energy? = null,
    val chargingParkUUID: UUID? = null,
    val suggestedCharge: Energy? = null,
    val sourceType: RouteStop.SourceType,
)
