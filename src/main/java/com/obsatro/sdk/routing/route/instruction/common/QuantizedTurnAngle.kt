package com.obsatro.sdk.routing.route.instruction.common

import kotlin.jvm.JvmInline

/// An enum class representing the possible quantized turn angles a maneuver can have.
@JvmInline
public value class QuantizedTurnAngle private constructor(private val direction: Int) {

    /// Returns the [QuantizedTurnAngle] value as a string.
    public override fun toString(): String = when (this) {
        // "Invalid" is unreachable through the private constructor but needed because the when is
        // not exhaustive.
        GoStraight -> "GoStraight"
        SlightRight -> "SlightRight"
        Right -> "Right"
        SharpRight -> "SharpRight"
        SlightLeft -> "SlightLeft"
        Left -> "Left"
        SharpLeft -> "SharpLeft"
        Back -> "Back"
        else -> "Invalid"
    }

    /**
     * Right turns use codes 1 to 3 and left turns 4 to 6, each from slight to sharp. 0 is straight
     * and 7 is a U-turn.
     */
    public companion object {
        /// Go straight quantized angle
        public val GoStraight: QuantizedTurnAngle = QuantizedTurnAngle(0)

        /// Slight right quantized angle
        public val SlightRight: QuantizedTurnAngle = QuantizedTurnAngle(1)

        /// Right quantized angle
        public val Right: QuantizedTurnAngle = QuantizedTurnAngle(2)

        /// Sharp right quantized angle
        public val SharpRight: QuantizedTurnAngle = QuantizedTurnAngle(3)

        /// Slight left quantized angle
        public val SlightLeft: QuantizedTurnAngle = QuantizedTurnAngle(4)

        /// Left quantized angle
        public val Left: QuantizedTurnAngle = QuantizedTurnAngle(5)

        /// Sharp left quantized angle
        public val SharpLeft: QuantizedTurnAngle = QuantizedTurnAngle(6)

        /// U-turn quantized angle
        public val Back: QuantizedTurnAngle = QuantizedTurnAngle(7)
    }
}
