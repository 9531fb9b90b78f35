package com.obsatro.sdk.traffic

/**
 * Describes the road class of a segment, which can be used to filter data based on RoadClass.
 */
@JvmInline
value class RoadClass private constructor(private val type: Int) {
    /**
     * Equality of this value class compares the wrapped Int, so each branch matches exactly one of
     * the values 1 to 6. Any other value prints "Invalid RoadClass" instead of its number. A new
     * companion constant needs a branch here as well.
     */
    override fun toString(): String = when {
        this == Motorway -> "Motorway"
        this == Main -> "Main"
        this == Street -> "Street"
        this == Service -> "Service"
        this == StreetLimited -> "StreetLimited"
        this == Ferry -> "Ferry"
        else -> "Invalid RoadClass"
    }

    /**
     * Companion object representing a list of possible road classes.
     */
    companion object {
        /**
         * The road class is represented as motorway.
         */
        val Motorway = RoadClass(1)

        /**
         * The road class is represented as a main road.
         */
        val Main = RoadClass(2)

        /**
         * The road class is represented as a street.
         */
        val Street = RoadClass(3)

        /**
         * The road class is represented as a service road.
         */
        val Service = RoadClass(4)

        /**
         * The road class is represented as a street with limited access.
         */
        val StreetLimited = RoadClass(5)

        /**
         * The road class is represented as a ferry.
         */
        val Ferry = RoadClass(6)
    }
}
