package com.obsatro.sdk.routing.online.common.response.mapper

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel

/**
 * Converts a coordinate of the online routing service into a [GeoPoint].
 */
internal fun GeoPointJsonModel.fromJsonModel(): GeoPoint = GeoPoint(latitude, longitude)
