package com.obsatro.sdk.navigation.horizon

import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes
import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleHorizonProvider
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult

/**
 * Converts a [MapMatchingResult] into the PositionInput protobuf message that feeds the vehicle
 * horizon. The timestamp is the raw location's time, the one the provider later compares with the
 * horizon positions. Values the raw location lacks are left unset.
 */
internal object PositionInputFactory {
    fun create(mapMatchingResult: MapMatchingResult): VehicleHorizonProvider.PositionInput {
        val rawLocation = mapMatchingResult.rawLocation
        val matchedLocation = mapMatchingResult.matchedLocation
        val builder = VehicleHorizonProvider.PositionInput.newBuilder()
            .setRawPosition(rawLocation.position.toMapPoint())
            .setTimestampMs(rawLocation.time)
            .setMatchedPosition(matchedLocation.location.position.toMapPoint())
            .setHeadingDeg(matchedLocation.direction.inDegrees())
            .setIsOnRoad(matchedLocation.isOnRoad)
            .setProbability(matchedLocation.probability.inWholePercent().toInt())

        rawLocation.speed?.inMetersPerSecond()?.let(builder::setSpeedMps)
        rawLocation.accuracy?.inMeters()?.let(builder::setHorizontalAccuracyMeters)

        return builder.build()
    }

    private fun GeoPoint.toMapPoint(): GeoTypes.MapPoint =
        GeoTypes.MapPoint.newBuilder()
            .setLatitudeDeg(latitude)
            .setLongitudeDeg(longitude)
            .build()
}
