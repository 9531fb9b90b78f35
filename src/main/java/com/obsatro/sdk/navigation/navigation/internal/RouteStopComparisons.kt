package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.RouteStop

/**
 * Returns whether the [RouteStop]s of a route have the same coordinate when compared pair-wise.
 */
internal fun List<RouteStop>.haveSameCoordinates(other: List<RouteStop>): Boolean {
    // Without this check, zip would stop at the shorter list, and a prefix would compare as equal.
    // Two empty lists count as the same.
    if (size != other.size) {
        return false
    }
    return zip(other).all { (a, b) ->
        a.place.coordinate == b.place.coordinate
    }
}
