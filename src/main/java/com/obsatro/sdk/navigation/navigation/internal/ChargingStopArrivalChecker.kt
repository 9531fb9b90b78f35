/*
 * Reports whether the newest entry in the active route's waypoint status history is an arrival at
 * a waypoint with charging information; any missing link in that chain yields false.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.arrival.WaypointState

internal fun NavigationSnapshot.isChargingStopArrived(): Boolean {
    val waypointArrivalStatus = tripSnapshot?.activeRoute?.waypointStatusHistory?.lastOrNull()
        ?: return false
    return waypointArrivalStatus.state == WaypointState.Arrived &&
        waypointArrivalStatus.waypoint.chargingInformation != null
}
