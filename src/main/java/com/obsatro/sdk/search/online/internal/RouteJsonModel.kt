package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.Serializable

/**
 * The route of a search along a route: its points in order.
 */
@Serializable
internal data class RouteJsonModel(
    val points: List<GeoPointJsonModel>,
)
