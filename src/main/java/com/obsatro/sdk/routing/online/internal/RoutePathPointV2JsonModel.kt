/*
 * Applies DistanceSerializer to every Distance in this file. In the serializable path point, only
 * point is required, and a missing distance or travel time decodes as zero.
 */
@file:UseSerializers(DistanceSerializer::class)

package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.online.common.response.model.GeoPointJsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
internal data class RoutePathPointV2JsonModel(
    val point: GeoPointJsonModel,
    val distance: Distance = Distance.ZERO,
    val travelTimeInSeconds: Int = 0,
)
