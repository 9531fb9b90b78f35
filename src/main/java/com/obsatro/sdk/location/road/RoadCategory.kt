/*
 * Models the road category of a regional speed limit as four Int-backed value-class constants,
 * created only in the companion because the constructor is private.
 */
package com.obsatro.sdk.location.road

/**
 * The category of roads to which a regional speed limit applies.
 */
@JvmInline
public value class RoadCategory private constructor(private val value: Int) {

    /**
     * The else branch is needed for an exhaustive when and returns an empty string.
     */
    override fun toString(): String = when (this) {
        Motorway -> "Motorway"
        ControlledAccess -> "ControlledAccess"
        OutsideUrban -> "OutsideUrban"
        Urban -> "Urban"
        else -> ""
    }

    public companion object {
        public val Motorway: RoadCategory = RoadCategory(0)
        public val ControlledAccess: RoadCategory = RoadCategory(1)
        public val OutsideUrban: RoadCategory = RoadCategory(2)
        public val Urban: RoadCategory = RoadCategory(3)
    }
}
