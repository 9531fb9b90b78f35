package com.obsatro.sdk.map.display.common.internal

/**
 * The kinds of route markers, written as the "type" property of their GeoJSON features.
 */
internal enum class RouteMarkerType {
    DEPARTURE,
    DESTINATION,
}
