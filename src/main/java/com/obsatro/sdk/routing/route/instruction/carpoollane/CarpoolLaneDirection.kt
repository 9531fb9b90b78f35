/*
 * Wraps an Int in a value class whose private constructor is called only by the four companion
 * constants, 0 to 3, naming entry or exit side of a carpool lane.
 */
package com.obsatro.sdk.routing.route.instruction.carpoollane

@JvmInline
public value class CarpoolLaneDirection private constructor(private val value: Int) {

    /**
     * Matches the wrapped value against each constant; any other Int prints as Invalid.
     */
    override fun toString(): String =
        when (this) {
            EnterOnLeft -> "EnterOnLeft"
            EnterOnRight -> "EnterOnRight"
            ExitOnLeft -> "ExitOnLeft"
            ExitOnRight -> "ExitOnRight"
            else -> "Invalid"
        }

    public companion object {

        public val EnterOnLeft: CarpoolLaneDirection = CarpoolLaneDirection(0)
        public val EnterOnRight: CarpoolLaneDirection = CarpoolLaneDirection(1)
        public val ExitOnLeft: CarpoolLaneDirection = CarpoolLaneDirection(2)
        public val ExitOnRight: CarpoolLaneDirection = CarpoolLaneDirection(3)
    }
}
