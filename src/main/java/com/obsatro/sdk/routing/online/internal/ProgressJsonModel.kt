/*
 * Holds the travel time, distance and optional battery use up to one point index of a route, with
 * the distance decoded from meters through DistanceSerializer.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import kotlinx.serialization.Serializable

@Serializable
internal data class ProgressJsonModel(
    val pointIndex: Int,
    val travelTimeInSeconds: Int,
    @Serializable(with = DistanceSerializer::class)
    val distanceInMeters: Distance,
    val batteryConsumptionInkWh: Float? = null
) {
    /**
     * The text labels the distance as distance rather than by its property name, and shows it
     * through the Distance value's own toString.
     */
    override fun toString(): String {
        return "ProgressJsonModel(" +
                "pointIndex=$pointIndex, " +
                "travelTimeInSeconds=$travelTimeInSeconds, " +
                "distance=${distanceInMeters}, " +
                "batteryConsumptionInkWh=$batteryConsumptionInkWh" +
                ")"
    }
}
