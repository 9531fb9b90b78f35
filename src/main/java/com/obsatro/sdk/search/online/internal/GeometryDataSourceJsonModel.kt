package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The reference to the geometry (polygon) of a result, fetched with the additional data request.
 */
@Serializable
internal data class GeometryDataSourceJsonModel(
    val id: String,
)
