package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlin.time.Duration

/**
 * Scale ongoing gesture event.
 *
 * @property focalPoint The focal point in the current state.
 * @property scaleFactor The scale factor of two fingers change.
 * @property duration The duration of the gesture.
 */
data class ScaleOngoingGestureEvent(val focalPoint: PointF, val scaleFactor: Double, val duration: Duration) :
    GestureEvent()
