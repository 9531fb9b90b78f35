/*
 * Models a route stop with a pause time and optional entry points.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import kotlinx.serialization.Serializable

/**
 * An absent pause time decodes as 0 seconds.
 */
@Serializable
internal data class RouteStopJsonModel(
    val pauseTimeInSeconds: Long = 0L,
    val entryPoints: List<GeoPointJsonModel>? = null,
)
