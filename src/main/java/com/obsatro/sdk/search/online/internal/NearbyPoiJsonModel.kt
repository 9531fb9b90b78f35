package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A POI category found near an EV charging station.
 *
 * @property id The standard category id.
 */
@Serializable
internal data class NearbyPoiJsonModel(
    val id: Int,
)
