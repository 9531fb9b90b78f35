package com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficDataProvider

import com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper.toDomain
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.TrafficDataRequest

/**
 * Converts a TrafficDataByRectangleRequest protobuf message to a TrafficDataRequest object.
 *
 * @receiver The TrafficDataByRectangleRequest protobuf message to convert.
 * @return The converted TrafficDataRequest object.
 */
internal fun TrafficDataProvider.TrafficDataByRectangleRequest.toTrafficRequest(): TrafficDataRequest = TrafficDataRequest(
    requestId = requestId.toUInt(),
    mapAreas = mapAreaList.map { it.toDomain() },
    mapId = mapId.toUInt()
)
