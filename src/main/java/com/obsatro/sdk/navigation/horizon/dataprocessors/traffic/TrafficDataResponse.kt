package com.obsatro.sdk.navigation.horizon.dataprocessors.traffic

import TomTom.NavKit.VehicleHorizon.Protobuf.CommonProvider

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.DataResponse
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.mappers.toProto

import kotlin.jvm.JvmInline

/**
 * Represents the response containing traffic data.
 *
 * @property snapshotId Identifier of the snapshot.
 * @property status Status of the traffic data response.
 * @property mapId Identifier of the map.
 * @property requestId Identifier of the request.
 * @property projectedTrafficData Map of geographic bounding boxes to projected traffic data.
 */
internal data class TrafficDataResponse(
    val snapshotId: UInt,
    val status: Status,
    val mapId: UInt,
    val requestId: UInt,
    val projectedTrafficData: Map<GeoBoundingBox, List<ProjectedTrafficData>>
) : DataResponse {

    /**
     * Inline wrapper over an Int code. The constructor is public, so codes other than the two
     * named below can also be built.
     */
    @JvmInline
    value class Status(private val value: Int) {
        companion object {
            val Success = Status(0)
            val InvalidRequest = Status(1)
        }
    }

    /**
     * Only the traffic event response field of the common envelope is set; it is filled by
     * converting this whole response.
     */
    override fun toProtobuf(): CommonProvider.CommonDataResponse =
        CommonProvider.CommonDataResponse.newBuilder()
            .setTrafficEventResponse(toProto())
            .build()
}
