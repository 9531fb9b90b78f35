package com.obsatro.sdk.routing.route.instruction.common

import kotlin.jvm.JvmInline

/// An enum class representing the possible turn directions a maneuver can have.
@JvmInline
public value class TurnDirection private constructor(private val direction: Int) {

    /// Returns the [TurnDirection] value as a string.
    public override fun toString(): String = when (this) {
        // The else branch only satisfies the compiler, since the private constructor allows no
        // other codes.
        GoStraight -> "GoStraight"
        BearRight -> "BearRight"
        TurnRight -> "TurnRight"
        SharpRight -> "SharpRight"
        BearLeft -> "BearLeft"
        TurnLeft -> "TurnLeft"
        SharpLeft -> "SharpLeft"
        TurnAround -> "TurnAround"
        else -> "Invalid"
    }

    /**
     * Same layout as QuantizedTurnAngle: right turns use 1 to 3, left turns 4 to 6, straight 0 and
     * turn-around 7.
     */
    public companion object {
        /// Go straight turn direction
        public val GoStraight: TurnDirection = TurnDirection(0)

        /// Bear right turn direction
        public val BearRight: TurnDirection = TurnDirection(1)

        /// Turn right turn direction
        public val TurnRight: TurnDirection = TurnDirection(2)

        /// Sharp right turn direction
        public val SharpRight: TurnDirection = TurnDirection(3)

        /// Bear left turn direction
        public val BearLeft: TurnDirection = TurnDirection(4)

        /// Turn left turn direction
        public val TurnLeft: TurnDirection = TurnDirection(5)

        /// Sharp left turn direction
        public val SharpLeft: TurnDirection = TurnDirection(6)

        /// Turn around turn direction
        public val TurnAround: TurnDirection = TurnDirection(7)
    }
}
