package com.obsatro.sdk.map.display.polygon.infrastructure

import com.obsatro.sdk.location.GeoPoint

internal fun List<GeoPoint>.isCounterClockWiseAndNotEmpty(): Boolean {
    // Shoelace sum: a positive signed area means counter-clockwise order; an empty list sums to 0.
    var directedArea = 0.0
    forEachIndexed { i: Int, point: GeoPoint ->
        val nextPoint = this[(i + 1) % size]
        directedArea += point.longitude * nextPoint.latitude - nextPoint.longitude * point.latitude
    }
    return directedArea > 0
}
