/*
 * Models the road surface as one of nine Int-backed value-class constants, codes 0 to 8, which
 * only the companion can create. toString turns each one back into its name.
 */
package com.obsatro.sdk.location.road

/**
 * The surface condition of a road.
 */
@JvmInline
public value class RoadCondition private constructor(private val value: Int) {

    /**
     * The when compares the wrapped Int, so two constants sharing a code would both print the
     * first matching name. The else branch returns an empty string.
     */
    override fun toString(): String = when (this) {
        Sandy -> "Sandy"
        Gravel -> "Gravel"
        Cobblestone -> "Cobblestone"
        Concrete -> "Concrete"
        Asphalt -> "Asphalt"
        Paved -> "Paved"
        Unpaved -> "Unpaved"
        Poor -> "Poor"
        Other -> "Other"
        else -> ""
    }

    public companion object {
        public val Sandy: RoadCondition = RoadCondition(0)
        public val Gravel: RoadCondition = RoadCondition(1)
        public val Cobblestone: RoadCondition = RoadCondition(2)
        public val Concrete: RoadCondition = RoadCondition(3)
        public val Asphalt: RoadCondition = RoadCondition(4)
        public val Paved: RoadCondition = RoadCondition(5)
        public val Unpaved: RoadCondition = RoadCondition(6)
        public val Poor: RoadCondition = RoadCondition(7)
        public val Other: RoadCondition = RoadCondition(8)
    }
}
