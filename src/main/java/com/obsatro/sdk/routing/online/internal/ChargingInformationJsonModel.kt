package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The charging stop at the end of a leg of the online routing service.
 */
@Serializable
internal data class ChargingInformationJsonModel(
    val energy: Double,
    val durationInSeconds: Long,
    val chargingParkUuid: String,
    val connectionInfo: ChargingConnectionInfoJsonModel,
    val maxPower: Double? = null,
    val chargingParkName: String? = null,
    val paymentOptions: List<ChargingParkPaymentOptionJsonModel>? = null,
    @Serializable(with = StopOriginSerializer::class)
    val chargingStopType: StopOrigin? = null,
    val chargingParkLocation: ChargingParkLocationJsonModel? = null,
)
