/*
 * Describes a waypoint by source type and supporting point index, with optional charging
 * information.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * WAYPOINT_TYPE is the serial name, used as the type discriminator under polymorphic
 * serialization.
 */
@Serializable
@SerialName(PointWaypoint.WAYPOINT_TYPE)
internal data class PointWaypoint(
    val waypointSourceType: String,
    val supportingPointIndex: Int,
    val chargingInformationJsonModel: ChargingInformationJsonModel? = null,
) {
    companion object {
        const val WAYPOINT_TYPE = "pointWaypoint"
    }
}
