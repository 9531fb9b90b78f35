/*
 * Groups a charging stop's charging information, waypoint source type, charging park name and
 * address into one immutable value, where the information and the address may be null.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.location.Address
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.vehicle.ChargingInformation

internal data class ChargingStopInfoWithMetadata(
    val info: ChargingInformation?,
    val waypointType: RouteStop.SourceType,
    val chargingParkName: String,
    val chargingParkAddress: Address?,
)
