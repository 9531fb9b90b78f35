package com.obsatro.sdk.navigation.horizon.dataprocessors.traffic

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataRequest

/**
 * Represents traffic data request.
 *
 * @property requestId Identifier of the request.
 * @property mapAreas Areas to be requested.
 * @property mapId Identifier of the map.
 */
internal data class TrafficDataRequest(
    val requestId: UInt,
    val mapAreas: List<GeoBoundingBox>,
    val mapId: UInt,
) : DataRequest
