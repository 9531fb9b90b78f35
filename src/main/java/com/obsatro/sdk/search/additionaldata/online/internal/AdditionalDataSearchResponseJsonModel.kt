package com.obsatro.sdk.search.additionaldata.online.internal

import kotlinx.serialization.Serializable

/**
 * The response of the additional data endpoint.
 */
@Serializable
internal data class AdditionalDataSearchResponseJsonModel(
    val geometries: List<GeometryJsonModel> = emptyList(),
)
