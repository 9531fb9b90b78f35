/*
 * Models the type of a road as one of fourteen Int-backed value-class constants, codes 0 to 13,
 * created only in the companion because the constructor is private. toString names each constant
 * and is used wherever the type is printed, such as inside the generated toString of a data class
 * holding it.
 */
package com.obsatro.sdk.location.road

/**
 * The type of a road, derived from its form of way.
 */
@JvmInline
public value class RoadType private constructor(private val value: Int) {

    /**
     * Branches are checked in order by Int equality. The else branch keeps the when exhaustive and
     * gives an empty string.
     */
    override fun toString(): String = when (this) {
        Regular -> "Regular"
        Ramp -> "Ramp"
        Roundabout -> "Roundabout"
        Parallel -> "Parallel"
        Service -> "Service"
        Main -> "Main"
        Square -> "Square"
        ServiceAccess -> "ServiceAccess"
        PedestrianZone -> "PedestrianZone"
        Pedestrian -> "Pedestrian"
        RoundaboutInterior -> "RoundaboutInterior"
        Slip -> "Slip"
        SpecialTrafficFigure -> "SpecialTrafficFigure"
        Boundary -> "Boundary"
        else -> ""
    }

    /**
     * A new road type needs an unused code here and its own branch in toString.
     */
    public companion object {
        public val Regular: RoadType = RoadType(0)
        public val Ramp: RoadType = RoadType(1)
        public val Roundabout: RoadType = RoadType(2)
        public val Parallel: RoadType = RoadType(3)
        public val Service: RoadType = RoadType(4)
        public val Main: RoadType = RoadType(5)
        public val Square: RoadType = RoadType(6)
        public val ServiceAccess: RoadType = RoadType(7)
        public val PedestrianZone: RoadType = RoadType(8)
        public val Pedestrian: RoadType = RoadType(9)
        public val RoundaboutInterior: RoadType = RoadType(10)
        public val Slip: RoadType = RoadType(11)
        public val SpecialTrafficFigure: RoadType = RoadType(12)
        public val Boundary: RoadType = RoadType(13)
    }
}
