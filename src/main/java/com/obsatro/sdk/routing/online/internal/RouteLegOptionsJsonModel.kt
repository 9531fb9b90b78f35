/*
 * Serializable per-leg route options. Every field defaults to null, so any omitted key decodes as
 * null. An encoded polyline is carried together with its precision, alongside supporting points,
 * an optional route stop and avoids.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import kotlinx.serialization.Serializable

@Serializable
internal data class RouteLegOptionsJsonModel(
    val routeType: String? = null,
    val windingness: String? = null,
    val hilliness: String? = null,
    val routeStop: RouteStopJsonModel? = null,
    val supportingPoints: List<GeoPointJsonModel>? = null,
    val encodedPolyline: String? = null,
    val encodedPolylinePrecision: Int? = null,
    val avoids: List<RouteAvoid>? = null,
)
