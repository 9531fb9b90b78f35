package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The reference to the fuel prices of a gas station, fetched with the additional data request.
 */
@Serializable
internal data class FuelPriceDataSourceJsonModel(
    val id: String,
)
