/*
 * Wraps an Int code as a value class; its private constructor leaves the companion constants as
 * the only instances.
 */
package com.obsatro.sdk.routing.route.instruction

/**
 * A road type.
 * @property type the road type.
 */
@JvmInline
value class RoadType private constructor(private val type: Int) {

    /**
     * Matches by the wrapped code; any other code prints Invalid.
     */
    override fun toString(): String =
        when (this) {
            Urban -> "Urban"
            Motorway -> "Motorway"
            ControlledAccess -> "ControlledAccess"
            else -> "Invalid"
        }

    companion object {

        val Urban = RoadType(0)
        val Motorway = RoadType(1)
        val ControlledAccess = RoadType(2)
    }
}
