package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

/**
 * A move gesture began.
 */
internal data object MoveBeginEvent : GestureEvent()
