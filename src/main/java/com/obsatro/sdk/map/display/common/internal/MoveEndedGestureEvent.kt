/*
 * Gesture event for the end of a move, carrying the inertial offset and duration. Equality and
 * hashing use both fields, so two events with equal values compare equal.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.common.screen.PointF
import com.obsatro.sdk.map.display.gesture.domain.GestureEvent
import kotlin.time.Duration

public class MoveEndedGestureEvent(
    public val inertialOffset: PointF,
    public val duration: Duration,
) : GestureEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveEndedGestureEvent) return false

        if (inertialOffset != other.inertialOffset) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with the multiplier 31, in line with equals.
        var result = inertialOffset.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoveEndedGestureEvent(inertialOffset=$inertialOffset, duration=$duration)"
    }
}
