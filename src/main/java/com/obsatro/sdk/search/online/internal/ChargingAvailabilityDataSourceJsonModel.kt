package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The reference to the charging availability data of an EV charging station, fetched with the additional data request.
 */
@Serializable
internal data class ChargingAvailabilityDataSourceJsonModel(
    val id: String,
)
