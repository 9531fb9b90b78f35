package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The position and radius (in meters) an autocomplete query was biased to.
 */
@Serializable
internal data class GeoBiasJsonModel(
    val position: GeoPointJsonModel,
    val radius: Int? = null,
)
