package com.obsatro.sdk.navigation.horizon.dataprocessors.common

import TomTom.NavKit.VehicleHorizon.Protobuf.CommonProvider

/**
 * The answer to a [DataRequest], sent back to the horizon engine.
 */
interface DataResponse {
    /**
     * Converts the response to the message sent to the horizon engine.
     */
    fun toProtobuf(): CommonProvider.CommonDataResponse
}
