package com.obsatro.sdk.map.display.gesture.domain

import com.obsatro.sdk.map.display.common.screen.Point

/**
 * The map view was tapped once at [point].
 */
internal data class SingleClickGestureEvent(val point: Point) : GestureEvent()
