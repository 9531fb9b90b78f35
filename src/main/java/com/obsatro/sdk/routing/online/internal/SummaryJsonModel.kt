/*
 * Decodes a route or leg summary from JSON. Lengths become Distance values through
 * DistanceSerializer, and times stay whole seconds. Consumption, charging, deviation, arrival and
 * reachability details are optional.
 */
@file:UseSerializers(DistanceSerializer::class)

package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * The property-level SerialName annotations map the lengthInMeters and trafficLengthInMeters keys
 * onto Distance properties. Missing times default to zero, missing lengths to Distance.ZERO, and
 * missing reachableRouteOffsets to an empty list, so a sparse summary still decodes.
 */
@Serializable
@SerialName("Summary")
internal data class SummaryJsonModel(
    @SerialName("lengthInMeters")
    val length: Distance = Distance.ZERO,
    val travelTimeInSeconds: Int = 0,
    val trafficDelayInSeconds: Int = 0,
    @SerialName("trafficLengthInMeters")
    val trafficLength: Distance = Distance.ZERO,
    val noTrafficTravelTimeInSeconds: Int = 0,
    val historicTrafficTravelTimeInSeconds: Int = 0,
    val liveTrafficIncidentsTravelTimeInSeconds: Int = 0,
    val fuelConsumptionInLiters: Float? = null,
    val batteryConsumptionInkWh: Float? = null,
    val deviationDistance: Distance? = null,
    val deviationTime: Int? = null,
    val departureTime: String? = null,
    val deviationPoint: GeoPointJsonModel? = null,
    val arrivalTime: String? = null,
    val remainingChargeAtArrivalInkWh: Float? = null,
    val totalChargingTimeInSeconds: Int? = null,
    val chargingInformationAtEndOfLeg: ChargingInformationJsonModel? = null,
    val reachableRouteOffsets: List<ReachableRouteOffsetJsonModel> = listOf(),
    @Serializable(with = PlanningReasonSerializer::class)
    val planningReason: ReplacementReason? = null,
    val entryPointIndexAtEndOfLeg: Int? = null
) {
    companion object
}
