package com.obsatro.sdk.hazards.model

import kotlin.jvm.JvmInline

/**
 * The type of the hazard.
 */
@JvmInline
value class HazardType private constructor(private val type: Int) {
    /**
     * Only the eleven companion values print a name. Any other wrapped code prints Invalid,
     * because equality compares the wrapped Int.
     */
    override fun toString(): String = when (this) {
        JamTailWarning -> "JamTailWarning"
        Generic -> "Generic"
        Accident -> "Accident"
        BrokenDownVehicle -> "BrokenDownVehicle"
        SlipperyRoad -> "SlipperyRoad"
        ReducedVisibility -> "ReducedVisibility"
        StrongWind -> "StrongWind"
        ObjectsOnRoad -> "ObjectsOnRoad"
        Roadworks -> "Roadworks"
        BadRoadConditions -> "BadRoadConditions"
        WrongWayDriver -> "WrongWayDriver"
        else -> "Invalid"
    }

    /**
     * Each constant wraps a distinct code from 0 to 10. The when-branches here and the topic
     * mapping in OnlineHazards match on these codes. allHazardTypes builds a new list on every
     * read from a hash set, so its order follows hashing, not declaration order.
     */
    companion object {
        /**
         * The hazard is a jam tail warning.
         */
        val JamTailWarning = HazardType(0)

        /**
         * The hazard is generic.
         */
        val Generic = HazardType(1)

        /**
         * The hazard is an accident.
         */
        val Accident = HazardType(2)

        /**
         * The hazard is a broken down vehicle.
         */
        val BrokenDownVehicle = HazardType(3)

        /**
         * The hazard is a slippery road.
         */
        val SlipperyRoad = HazardType(4)

        /**
         * The hazard is a reduced visibility area.
         */
        val ReducedVisibility = HazardType(5)

        /**
         * The hazard is a strong wind.
         */
        val StrongWind = HazardType(6)

        /**
         * The hazard is an obstacle on the road.
         */
        val ObjectsOnRoad = HazardType(7)

        /**
         * The hazard is roadworks.
         */
        val Roadworks = HazardType(8)

        /**
         * The hazard is bad road conditions.
         */
        val BadRoadConditions = HazardType(9)

        /**
         * The hazard is a wrong way driver.
         */
        val WrongWayDriver = HazardType(10)

        /**
         * The list of hazard types.
         */
        val allHazardTypes: List<HazardType>
            get() =
                hashSetOf(
                    JamTailWarning,
                    Generic,
                    Accident,
                    BrokenDownVehicle,
                    SlipperyRoad,
                    ReducedVisibility,
                    StrongWind,
                    ObjectsOnRoad,
                    Roadworks,
                    BadRoadConditions,
                    WrongWayDriver
                ).toList()
    }
}
