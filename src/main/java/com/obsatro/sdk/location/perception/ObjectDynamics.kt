/*
 * Wraps an integer code for how a perceived object moves, with four named constants holding codes
 * 0 to 3.
 */
package com.obsatro.sdk.location.perception

@JvmInline
value class ObjectDynamics private constructor(val value: Int) {

    /**
     * Matching compares the wrapped integer, so any code other than the four constants prints as
     * Invalid.
     */
    override fun toString(): String = when (this) {
        Moving -> "Moving"
        Stationary -> "Stationary"
        Stopped -> "Stopped"
        MovingSlowly -> "MovingSlowly"
        else -> "Invalid"
    }

    companion object {
        val Moving = ObjectDynamics(0)
        val Stationary = ObjectDynamics(1)
        val Stopped = ObjectDynamics(2)
        val MovingSlowly = ObjectDynamics(3)
    }
}
