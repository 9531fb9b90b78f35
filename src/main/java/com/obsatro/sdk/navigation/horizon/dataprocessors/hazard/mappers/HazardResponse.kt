/*
 * Converts a hazard response into the protobuf custom-data response used by the vehicle horizon.
 * toProto copies the request, snapshot and map ids, maps the status, and tags the result with the
 * hazard custom-data type id. Each projected hazard becomes one rectangle holding one custom-data
 * entry. That entry carries the serialized hazard payload, a matched location when the map
 * references are unified, and one geometry field chosen by the hazard's location kind. The
 * rectangle's map area comes from the hazard's bounding box.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.mappers

import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes
import TomTom.NavKit.VehicleHorizon.Protobuf.CustomDataOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.CustomDataProvider
import TomTom.NavKit.VehicleHorizon.Protobuf.VersionedArcKeyOuterClass
import com.obsatro.quantity.Distance
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.CustomDataType
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper.toProtobuf
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.HazardPayload
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.HazardResponse
import com.obsatro.sdk.navigation.horizon.dataprocessors.hazard.ProjectedHazard

private fun List<GeoPoint>.toPolygonProtobuf(): GeoTypes.Polygon {
    return GeoTypes.Polygon.newBuilder()
        .addAllPoints(map { it.toProtobuf() })
        .build()
}

private fun List<GeoPoint>.toPolylineProtobuf(): GeoTypes.Polyline {
    return GeoTypes.Polyline.newBuilder()
        .addAllPoints(map { it.toProtobuf() })
        .build()
}

private fun ProjectedHazard.toProtobuf(): CustomDataProvider.CustomDataResponse.CustomDataRectangle {
    val customDataBuilder = CustomDataOuterClass.CustomData.newBuilder().apply {
        payload = HazardPayload.serialize(hazard)
        (geoMapReferences.mapReferences as? UnifiedMapReferences)?.let {
            addMatchedLocations(it.toProtobuf())
        }

        // Only the geometry field that matches the location kind is set: point for a spot,
        // polyline for a linear hazard, polygon for an area.
        when (val hazardLocation = hazard.location) {
            is HazardLocation.Spot -> {
                point = hazardLocation.coordinate.toProtobuf()
            }

            is HazardLocation.Linear -> {
                polyline = hazardLocation.coordinates.toPolylineProtobuf()
            }

            is HazardLocation.Area -> {
                polygon = hazardLocation.area.coordinates.toPolygonProtobuf()
            }
        }
    }

    return CustomDataProvider.CustomDataResponse.CustomDataRectangle.newBuilder().apply {
        addCustomData(customDataBuilder.build())
        // The rectangle's map area is the projected hazard's bounding box, not the hazard geometry
        // itself.
        mapArea = boundingBox.toProtobuf()
    }.build()
}

/**
 * Builds one versioned arc key per reference, in list order. The tail offset comes from the first
 * reference and the head offset from the last, so together they bound the whole chain. references
 * must be non-empty, since first() and last() throw on an empty list. Offsets are cut to whole
 * centimetres, then to Int, so 1.5 m becomes 150.
 */
private fun UnifiedMapReferences.toProtobuf(): CustomDataOuterClass.MatchedLocationReference {
    val arcKeys = references.map { reference ->
        VersionedArcKeyOuterClass.VersionedArcKey.newBuilder()
            .setArcKey(reference.featureReference.featureId.toLong())
            .setUpdateRegionVersionId(reference.featureReference.featureVersion.toLong())
            .build()
    }
    return CustomDataOuterClass.MatchedLocationReference.newBuilder()
        .setTailOffsetCm(references.first().tailOffset.inWholeCentimeters().toInt())
        .setHeadOffsetCm(references.last().headOffset.inWholeCentimeters().toInt())
        .addAllArcKeys(arcKeys)
        .build()
}

internal fun HazardResponse.toProto(): CustomDataProvider.CustomDataResponse {
    val response = CustomDataProvider.CustomDataResponse.newBuilder()
        .setRequestId(requestId)
        .setSnapshotId(snapshotId)
        .setStatus(
            when (status) {
                HazardResponse.Status.Success -> CustomDataProvider.CustomDataResponse.TStatus.ESuccess
                // Any status other than Success and InvalidRequest is reported as
                // EInvalidResponse.
                HazardResponse.Status.InvalidRequest -> CustomDataProvider.CustomDataResponse.TStatus.EInvalidRequest
                else -> CustomDataProvider.CustomDataResponse.TStatus.EInvalidResponse
            },
        )
        .setMapId(mapId)
        .addAllCustomDataRectangles(hazardData.map { it.toProtobuf() })
        .setCustomDataTypeId(CustomDataType.HAZARD.id)
        .build()
    return response
}
