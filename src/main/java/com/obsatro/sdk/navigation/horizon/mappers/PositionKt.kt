/*
 * Converts a protobuf path position into the SDK Position, wrapping raw numbers in quantity types
 * by the unit named in each source field. Accuracy and lateral offset are meters, velocity and
 * speedometer reading are meters per second, and headings are degrees. The path offset is
 * centimeters, and path time is seconds turned into a Duration. For example, offsetCm 1250 becomes
 * a 12.5 m offset. Tick counts, ids, lane index, probability and the UTC timestamp pass through
 * unconverted, and the position type goes through convertPositionType.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.HorizonPosition
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.Position
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Convert vehicle horizon position to sdk [Position].
 *
 * @return [Position]
 */
@Suppress("LongMethod")
fun HorizonPosition.PathPosition.toPosition(): Position = Position(
    pathId = this.pathId,
    positionId = this.positionId,
    horizontalAccuracy = Distance.meters(this.horizontalAccuracyMeters),
    horizontalVelocity = Speed.metersPerSecond(this.horizontalVelocityMps),
    headingDeg = Angle.degrees(this.headingDeg),
    mapMatchedPosition = GeoPoint(
        latitude = this.mapMatchedPosition.latitudeDeg,
        longitude = this.mapMatchedPosition.longitudeDeg,
    ),
    offset = Distance.centimeters(this.offsetCm),
    laneIndex = this.laneIndex,
    isOnRoad = this.isOnRoad,
    isGnssValidAndUsed = this.isGnssValidAndUsed,
    probability = this.probability,
    type = this.pathPositionType.convertPositionType(),
    lastMeasuredPosition = GeoPoint(
        latitude = this.lastMeasuredPosition.latitudeDeg,
        longitude = this.lastMeasuredPosition.longitudeDeg,
    ),
    lastMeasuredPositionUtcTimestampMs = this.lastMeasuredPositionUtcTimestampMs,
    lateralOffset = Distance.meters(this.lateralOffsetMeters),
    relativeHeading = Angle.degrees(this.relativeHeadingDeg),
    lastMeasuredPositionAge = positionAgeTicks,
    mostPreferredPathId = mostPreferredPathId,
    defaultHorizonSpeed = Speed.metersPerSecond(speedometerReadingMps),
    estimatedTimeToLastInternalPositionUpdate = pathTimeSeconds.toDuration(DurationUnit.SECONDS),
    positionAgeInTicks = timestampTicks,
)

/**
 * Maps each protobuf position type to the Position.Type of the same name. The when has no else
 * branch, so it must stay exhaustive, and a new enum constant stops compilation until it gets a
 * branch here.
 */
@Suppress("CyclomaticComplexMethod") // when structure
private fun HorizonPosition.PathPosition.PathPositionType.convertPositionType() =
    when (this) {
        HorizonPosition.PathPosition.PathPositionType.EInvalid -> Position.Type.Invalid
        HorizonPosition.PathPosition.PathPositionType.EMapMatched -> Position.Type.MapMatched
        HorizonPosition.PathPosition.PathPositionType.ESoftDR -> Position.Type.SoftDR
        HorizonPosition.PathPosition.PathPositionType.ESimulation -> Position.Type.Simulation
        HorizonPosition.PathPosition.PathPositionType.EFallback -> Position.Type.Fallback
    }
