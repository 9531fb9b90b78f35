/*
 * Optional data source references attached to a search result; any of the five entries absent from
 * the JSON decodes as null.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class AdditionalDataSourcesJsonModel(
    val chargingAvailability: ChargingAvailabilityDataSourceJsonModel? = null,
    val ev: EvdsIdDataSourceJsonModel? = null,
    val geometry: GeometryDataSourceJsonModel? = null,
    val parkingAvailability: ParkingAvailabilityDataSourceJsonModel? = null,
    val fuelPrice: FuelPriceDataSourceJsonModel? = null,
)
