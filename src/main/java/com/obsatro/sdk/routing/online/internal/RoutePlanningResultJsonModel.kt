/*
 * Models a route planning response whose routes are parameterized by their guidance type.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * formatVersion and routes have no defaults, so decoding fails when either is absent; the other
 * two fall back to null.
 */
@Serializable
@SerialName("com.obsatro.sdk.routing.online.infrastructure.response.model.RoutePlanningResultJsonModel")
internal data class RoutePlanningResultJsonModel<T : GuidanceJsonModel>(
    val formatVersion: String,
    val routes: List<FullRouteJsonModel<T>>,
    val roadShieldAtlasReference: String? = null,
    val optimizedWaypoints: List<OptimizedWaypointsJsonModel>? = null,
)
