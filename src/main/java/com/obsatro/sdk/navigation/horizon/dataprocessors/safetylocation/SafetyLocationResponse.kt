/*
 * Holds the answer to a safety-location request (snapshot, map and request ids, a status and the
 * projected locations) and wraps it into a CommonDataResponse using the mapper's SafetyLocation
 * message.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation

import TomTom.NavKit.VehicleHorizon.Protobuf.CommonProvider.CommonDataResponse
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataResponse
import com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.mappers.toProto

data class SafetyLocationResponse(
    val snapshotId: UInt,
    val status: Status,
    val mapId: UInt,
    val requestId: UInt,
    val safetyLocationData: List<ProjectedSafetyLocation>
) : DataResponse {

    /**
     * The constructor is public, so codes other than the two named ones can still be built; the
     * mapper reports those as an invalid request.
     */
    @JvmInline
    value class Status(private val value: Int) {
        companion object {
            val Success = Status(0)
            val InvalidRequest = Status(1)
        }
    }

    override fun toProtobuf(): CommonDataResponse {
        return CommonDataResponse
            .newBuilder()
            .setSafetyLocationResponse(this.toProto())
            .build()
    }
}
