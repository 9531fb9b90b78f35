package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * A bounding box given by its top-left and bottom-right corners.
 */
@Serializable
internal data class ViewportJsonModel(
    val topLeft: GeoPointJsonModel,
    val bottomRight: GeoPointJsonModel,
)
