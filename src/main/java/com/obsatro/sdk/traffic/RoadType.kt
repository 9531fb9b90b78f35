package com.obsatro.sdk.traffic

/**
 * Describes the road type of a segment, which can be used to filter data based on RoadType.
 */
@JvmInline
value class RoadType private constructor(private val type: Int) {
    /**
     * Unlike RoadClass, values start at 0: NoSpecial wraps 0 and Boundary wraps 13. The branches
     * therefore cover 0 to 13, and any other wrapped value prints "Invalid RoadType" without the
     * number.
     */
    override fun toString(): String = when {
        // Branches are tried in order and the first equal constant wins. Two constants sharing a
        // wrapped Int would both print the earlier name, and a new constant also needs its own
        // branch here.
        this == NoSpecial -> "NoSpecial"
        this == Ramp -> "Ramp"
        this == Roundabout -> "Roundabout"
        this == Parallel -> "Parallel"
        this == ServiceRoad -> "ServiceRoad"
        this == MainRoad -> "MainRoad"
        this == Square -> "Square"
        this == ServiceAccess -> "ServiceAccess"
        this == PedestrianZone -> "PedestrianZone"
        this == Pedestrian -> "Pedestrian"
        this == RoundaboutInterior -> "RoundaboutInterior"
        this == SlipRoad -> "SlipRoad"
        this == SpecialTrafficFigure -> "SpecialTrafficFigure"
        this == Boundary -> "Boundary"
        else -> "Invalid RoadType"
    }

    /**
     * Companion object representing a list of possible road types.
     */
    companion object {
        /**
         * The road type is represented as a not defined special road.
         */
        val NoSpecial = RoadType(0)

        /**
         * The road type is represented as a ramp.
         */
        val Ramp = RoadType(1)

        /**
         * The road type is represented as a roundabout.
         */
        val Roundabout = RoadType(2)

        /**
         * The road type is represented as a parallel road.
         */
        val Parallel = RoadType(3)

        /**
         * The road type is represented as a service road.
         */
        val ServiceRoad = RoadType(4)

        /**
         * The road type is represented as a main road.
         */
        val MainRoad = RoadType(5)

        /**
         * The road type is represented as a square.
         */
        val Square = RoadType(6)

        /**
         * The road type is represented as a service access.
         */
        val ServiceAccess = RoadType(7)

        /**
         * The road type is represented as a pedestrian zone.
         */
        val PedestrianZone = RoadType(8)

        /**
         * The road type is represented as a pedestrian road.
         */
        val Pedestrian = RoadType(9)

        /**
         * The road type is represented as a roundabout interior.
         */
        val RoundaboutInterior = RoadType(10)

        /**
         * The road type is represented as a slip road.
         */
        val SlipRoad = RoadType(11)

        /**
         * The road type is represented as a special traffic figure.
         */
        val SpecialTrafficFigure = RoadType(12)

        /**
         * The road type is represented as a boundary road.
         */
        val Boundary = RoadType(13)
    }
}
