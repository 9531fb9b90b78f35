@file:JvmName("HazardRequestKt")

package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.CustomDataProvider
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper.toDomain
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.HazardRequest

/**
 * Request id and map id are copied unchanged; map areas are converted one by one, keeping their
 * order.
 */
internal fun CustomDataProvider.CustomDataRequest.toHazardsRequest(): HazardRequest =
    HazardRequest(
        requestId = requestId,
        mapAreas = mapAreasList.map { it.toDomain() },
        mapId = mapId,
    )
