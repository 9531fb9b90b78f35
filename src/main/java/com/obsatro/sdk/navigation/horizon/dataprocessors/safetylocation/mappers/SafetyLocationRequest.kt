package com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.SafetyLocationProvider
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper.toDomain
import com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.SafetyLocationRequest

/**
 * Protobuf int IDs become UInt with the same bits, so -1 arrives as 4294967295u; map areas keep
 * their order.
 */
internal fun SafetyLocationProvider.SafetyLocationByRectanglesRequest.toSafetyLocationRequest() =
    SafetyLocationRequest(
        requestId = this.requestId.toUInt(),
        mapAreas = this.mapAreaList.map {
            it.toDomain()
        },
        mapId = this.mapId.toUInt()
    )
