/*
 * Builds the protobuf SafetyLocation message from a SafetyLocationResponse. Its ids are narrowed
 * from UInt back to Int and its Status is mapped to TStatus. Each ProjectedSafetyLocation becomes
 * a SafetyLocationEntry whose path is taken from its unified map references, with each reference
 * turned into a PathElement. Lengths and offsets are sent in whole centimetres and speed limits in
 * whole km/h.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.PathElementOuterClass.PathElement
import TomTom.NavKit.VehicleHorizon.Protobuf.SafetyLocationEntryOuterClass.SafetyLocationEntry
import TomTom.NavKit.VehicleHorizon.Protobuf.SafetyLocationProvider.SafetyLocation
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper.toProtobuf
import com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.ProjectedSafetyLocation
import com.obsatro.sdk.navigation.horizon.dataprocessors.safetylocation.SafetyLocationResponse
import com.obsatro.sdk.safetylocations.model.SafetyLocationType

internal fun SafetyLocationResponse.toProto(): SafetyLocation =
    SafetyLocation.newBuilder()
        .setRequestId(requestId.toInt())
        .setSnapshotId(snapshotId.toInt())
        .setStatus(
            when (status) {
                SafetyLocationResponse.Status.Success -> SafetyLocation.TStatus.EStatusSuccess
                SafetyLocationResponse.Status.InvalidRequest -> SafetyLocation.TStatus.EStatusInvalidRequest
                else -> SafetyLocation.TStatus.EStatusInvalidRequest
            }
        )
        .setMapId(mapId.toInt())
        .addAllSafetyLocation(safetyLocationData.convert())
        .build()

internal fun List<ProjectedSafetyLocation>.convert(): List<SafetyLocationEntry> =
    this.map { projectedSafetyLocation ->
        val unifiedReferences = projectedSafetyLocation.geoMapReferences.mapReferences as UnifiedMapReferences
        SafetyLocationEntry.newBuilder()
            .setCombinedId(projectedSafetyLocation.safetyLocation.id.toString())
            .setStartLocation(projectedSafetyLocation.safetyLocation.startLocation.toProtobuf())
            .setEndLocation(projectedSafetyLocation.safetyLocation.endLocation.toProtobuf())
            .setBoundingBox(projectedSafetyLocation.boundingBox.toProtobuf())
            .setType(projectedSafetyLocation.safetyLocation.type.toCameraType())
            .setMaxLegalSpeedKmH((projectedSafetyLocation.safetyLocation.speedLimit?.inWholeKilometersPerHour()?.toInt() ?: -1))
            .setWarningDistanceCm(0)
            .addAllLocationPath(unifiedReferences.references.map { it.toProtobuf() })
            .setStartOffsetCm((unifiedReferences.references.first().tailOffset.inWholeCentimeters().toInt()))
            .setEndOffsetCm((unifiedReferences.references.last().headOffset.inWholeCentimeters().toInt()))
            .build()
    }

/**
 * Any type not listed here falls back to ECameraTypeInvalid.
 */
internal fun SafetyLocationType.toCameraType() = when (this) {
    SafetyLocationType.MobileSpeedCamera -> SafetyLocationEntry.CameraType.ECameraTypeMobile
    SafetyLocationType.SpeedEnforcementZone -> SafetyLocationEntry.CameraType.ECameraTypeSpeedEnforcementZone
    SafetyLocationType.FixedSpeedCamera -> SafetyLocationEntry.CameraType.ECameraTypeSpeedEnforcement
    SafetyLocationType.RedLightCamera -> SafetyLocationEntry.CameraType.ECameraTypeTrafficLight
    SafetyLocationType.RedLightSpeedCamera -> SafetyLocationEntry.CameraType.ECameraTypeFixedSpeedAndTrafficLight
    SafetyLocationType.AverageSpeedZone -> SafetyLocationEntry.CameraType.ECameraTypeAverageSpeed
    SafetyLocationType.RestrictionCamera -> SafetyLocationEntry.CameraType.ECameraTypeRestrictedArea
    SafetyLocationType.DangerZone -> SafetyLocationEntry.CameraType.ECameraTypeFixedDangerZone
    SafetyLocationType.LikelyMobileZone -> SafetyLocationEntry.CameraType.ECameraTypeMobileZone
    SafetyLocationType.RiskZone -> SafetyLocationEntry.CameraType.ECameraTypeMobileRiskZone
    else -> SafetyLocationEntry.CameraType.ECameraTypeInvalid
}

/**
 * The feature id and version are converted to Long, while the length is truncated to whole
 * centimetres and then narrowed to Int.
 */
private fun UnifiedMapReference.toProtobuf(): PathElement =
    PathElement.newBuilder()
        .setArcKey(this.featureReference.featureId.toLong())
        .setLength(this.length.inWholeCentimeters().toInt())
        .setUpdateRegionVersionId(this.featureReference.featureVersion.toLong())
        .build()
