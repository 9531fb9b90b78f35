package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The street name of an important road stretch section of the online routing service.
 */
@Serializable
internal data class ImportantRoadStretchStreetNameJsonModel(
    val name: String,
)
