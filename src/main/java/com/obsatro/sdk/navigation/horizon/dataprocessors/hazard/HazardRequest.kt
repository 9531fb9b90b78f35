package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataRequest

/**
 * Request for hazards in one or more areas; requestId and mapId are echoed back in the
 * HazardResponse.
 */
internal data class HazardRequest(
    val requestId: Int, // rectangle id used to identify particular request
    val mapAreas: List<GeoBoundingBox>, //list of rectangular areas to request hazards
    val mapId: Int, // map area id used to identify particular subscription
) : DataRequest
