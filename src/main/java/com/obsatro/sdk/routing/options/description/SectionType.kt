package com.obsatro.sdk.routing.options.description

import com.obsatro.sdk.routing.common.ExperimentalImportantRoadStretchSectionApi

/**
 * Represents the type of a section.
 */
@JvmInline
public value class SectionType private constructor(private val value: Int) {

    /**
     * Only codes that have a branch here print by name, and any other code prints "Invalid". A new
     * type therefore needs its own branch to print its name.
     */
    override fun toString(): String =
        when (value) {
            // Branches follow code order from 0 upward. The order does not change the result while
            // codes stay distinct, because the first matching branch wins.
            CarTrain.value -> "CarTrain"
            Country.value -> "Country"
            Ferry.value -> "Ferry"
            Motorway.value -> "Motorway"
            Pedestrian.value -> "Pedestrian"
            TollRoad.value -> "TollRoad"
            TollVignette.value -> "TollVignette"
            Traffic.value -> "Traffic"
            VehicleRestricted.value -> "VehicleRestricted"
            Tunnel.value -> "Tunnel"
            Carpool.value -> "Carpool"
            Urban.value -> "Urban"
            Lanes.value -> "Lanes"
            SpeedLimit.value -> "SpeedLimit"
            RoadShields.value -> "RoadShields"
            Unpaved.value -> "Unpaved"
            LowEmissionZone.value -> "LowEmissionZone"
            // Toll (17) is a separate code from TollRoad (5) and TollVignette (6), so each prints
            // and compares as its own type.
            Toll.value -> "Toll"
            else -> "Invalid"
        }

    /**
     * Codes run consecutively from 0 in declaration order, from CarTrain 0 through
     * ImportantRoadStretch 18. The constructor is private, so these constants are the only values.
     * Each code must stay unique, because equality of two SectionType values compares only the
     * wrapped Int.
     */
    public companion object {
        /**
         * Section part of the route only if the route is calculated with the car-train vehicle.
         */
        public val CarTrain: SectionType = SectionType(0)

        /**
         * Section containing details for each country traveled in the calculated route.
         */
        public val Country: SectionType = SectionType(1)

        /**
         * Section that is travelled by ferry in the calculated route.
         */
        public val Ferry: SectionType = SectionType(2)

        /**
         * Section that is travelled by motorway in the calculated route.
         */
        public val Motorway: SectionType = SectionType(3)

        /**
         * Section that cannot be driven in the vehicle, and needs to be traversed by some other means of transport.
         */
        public val Pedestrian: SectionType = SectionType(4)

        /**
         * Section containing details about stretches of road with tolls in the calculated route.
         */
        public val TollRoad: SectionType = SectionType(5)

        /**
         * Section with additional information for each vignette/toll way.
         */
        public val TollVignette: SectionType = SectionType(6)

        /**
         * Section with additional information for each road category and travel times in free-flow conditions and
         * current traffic.
         */
        public val Traffic: SectionType = SectionType(7)

        /**
         * Section whose majority is restricted under prevailing vehicle dimension restrictions (maximum height, width,
         * length, axle weight as well as hazardous materials).
         */
        public val VehicleRestricted: SectionType = SectionType(8)

        /**
         * Section containing information about tunnels usage in the calculated route.
         */
        public val Tunnel: SectionType = SectionType(9)

        /**
         * Section part of the route only if the route was calculated with carpool.
         */
        public val Carpool: SectionType = SectionType(10)

        /**
         * Section containing information for each part of the route traveled on urban or rural roads.
         */
        public val Urban: SectionType = SectionType(11)

        /**
         * Section containing the number of lanes for a stretch of a route in both the driving directions.
         */
        public val Lanes: SectionType = SectionType(12)

        /**
         * Section containing the changes in the speed limit along a route.
         */
        public val SpeedLimit: SectionType = SectionType(13)

        /**
         * Section containing the road shield information for a stretch of a route.
         */
        public val RoadShields: SectionType = SectionType(14)

        /**
         * Section containing the driving surface information for a stretch of a route.
         */
        public val Unpaved: SectionType = SectionType(15)

        /**
         * Section containing low emission zone information for a stretch of a route.
         */
        public val LowEmissionZone: SectionType = SectionType(16)

        /**
         * Section containing information about stretches of the road tolled by vehicle class.
         */
        public val Toll: SectionType = SectionType(17)

        /**
         * Section containing important road stretches in the calculated route.
         */
        @ExperimentalImportantRoadStretchSectionApi
        public val ImportantRoadStretch: SectionType = SectionType(18)
    }
}
