package com.obsatro.sdk.map.gesture.models

import kotlin.time.Duration

/**
 * What a move gesture reports. While the move goes on, [x] and [y] are the pixels the focus moved
 * since the previous report; at its end they are the focus velocity in pixels per second.
 *
 * @property time Time since the gesture's first touch.
 */
public data class MoveGestureInfo(
    public val x: Float,
    public val y: Float,
    public val time: Duration,
)
