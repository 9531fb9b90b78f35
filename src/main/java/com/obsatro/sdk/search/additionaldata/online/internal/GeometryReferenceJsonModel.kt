package com.obsatro.sdk.search.additionaldata.online.internal

import kotlinx.serialization.Serializable

/**
 * The reference of a geometry to another one.
 */
@Serializable
internal data class GeometryReferenceJsonModel(
    val id: String,
)
