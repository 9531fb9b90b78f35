package com.obsatro.sdk.map.display.location.domain

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point

/**
 * The location marker was tapped at [point] on the screen, which is [position] on the map.
 */
internal data class LocationMarkerClicked(
    val point: Point,
    val position: GeoPoint,
) : LocationEvent
