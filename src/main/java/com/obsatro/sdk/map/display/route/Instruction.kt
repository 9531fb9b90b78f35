package com.obsatro.sdk.map.display.route

import com.obsatro.quantity.Distance
import kotlin.math.max

/**
 * Defines a specific instruction.
 *
 * @property routeOffset The distance to the instruction's start point from the journey's beginning.
 * @property length The length of the instruction.
 * @property combineWithNext When true, this instruction is combined with the next one.
 */
class Instruction(
    val routeOffset: Distance = Distance.ZERO,
    val length: Distance = DEFAULT_MANEUVER_LENGTH,
    val combineWithNext: Boolean = false,
) {
    /**
     * Equality compares all three properties, and a subclass instance never equals an Instruction
     * because the runtime classes must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Instruction
        if (routeOffset != other.routeOffset) return false
        if (length != other.length) return false
        return combineWithNext == other.combineWithNext
    }

    /**
     * Uses the same three fields as equals, so equal instructions always hash alike.
     */
    override fun hashCode(): Int {
        var result = routeOffset.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        return result
    }

    override fun toString(): String =
        "Instruction(routeOffset=$routeOffset, length=$length, combineWithNext=$combineWithNext)"

    companion object {
        /**
         * Default instruction length and the floor for adjustLength: 5 m gives max(15, 20) = 20 m,
         * while 25 m gives 35 m. The input is taken in whole meters.
         */
        val DEFAULT_MANEUVER_LENGTH: Distance = Distance.meters(20.0)

        /**
         * Extends the given length by 10 meters, but never below [DEFAULT_MANEUVER_LENGTH].
         */
        fun adjustLength(length: Distance): Distance =
            Distance.meters(max(length.inWholeMeters() + 10, DEFAULT_MANEUVER_LENGTH.inWholeMeters()))
    }
}
