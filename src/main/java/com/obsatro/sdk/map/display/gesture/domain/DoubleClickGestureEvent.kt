package com.obsatro.sdk.map.display.gesture.domain

import com.obsatro.sdk.map.display.common.screen.Point

/**
 * The map view was tapped twice at [point].
 */
internal data class DoubleClickGestureEvent(val point: Point) : GestureEvent()
