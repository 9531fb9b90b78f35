package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlin.time.Duration

/**
 * Rotate ended gesture.
 *
 * @param focalPoint The focal point of the rotation.
 * @param rotationDeltaInDegrees The rotation in degrees.
 * @param duration The duration of the gesture.
 */
internal class RotateEndedGestureEvent(
    val focalPoint: PointF,
    val rotationDeltaInDegrees: Double,
    val duration: Duration,
) : GestureEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RotateEndedGestureEvent) return false

        if (focalPoint != other.focalPoint) return false
        // Double.compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode, which keeps equal events hashing alike.
        if (rotationDeltaInDegrees.compareTo(other.rotationDeltaInDegrees) != 0) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * This uses the same three fields as equals, combined with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = focalPoint.hashCode()
        result = 31 * result + rotationDeltaInDegrees.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String =
        "RotateEndedGestureEvent(focalPoint=$focalPoint, rotationDeltaInDegrees=$rotationDeltaInDegrees, duration=$duration)"
}
