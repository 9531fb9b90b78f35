/*
 * Holds a lane's identifier, its point geometry and an optional progress distance.
 */
package com.obsatro.sdk.map.display.route.domain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

internal data class Lane(
    val id: LaneId,
    val geometry: List<GeoPoint>,
    val progress: Distance?,
)
