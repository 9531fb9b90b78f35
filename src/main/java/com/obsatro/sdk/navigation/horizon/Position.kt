package com.obsatro.sdk.navigation.horizon

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoPoint
import kotlin.time.Duration

/**
 * A position of the vehicle on a horizon path, as reported by the vehicle horizon.
 *
 * @property pathId The id of the path the position is on.
 * @property positionId The id of the position.
 * @property horizontalAccuracy The horizontal accuracy of the position.
 * @property horizontalVelocity The horizontal velocity.
 * @property headingDeg The heading.
 * @property mapMatchedPosition The map-matched coordinate.
 * @property offset The offset of the position on its path.
 * @property laneIndex The index of the lane.
 * @property isOnRoad Whether the position is on the road.
 * @property isGnssValidAndUsed Whether a valid GNSS fix was used.
 * @property probability The probability of the position, in percent.
 * @property type How the position was determined.
 * @property lastMeasuredPosition The last measured coordinate.
 * @property lastMeasuredPositionUtcTimestampMs The UTC time of the last measurement, in milliseconds.
 * @property lateralOffset The lateral offset from the road centre.
 * @property relativeHeading The heading relative to the road.
 * @property lastMeasuredPositionAge The age of the last measurement, in ticks.
 * @property mostPreferredPathId The id of the most preferred path.
 * @property defaultHorizonSpeed The speedometer reading.
 * @property estimatedTimeToLastInternalPositionUpdate The path time of the position.
 * @property positionAgeInTicks The time stamp of the position, in ticks.
 */
data class Position(
    val pathId: Int,
    val positionId: Int,
    val horizontalAccuracy: Distance,
    val horizontalVelocity: Speed,
    val headingDeg: Angle,
    val mapMatchedPosition: GeoPoint,
    val offset: Distance,
    val laneIndex: Int,
    val isOnRoad: Boolean,
    val isGnssValidAndUsed: Boolean,
    val probability: Int,
    val type: Type,
    val lastMeasuredPosition: GeoPoint,
    val lastMeasuredPositionUtcTimestampMs: Long,
    val lateralOffset: Distance,
    val relativeHeading: Angle,
    val lastMeasuredPositionAge: Long,
    val mostPreferredPathId: Int,
    val defaultHorizonSpeed: Speed,
    val estimatedTimeToLastInternalPositionUpdate: Duration,
    val positionAgeInTicks: Long,
) {
    /**
     * How a position was determined.
     */
    @JvmInline
    value class Type private constructor(
        @Suppress("unused")
        private val value: Int,
    ) {
        companion object {
            val Invalid = Type(0)

            val MapMatched = Type(1)

            val SoftDR = Type(2)

            val Simulation = Type(3)

            val Fallback = Type(4)
        }
    }
}
