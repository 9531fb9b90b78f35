package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes
import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleHorizonProvider

/**
 * Converts a [HorizonRoute] into the RouteRequest protobuf message that submits the followed
 * route to the vehicle horizon: its id, its length in whole centimetres and its geometry.
 */
internal object RouteRequestFactory {
    fun create(horizonRoute: HorizonRoute): VehicleHorizonProvider.RouteRequest =
        VehicleHorizonProvider.RouteRequest.newBuilder()
            .setRouteId(horizonRoute.horizonRouteId.value)
            .setRouteLengthCm(horizonRoute.routeLength().inWholeCentimeters())
            .setGeometry(
                GeoTypes.Polyline.newBuilder().addAllPoints(
                    horizonRoute.route().geometry.map { point ->
                        GeoTypes.MapPoint.newBuilder()
                            .setLatitudeDeg(point.latitude)
                            .setLongitudeDeg(point.longitude)
                            .build()
                    },
                ),
            )
            .build()
}
