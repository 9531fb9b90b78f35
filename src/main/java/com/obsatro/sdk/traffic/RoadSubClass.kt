package com.obsatro.sdk.traffic

/**
 * Describes the road sub class of a segment, which can be used to filter data based on RoadSubClass.
 */
@JvmInline
value class RoadSubClass private constructor(private val type: Int) {
    /**
     * Branches compare the wrapped Int against 1 to 4. Anything else, or a new companion constant
     * without its own branch, prints "Invalid RoadSubClass".
     */
    override fun toString(): String = when {
        this == Trunk -> "Trunk"
        this == Primary -> "Primary"
        this == Secondary -> "Secondary"
        this == Tertiary -> "Tertiary"
        else -> "Invalid RoadSubClass"
    }

    /**
     * Companion object representing a list of possible sub road classes.
     */
    companion object {
        /**
         * The road sub class is represented as a trunk.
         */
        val Trunk = RoadSubClass(1)

        /**
         * The road sub class is represented as a primary road.
         */
        val Primary = RoadSubClass(2)

        /**
         * The road sub class is represented as a secondary road.
         */
        val Secondary = RoadSubClass(3)

        /**
         * The road sub class is represented as a tertiary road.
         */
        val Tertiary = RoadSubClass(4)
    }
}
