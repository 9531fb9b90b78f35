/*
 * Converts a protobuf path traffic event from the vehicle horizon into a TrafficAttribute. The
 * entry point toTrafficAttribute reads each field and passes it to a private converter. Numeric
 * codes go through when tables, and nested lists (causes, timed speeds, polygon points) are mapped
 * element by element. Unknown cause and effect codes are logged under one shared tag and mapped to
 * a fallback, but unknown category, warning level or source values throw. Road type, driving side
 * and the one-way flag are always fixed constants.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes.MapPoint
import TomTom.NavKit.DrivingContext.Protobufs.GeoTypes.Polygon
import TomTom.NavKit.VehicleHorizon.Protobuf.PathTrafficEventOuterClass.PathTrafficEvent
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.attributes.TrafficAttribute
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficSourceType
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.Cause
import com.obsatro.sdk.traffic.CauseCode
import com.obsatro.sdk.traffic.EffectCode
import com.obsatro.sdk.traffic.RoadType
import com.obsatro.sdk.traffic.TimedSpeed
import com.obsatro.sdk.traffic.WarningLevel
import kotlin.NoWhenBranchMatchedException

/**
 * Sentinel for a missing delay that toDelay turns into null, so an eventDelay of 0 becomes null
 * while 120 stays 120.
 */
private const val INVALID_DELAY = 0L

/**
 * Tag shared by every Logger.e call in this file, so unknown-code logs from both converters appear
 * together.
 */
private const val TAG = "HorizonMappers"

/**
 * Maps the raw main cause number to a CauseCode; numbers outside the table, such as 32 to 99 or
 * 101 to 254, never throw. For example, 42 logs "Unknown cause code: 42" and returns
 * UndecodableCause.
 */
@Suppress("CyclomaticComplexMethod")
private fun Int.convertToCauseCode(): CauseCode =
    when (this) {
        1 -> CauseCode.TrafficCongestion
        2 -> CauseCode.Accident
        3 -> CauseCode.Roadworks
        4 -> CauseCode.NarrowLanes
        5 -> CauseCode.Impassibility
        6 -> CauseCode.SlipperyRoad
        7 -> CauseCode.Aquaplaning
        8 -> CauseCode.Fire
        9 -> CauseCode.HazardousDrivingConditions
        10 -> CauseCode.ObjectsOnTheRoad
        11 -> CauseCode.AnimalsOnRoadway
        12 -> CauseCode.PeopleOnRoadway
        13 -> CauseCode.BrokenDownVehicles
        14 -> CauseCode.VehicleOnWrongCarriageway
        15 -> CauseCode.RescueAndRecoveryWorkInProgress
        16 -> CauseCode.RegulatoryMeasure
        17 -> CauseCode.ExtremeWeatherConditions
        18 -> CauseCode.VisibilityReduced
        19 -> CauseCode.Precipitation
        20 -> CauseCode.RecklessPersons
        21 -> CauseCode.OverweightWarningSystemTriggered
        22 -> CauseCode.TrafficRegulationsChanged
        23 -> CauseCode.MajorEvent
        24 -> CauseCode.ServiceNotOperating
        25 -> CauseCode.ServiceNotUsable
        26 -> CauseCode.SlowMovingVehicles
        27 -> CauseCode.DangerousEndOfQueue
        28 -> CauseCode.RiskOfFire
        29 -> CauseCode.TimeDelay
        30 -> CauseCode.PoliceCheckpoint
        31 -> CauseCode.MalfunctioningRoadsideEquipment
        100 -> CauseCode.TestMessage
        255 -> CauseCode.UndecodableCause
        else -> {
            Logger.e(TAG) { "Unknown cause code: $this" }
            CauseCode.UndecodableCause
        }
    }

/**
 * kCategoryUnknown yields a null category rather than an error, while any constant not listed
 * throws NoWhenBranchMatchedException and aborts the whole event conversion.
 */
