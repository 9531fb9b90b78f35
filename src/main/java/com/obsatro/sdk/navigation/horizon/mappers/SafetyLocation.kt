/*
 * Converts a protobuf path safety location message into a SafetyLocationAttribute, rebuilding the
 * start, end and bounding-box points as GeoPoints and the speed and warning distance as typed
 * quantities. The public extension assembles the attribute and hands the camera type to the
 * private enum mapper. A raw value of -1 in either the speed or the distance field means the value
 * is absent and becomes null.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.PathSafetyLocationOuterClass.PathSafetyLocation
import com.obsatro.quantity.Distance.Companion.centimeters
import com.obsatro.quantity.Speed.Companion.kilometersPerHour
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.attributes.SafetyLocationAttribute

@Suppress("DEPRECATION")
internal fun PathSafetyLocation.toSafetyLocationAttribute(): SafetyLocationAttribute {
    // The message gives the box by its bottom-left and top-right corners, but GeoBoundingBox takes
    // top-left and bottom-right, so the corners are recombined. Top-left takes the latitude of
    // top-right and the longitude of bottom-left. For example, bottomLeft (52.0, 4.0) and topRight
    // (52.5, 4.5) give top-left (52.5, 4.0).
    val topLeftGeoPoint = GeoPoint(
        latitude = boundingBox.topRight.latitudeDeg,
        longitude = boundingBox.bottomLeft.longitudeDeg
    )
    // Bottom-right mirrors this: the same example gives (52.0, 4.5).
    val bottomRightGeoPoint = GeoPoint(
        latitude = boundingBox.bottomLeft.latitudeDeg,
        longitude = boundingBox.topRight.longitudeDeg
    )
    // Only -1 is treated as missing; 0 and any other value are converted. For example,
    // maxLegalSpeedKmH 50 becomes 50 km/h, and warningDistanceCm 30000 becomes 30000 cm.
    return SafetyLocationAttribute(
        combinedId,
        startLocation = GeoPoint(startLocation.latitudeDeg, startLocation.longitudeDeg),
        endLocation = GeoPoint(endLocation.latitudeDeg, endLocation.longitudeDeg),
        boundingBox = GeoBoundingBox(topLeftGeoPoint, bottomRightGeoPoint),
        type = type.toSafetyLocationType(),
        speedLimit = if (maxLegalSpeedKmH == -1) null else maxLegalSpeedKmH.kilometersPerHour(),
        recommendedWarningDistance = if (warningDistanceCm == -1) null else warningDistanceCm.centimeters(),
        isZone = isZone
    )
}

/**
 * A when expression over the enum with no else branch, so every CameraType constant needs a branch
 * here or the code stops compiling. Most constants map to the SDK type of the same meaning.
 */
@Suppress("CyclomaticComplexMethod")
private fun PathSafetyLocation.CameraType.toSafetyLocationType(): SafetyLocationAttribute.Type = when (this) {
    PathSafetyLocation.CameraType.ECameraTypeUnspecified -> SafetyLocationAttribute.Type.Unspecified
    PathSafetyLocation.CameraType.ECameraTypeMobile -> SafetyLocationAttribute.Type.Mobile
    PathSafetyLocation.CameraType.ECameraTypeSpeedEnforcement -> SafetyLocationAttribute.Type.SpeedEnforcement
    PathSafetyLocation.CameraType.ECameraTypeTrafficLight -> SafetyLocationAttribute.Type.TrafficLight
    PathSafetyLocation.CameraType.ECameraTypeAverageSpeed -> SafetyLocationAttribute.Type.AverageSpeed
    PathSafetyLocation.CameraType.ECameraTypeRestrictedArea -> SafetyLocationAttribute.Type.RestrictedArea
    PathSafetyLocation.CameraType.ECameraTypeBlackspot -> SafetyLocationAttribute.Type.BlackSpot
    // Railway and DangerousArea have no SDK type of their own and collapse into Unspecified, so
    // callers cannot tell them apart from an unspecified camera.
    PathSafetyLocation.CameraType.ECameraTypeRailway -> SafetyLocationAttribute.Type.Unspecified
    PathSafetyLocation.CameraType.ECameraTypeDangerousArea -> SafetyLocationAttribute.Type.Unspecified
    PathSafetyLocation.CameraType.ECameraTypeFixedDangerZone -> SafetyLocationAttribute.Type.FixedDangerZone
    PathSafetyLocation.CameraType.ECameraTypeMobileRiskZone -> SafetyLocationAttribute.Type.MobileRiskZone
    PathSafetyLocation.CameraType.ECameraTypeFixedCertifiedZone -> SafetyLocationAttribute.Type.FixedCertifiedZone
    PathSafetyLocation.CameraType.ECameraTypeBusLane -> SafetyLocationAttribute.Type.BusLane
    PathSafetyLocation.CameraType.ECameraTypeLaneViolation -> SafetyLocationAttribute.Type.LaneViolation
    PathSafetyLocation.CameraType.ECameraTypeTrafficInformationCollection -> SafetyLocationAttribute.Type.TrafficInformationCollection
    PathSafetyLocation.CameraType.ECameraTypeMobileZone -> SafetyLocationAttribute.Type.MobileZone
    PathSafetyLocation.CameraType.ECameraTypeSpeedEnforcementZone -> SafetyLocationAttribute.Type.SpeedEnforcementZone
    PathSafetyLocation.CameraType.ECameraTypeFixedSpeedAndTrafficLight -> SafetyLocationAttribute.Type.FixedSpeedAndTrafficLight
}
