package com.obsatro.sdk.traffic

import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId

/**
 * Map-matched traffic events result.
 *
 * @property mapVersion Version of the map that was used to map match the traffic events.
 * @property trafficEvents List of map-matched traffic events.
 */
data class MapMatchedTrafficEventsResult internal constructor(
    val mapVersion: GlobalMapVersionId,
    val trafficEvents: List<MapMatchedTrafficEvent>
)
