package com.obsatro.sdk.navigation.common

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.logging.logger.Logger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Calculator for distances announcements. It calculates distance that the destination will travel in a specific amount of time.
 *
 * @constructor Initializes the AnnouncementDistanceCalculator.
 */
class AnnouncementDistanceCalculator() {
    /**
     * Calculates distance that the destination will travel in the provided duration.
     *
     * @param road The road vehicle is driving.
     * @param duration The duration time to calculate distance.
     * @return Calculated distance.
     */
    fun calculateDistance(
        road: RoadProperties?,
        duration: Duration,
    ): Distance {
        val roadSpeed = calculateRoadSpeed(road)
        Logger.d(TAG) { "Road speed: $roadSpeed duration: $duration road: $road" }
        // Scaled via milliseconds so sub-second parts count, e.g. 50 km/h (about 13.9 m/s) over
        // 1500 ms gives about 20.8 m.
        val result = Distance.meters(roadSpeed.inMetersPerSecond() * duration.inWholeMilliseconds / ONE_SECOND.inWholeMilliseconds)
        Logger.d(TAG) { "Calculated distance: $result" }
        return result
    }

    /**
     * Calculates the speed of the car on the road under the destination.
     * Currently, only urban, motorway, and rural speeds are differentiated.
     *
     * @return Calculated road speed.
     */
    fun calculateRoadSpeed(road: RoadProperties?): Speed {
        // A null road is treated as non-urban with no class, so it always gets the rural speed.
        val isUrban = road?.isUrbanArea ?: false
        val functionalRoadClass = road?.functionalRoadClass
        // Classes 0 and 1 count as motorway; a null class never does.
        val isMotorway = functionalRoadClass != null && functionalRoadClass <= MOTOR_WAY_FUNCTIONAL_CLASS_1
        // Urban is checked first, so an urban road of class 0 or 1 still gets the urban speed.
        return when {
            isUrban -> URBAN_SPEED
            isMotorway -> MOTOR_WAY_SPEED
            else -> RURAL_SPEED
        }
    }

    companion object {
        private const val TAG = "AnnouncementDistanceCalculator"
        private val URBAN_SPEED = Speed.kilometersPerHour(50)
        private val MOTOR_WAY_SPEED = Speed.kilometersPerHour(120)
        private val RURAL_SPEED = Speed.kilometersPerHour(80)
        private val ONE_SECOND = 1.seconds
        const val MOTOR_WAY_FUNCTIONAL_CLASS_0 = 0
        const val MOTOR_WAY_FUNCTIONAL_CLASS_1 = 1
    }
}
