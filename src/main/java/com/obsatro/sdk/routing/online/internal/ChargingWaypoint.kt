/*
 * Links a waypoint index to the charging park id there.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class ChargingWaypoint(
    val waypointIndex: Int,
    val chargingParkId: String,
)
