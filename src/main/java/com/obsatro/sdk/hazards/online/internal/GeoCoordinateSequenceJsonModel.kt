/*
 * Serializable list of geo points with an area flag; both keys lack defaults, so decoding requires
 * them.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.hazards.online.infrastructure.response.model.location.GeoPointJsonModel
import kotlinx.serialization.Serializable

@Serializable
internal data class GeoCoordinateSequenceJsonModel(
    val geoCoordinates: List<GeoPointJsonModel>,
    val area: Boolean,
) {
    companion object
}
