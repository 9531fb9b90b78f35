package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The body of a search within geometries: each geometry is a JSON object with its "type"
 * ("CIRCLE" or "POLYGON") and its shape.
 */
@Serializable
internal data class GeometrySearchRequest(
    val geometryList: List<JsonObject>,
)
