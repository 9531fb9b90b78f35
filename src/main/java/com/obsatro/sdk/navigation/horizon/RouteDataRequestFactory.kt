package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleHorizonProvider

/**
 * Converts a [HorizonRoute] into the RouteDataRequest protobuf message that submits the projected
 * route, the map arcs the route runs over, to the vehicle horizon. Offsets are sent in whole
 * centimetres. A route without a projection is sent with no arcs.
 */
internal object RouteDataRequestFactory {
    fun create(horizonRoute: HorizonRoute): VehicleHorizonProvider.RouteDataRequest =
        VehicleHorizonProvider.RouteDataRequest.newBuilder()
            .setRouteId(horizonRoute.horizonRouteId.value)
            .addAllArcs(
                horizonRoute.arcs().map { arc ->
                    VehicleHorizonProvider.RouteArc.newBuilder()
                        .setArcKey(arc.featureId.toLong())
                        .setArcVersion(arc.featureVersion.toLong())
                        .setRouteOffsetCm(arc.offset.inWholeCentimeters())
                        .setRouteEndOffsetCm(arc.endOffset.inWholeCentimeters())
                        .setTailOffsetCm(arc.tailOffset.inWholeCentimeters())
                        .setHeadOffsetCm(arc.headOffset.inWholeCentimeters())
                        .build()
                },
            )
            .setDepartureTailOffsetCm(horizonRoute.departureTailOffset().inWholeCentimeters())
            .setDestinationHeadOffsetCm(horizonRoute.destinationHeadOffset().inWholeCentimeters())
            .build()
}
