package com.obsatro.sdk.routing.online.infrastructure.response.model.information

import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import com.obsatro.sdk.routing.online.internal.SummaryJsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A leg of a route of the online routing service. Its geometry comes either as explicit points or
 * as an encoded polyline together with its precision.
 *
 * @property summary The summary of the leg.
 * @property points The points of the leg, or `null` when the polyline is given instead.
 * @property encodedPolyline The encoded polyline of the leg, or `null` when absent.
 * @property polylinePrecision The precision of [encodedPolyline], or `null` when absent.
 */
@Serializable
internal data class RouteLegJsonModel(
    val summary: SummaryJsonModel,
    val points: List<GeoPointJsonModel>? = null,
    val encodedPolyline: String? = null,
    @SerialName("encodedPolylinePrecision")
    val polylinePrecision: Int? = null,
)
