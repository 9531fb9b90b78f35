/*
 * A map gesture event for a single click that pairs a screen point with a geographic coordinate.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent

internal data class MapSingleClickGestureEvent(
    val point: Point,
    val coordinate: GeoPoint
) : MapGestureEvent
