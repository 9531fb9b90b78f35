/*
 * Request for safety locations in a list of map areas; the processor copies requestId and mapId
 * unchanged into its response.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataRequest

data class SafetyLocationRequest(
    val requestId: UInt,
    val mapAreas: List<GeoBoundingBox>,
    val mapId: UInt
): DataRequest
