package com.obsatro.sdk.map.display.gesture.domain

import com.obsatro.sdk.map.display.common.screen.Point

/**
 * The map view was pressed long at [point].
 */
internal data class LongClickGestureEvent(val point: Point) : GestureEvent()
