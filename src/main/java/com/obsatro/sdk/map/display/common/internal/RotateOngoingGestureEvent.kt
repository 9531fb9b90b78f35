package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlin.time.Duration

/**
 * A gesture event representing an ongoing map rotation gesture.
 *
 * This event contains information about the rotation angle delta of the current rotation action.
 *
 * @property rotationDeltaInDegrees The rotation angle delta in degrees.
 * @property focalPoint The focal point of the rotation.
 * @property duration The duration of the rotation, if known.
 *
 */
data class RotateOngoingGestureEvent(
    val rotationDeltaInDegrees: Double,
    val focalPoint: PointF,
    val duration: Duration?,
) : GestureEvent()
