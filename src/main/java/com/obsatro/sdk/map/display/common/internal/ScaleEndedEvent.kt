/*
 * Gesture event carrying the end state of a scale gesture, with value equality over all five
 * fields.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlin.time.Duration

class ScaleEndedEvent(
    val scaleFactor: Double,
    val inertialOffsetX: Float,
    val inertialOffsetY: Float,
    val focalPoint: PointF,
    val duration: Duration,
) : GestureEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleEndedEvent) return false

        // compareTo orders values totally, so NaN equals NaN and 0.0 differs from -0.0, unlike ==.
        // This matches the bit-based hashCode of Double and Float used below.
        if (scaleFactor.compareTo(other.scaleFactor) != 0) return false
        if (inertialOffsetX.compareTo(other.inertialOffsetX) != 0) return false
        if (inertialOffsetY.compareTo(other.inertialOffsetY) != 0) return false
        if (focalPoint != other.focalPoint) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold over the same fields that equals compares, so equal events always
        // hash equally.
        var result = scaleFactor.hashCode()
        result = 31 * result + inertialOffsetX.hashCode()
        result = 31 * result + inertialOffsetY.hashCode()
        result = 31 * result + focalPoint.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String = "ScaleEndedGestureEvent(" +
        "scaleFactor=$scaleFactor, " +
        "inertialOffsetX=$inertialOffsetX, " +
        "inertialOffsetY=$inertialOffsetY, " +
        "focalPoint=$focalPoint, " +
        "duration=$duration" +
        ")"
}
