package com.obsatro.sdk.location.poi.ev

import com.obsatro.sdk.location.AlphaExposeEvdsIdApi
import com.obsatro.sdk.location.BetaEMobilityServiceProviderApi

/**
 * An EV charging park: its charging stations, operators and the service providers accepted there.
 *
 * @property chargingStations the charging stations.
 * @property chargePointOperators the operators of the charging points.
 * @property eMobilityServiceProviders the e-mobility service providers accepted for payment.
 * @property evdsId EVDS identifier of the park, or `null`.
 */
@OptIn(BetaEMobilityServiceProviderApi::class, AlphaExposeEvdsIdApi::class)
public data class ChargingPark(
    val chargingStations: List<ChargingStation>,
    val chargePointOperators: Set<ChargePointOperator> = emptySet(),
    val eMobilityServiceProviders: Set<EMobilityServiceProvider> = emptySet(),
    val evdsId: EvdsId? = null,
)
