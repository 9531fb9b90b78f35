/*
 * Holds the hazards found for one request, along with its ids and status. It converts itself to
 * protobuf by placing the mapper's toProto output in the custom part of a common data response.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard

import TomTom.NavKit.VehicleHorizon.Protobuf.CommonProvider
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataResponse
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers.toProto

internal data class HazardResponse(
    val snapshotId: Int,
    val status: Status,
    val mapId: Int,
    val requestId: Int, // rectangle id used to identify particular request
    val hazardData: List<ProjectedHazard>
) : DataResponse {
    override fun toProtobuf(): CommonProvider.CommonDataResponse = CommonProvider.CommonDataResponse.newBuilder()
        .setCustomDataResponse(toProto()).build()

    /**
     * Status wraps a private Int, so callers can only use the three companion values.
     */
    @JvmInline
    value class Status private constructor(private val value: Int) {
        companion object {
            val Success = Status(0)
            val InvalidRequest = Status(1)
            val InvalidResponse = Status(2)
        }
    }
}
