package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.Point
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

/**
 * A two-finger tap, anchored at the point between the fingers; it zooms the map out around that
 * point.
 */
internal data class AnchoredGestureEvent(val point: Point) : GestureEvent()
