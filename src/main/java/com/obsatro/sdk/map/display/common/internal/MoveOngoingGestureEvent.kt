/*
 * Gesture event carrying the screen-space offset of a single drag step.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent

internal data class MoveOngoingGestureEvent(
    val delta: PointF,
) : GestureEvent()