@Suppress("CyclomaticComplexMethod")
private fun PathTrafficEvent.Category.toAttributeCategory(): Category? =
    when (this) {
        PathTrafficEvent.Category.kCategoryUnknown -> null
        PathTrafficEvent.Category.kCategoryAccident -> Category.Accident
        PathTrafficEvent.Category.kCategoryFog -> Category.Fog
        PathTrafficEvent.Category.kCategoryDangerousConditions -> Category.DangerousConditions
        PathTrafficEvent.Category.kCategoryRain -> Category.Rain
        PathTrafficEvent.Category.kCategoryIce -> Category.Ice
        PathTrafficEvent.Category.kCategoryJam -> Category.Jam
        PathTrafficEvent.Category.kCategoryLaneClosed -> Category.LaneClosed
        PathTrafficEvent.Category.kCategoryRoadClosure -> Category.RoadClosure
        PathTrafficEvent.Category.kCategoryRoadWork -> Category.RoadWorks
        PathTrafficEvent.Category.kCategoryWind -> Category.Wind
        PathTrafficEvent.Category.kCategorySlipRoadClosure -> Category.SlipRoadClosure
        PathTrafficEvent.Category.kCategoryInfo -> Category.Info
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * The main cause goes through the lenient code table, but the warning level goes through a mapping
 * that can throw; subCause is passed through unchanged.
 */
private fun PathTrafficEvent.Cause.toAttributeCause(): Cause =
    Cause(
        mainCause = mainCause.convertToCauseCode(),
        warningLevel = warningLevel.toAttributeWarningLevel(),
        subCause = subCause,
    )

/**
 * Latitude and longitude in degrees are copied directly with no range check or conversion.
 */
private fun MapPoint.toAttributeGeoPoint(): GeoPoint =
    GeoPoint(
        latitude = latitudeDeg,
        longitude = longitudeDeg,
    )

/**
 * The timestamp is widened to Long, and speedMh is read as meters per hour through
 * Speed.metersPerHour.
 */
private fun PathTrafficEvent.TimedSpeed.toAttributeTimedSpeed(): TimedSpeed =
    TimedSpeed(
        activeFrom = this.activeFromTimeStamp.toLong(),
        speed = Speed.metersPerHour(
            value = this.speedMh,
        ),
    )

/**
 * Only the four listed levels are accepted; any other constant throws, which fails the enclosing
 * cause and event.
 */
private fun PathTrafficEvent.WarningLevel.toAttributeWarningLevel(): WarningLevel =
    when (this) {
        PathTrafficEvent.WarningLevel.kInformative -> WarningLevel.Informative
        PathTrafficEvent.WarningLevel.kDangerLevel1 -> WarningLevel.DangerLevel1
        PathTrafficEvent.WarningLevel.kDangerLevel2 -> WarningLevel.DangerLevel2
        PathTrafficEvent.WarningLevel.kDangerLevel3 -> WarningLevel.DangerLevel3
        else -> throw NoWhenBranchMatchedException()
    }

private fun Long.toDelay(): Long? =
    this.takeIf { it != INVALID_DELAY }

/**
 * 0 marks an invalid effect and quietly yields null. The value 1 and anything above 7 are logged
 * and also yield null; for example, 9 logs "Unknown effect code: 9".
 */
@Suppress("CyclomaticComplexMethod")
private fun Int.toEffectCode(): EffectCode? =
    when (this) {
        0 -> null // INVALID
        2 -> EffectCode.FreeTraffic
        3 -> EffectCode.HeavyTraffic
        4 -> EffectCode.SlowTraffic
        5 -> EffectCode.QueuingTraffic
        6 -> EffectCode.StationaryTraffic
        7 -> EffectCode.NoTrafficPossible
        else -> {
            Logger.e(TAG) { "Unknown effect code: $this" }
            null
        }
    }

/**
 * Point order is preserved from the polygon, and a polygon with no points gives an empty list.
 */
private fun Polygon.toGeoPointsAttribute(): List<GeoPoint> = this.pointsList.map { it.toAttributeGeoPoint() }

/**
 * Only 0 and 1 are valid sources; any other value throws IllegalArgumentException, which
 * propagates out of toTrafficAttribute to the caller.
 */
private fun Int.toTrafficSource(): TrafficSourceType =
    when (this) {
        0 -> TrafficSourceType.TPEG
        1 -> TrafficSourceType.ROUTE
        else -> throw IllegalArgumentException("Invalid TrafficSource value: $this")
    }

/**
 * Convert sdk native model event to traffic attribute.
 */
internal fun PathTrafficEvent.toTrafficAttribute(): TrafficAttribute {
    // Fields are converted in argument order, so an exception from the source, category or warning
    // level converters stops the build and no partial attribute is returned.
    // backendDependantSource is converted with toInt before the source lookup.
    return TrafficAttribute(
        source = this.backendDependantSource.toInt().toTrafficSource(),
        eventId = this.eventId,
        validUntil = this.validUntil,
        effectCode = this.effectCode.toEffectCode(),
        causes = this.causeValuesList.map { it.toAttributeCause() },
        timedSpeeds = this.timedSpeedValuesList.map { it.toAttributeTimedSpeed() },
        category = this.eventCategory.toAttributeCategory(),
        eventDelay = this.eventDelay.toDelay(),
        eventVersion = this.eventVersion.toLong(),
        formattedEventId = this.formattedEventId,
        points = this.eventPolygon.toGeoPointsAttribute(),
        // TODO: Add support for road type attribute
        roadType = RoadType.NoSpecial,
        // TODO: Add support for drivingSide attribute
        drivingSide = DrivingSide.RIGHT,
        // TODO: Add support for isSuppressed attribute
        isOneWay = false,
    )
}
