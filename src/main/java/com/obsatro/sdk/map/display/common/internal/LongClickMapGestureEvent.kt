package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.domain.MapGestureEvent

/**
 * A long press on the map at [point], which is [coordinate] on the map.
 */
internal data class LongClickMapGestureEvent(
    val point: Point,
    val coordinate: GeoPoint,
) : MapGestureEvent
