package com.obsatro.sdk.location.perception.lane

/**
 * Represents a road classification.
 */
@JvmInline
public value class RoadType private constructor(public val value: Int) {
    /**
     * Only 0 through 5 have names. Any other value prints "Invalid". Add a branch for any new
     * constant.
     */
    override fun toString(): String =
        when (value) {
            Motorway.value -> "Motorway"
            Expressway.value -> "Expressway"
            LowerCapacity.value -> "LowerCapacity"
            City.value -> "City"
            Tunnel.value -> "Tunnel"
            Bridge.value -> "Bridge"
            else -> "Invalid"
        }

    /**
     * The values are a single classification, not bit flags, so a road has exactly one type.
     * Tunnel and Bridge are therefore exclusive with Motorway or City. Equality compares the raw
     * value.
     */
    public companion object {
        /** A road type representing a highway type road. */
        public val Motorway: RoadType = RoadType(0)

        /** A road type representing an expressway type road. */
        public val Expressway: RoadType = RoadType(1)

        /** A road type representing a lower capacity (i.e. less busy) highway road. */
        public val LowerCapacity: RoadType = RoadType(2)

        /** A road type representing a city road. */
        public val City: RoadType = RoadType(3)

        /** A road type representing a road in a tunnel. */
        public val Tunnel: RoadType = RoadType(4)

        /** A road type representing a road on a bridge. */
        public val Bridge: RoadType = RoadType(5)
    }
}
