package com.obsatro.sdk.map.display.route.domain

/**
 * How a stretch of a route is drawn.
 */
public enum class RouteSectionType {
    REGULAR,
    TUNNEL,
    NON_DRIVABLE,
}
