package com.obsatro.sdk.map.display.visualization.routing.util

import com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle.TrafficIncidentCategoryKey
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficIncidentCategory
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory

/**
 * The style key for this category. Categories without a key of their own use
 * [TrafficIncidentCategoryKey.Unknown].
 */
internal fun SimpleCategory.getTrafficIncidentCategoryKey(): TrafficIncidentCategoryKey = when (this) {
    SimpleCategory.JAM -> TrafficIncidentCategoryKey.Jam
    SimpleCategory.ROAD_WORK -> TrafficIncidentCategoryKey.RoadWorks
    SimpleCategory.ROAD_CLOSURE -> TrafficIncidentCategoryKey.RoadClosed
    SimpleCategory.OTHER -> TrafficIncidentCategoryKey.Unknown
}

/**
 * The traffic incident category that marker visibility is configured by. Categories without one of
 * their own count as [TrafficIncidentCategory.unknown].
 */
internal val SimpleCategory.trafficIncidentCategory: TrafficIncidentCategory
    get() = when (this) {
        SimpleCategory.JAM -> TrafficIncidentCategory.jam
        SimpleCategory.ROAD_WORK -> TrafficIncidentCategory.roadWorks
        SimpleCategory.ROAD_CLOSURE -> TrafficIncidentCategory.roadClosed
        SimpleCategory.OTHER -> TrafficIncidentCategory.unknown
    }
