package com.obsatro.sdk.routing.route.section.traffic

/**
 * The simple category of a [TrafficSection].
 */
public enum class SimpleCategory {
    JAM,
    ROAD_WORK,
    ROAD_CLOSURE,
    OTHER,
}
