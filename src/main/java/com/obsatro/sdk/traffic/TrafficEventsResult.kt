package com.obsatro.sdk.traffic

import com.obsatro.sdk.location.GeoBoundingBox

/**
 * The traffic events found in a bounding box.
 *
 * @property trafficEvents The traffic events.
 * @property boundingBox The bounding box that was requested.
 */
data class TrafficEventsResult(
    val trafficEvents: List<TrafficEvent>,
    val boundingBox: GeoBoundingBox
)
