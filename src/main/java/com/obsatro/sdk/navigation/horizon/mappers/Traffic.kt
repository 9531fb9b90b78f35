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
 * A delay equal to this value is treated as not reported and mapped to null.
 */
private const val INVALID_DELAY = 0L

private const val TAG = "HorizonMappers"

@Suppress("CyclomaticComplexMethod")
private fun Int.convertToCauseCode(): CauseCode =
    when (this) {
        // Codes 1–31 map in table order; 100 and 255 are the only codes above 31.
        1 -> CauseCode.trafficCongestion
        2 -> CauseCode.accident
        3 -> CauseCode.roadworks
        4 -> CauseCode.narrowLanes
        5 -> CauseCode.impassibility
        6 -> CauseCode.slipperyRoad
        7 -> CauseCode.aquaplaning
        8 -> CauseCode.fire
        9 -> CauseCode.hazardousDrivingConditions
        10 -> CauseCode.objectsOnTheRoad
        11 -> CauseCode.animalsOnRoadway
        12 -> CauseCode.peopleOnRoadway
        13 -> CauseCode.brokenDownVehicles
        14 -> CauseCode.vehicleOnWrongCarriageway
        15 -> CauseCode.rescueAndRecoveryWorkInProgress
        16 -> CauseCode.regulatoryMeasure
        17 -> CauseCode.extremeWeatherConditions
        18 -> CauseCode.visibilityReduced
        19 -> CauseCode.precipitation
        20 -> CauseCode.recklessPersons
        21 -> CauseCode.overweightWarningSystemTriggered
        22 -> CauseCode.trafficRegulationsChanged
        23 -> CauseCode.majorEvent
        24 -> CauseCode.serviceNotOperating
        25 -> CauseCode.serviceNotUsable
        26 -> CauseCode.slowMovingVehicles
        27 -> CauseCode.dangerousEndOfQueue
        28 -> CauseCode.riskOfFire
        29 -> CauseCode.timeDelay
        30 -> CauseCode.policeCheckpoint
        31 -> CauseCode.malfunctioningRoadsideEquipment
        100 -> CauseCode.testMessage
        255 -> CauseCode.undecodableCause
        else -> {
            // Codes other than 1–31, 100 and 255 are logged and reported as undecodable instead of
            // failing the event.
            Logger.e(TAG) { "Unknown cause code: $this" }
            CauseCode.undecodableCause
        }
    }

@Suppress("CyclomaticComplexMethod")
private fun PathTrafficEvent.Category.toAttributeCategory(): Category? =
    when (this) {
        // Unknown maps to null; any value without a branch throws NoWhenBranchMatchedException.
        PathTrafficEvent.Category.kCategoryUnknown -> null
        PathTrafficEvent.Category.kCategoryAccident -> Category.accident
        PathTrafficEvent.Category.kCategoryFog -> Category.fog
        PathTrafficEvent.Category.kCategoryDangerousConditions -> Category.dangerousConditions
        PathTrafficEvent.Category.kCategoryRain -> Category.rain
        PathTrafficEvent.Category.kCategoryIce -> Category.ice
        PathTrafficEvent.Category.kCategoryJam -> Category.jam
        PathTrafficEvent.Category.kCategoryLaneClosed -> Category.laneClosed
        PathTrafficEvent.Category.kCategoryRoadClosure -> Category.roadClosure
        PathTrafficEvent.Category.kCategoryRoadWork -> Category.roadWorks
        PathTrafficEvent.Category.kCategoryWind -> Category.wind
        PathTrafficEvent.Category.kCategorySlipRoadClosure -> Category.slipRoadClosure
        PathTrafficEvent.Category.kCategoryInfo -> Category.info
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * subCause is passed through untranslated; only the main code goes through the code table.
 */
private fun PathTrafficEvent.Cause.toAttributeCause(): Cause =
    Cause(
        mainCode = mainCause.convertToCauseCode(),
        warning = warningLevel.toAttributeWarningLevel(),
        subCode = subCause,
    )

private fun MapPoint.toAttributeGeoPoint(): GeoPoint =
    GeoPoint(
        latitude = latitudeDeg,
        longitude = longitudeDeg,
    )

private fun PathTrafficEvent.TimedSpeed.toAttributeTimedSpeed(): TimedSpeed =
    TimedSpeed(
        timeStamp = this.activeFromTimeStamp,
        speed = Speed.metersPerHour(
            value = this.speedMh,
        ),
    )

private fun PathTrafficEvent.WarningLevel.toAttributeWarningLevel(): WarningLevel =
    when (this) {
        // Only the four listed levels are accepted; any other value throws, failing the whole
        // cause list.
        PathTrafficEvent.WarningLevel.kInformative -> WarningLevel.informative
        PathTrafficEvent.WarningLevel.kDangerLevel1 -> WarningLevel.dangerLevel1
        PathTrafficEvent.WarningLevel.kDangerLevel2 -> WarningLevel.dangerLevel2
        PathTrafficEvent.WarningLevel.kDangerLevel3 -> WarningLevel.dangerLevel3
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Zero means no delay was reported, so 0 becomes null while 120 stays 120.
 */
private fun Long.toDelay(): Long? =
    this.takeIf { it != INVALID_DELAY }

@Suppress("CyclomaticComplexMethod")
private fun Int.toEffectCode(): EffectCode? =
    when (this) {
        // Zero marks an invalid code and maps to null without logging; other unlisted codes are
        // logged, then also give null.
        0 -> null // INVALID
        2 -> EffectCode.freeTraffic
        3 -> EffectCode.heavyTraffic
        4 -> EffectCode.slowTraffic
        5 -> EffectCode.queuingTraffic
        6 -> EffectCode.stationaryTraffic
        7 -> EffectCode.noTrafficPossible
        else -> {
            Logger.e(TAG) { "Unknown effect code: $this" }
            null
        }
    }

/**
 * Points keep the polygon's order; an empty polygon gives an empty list.
 */
private fun Polygon.toGeoPointsAttribute(): List<GeoPoint> = this.pointsList.map { it.toAttributeGeoPoint() }

private fun Int.toTrafficSource(): TrafficSourceType =
    when (this) {
        // Only 0 and 1 are valid sources; anything else throws IllegalArgumentException.
        0 -> TrafficSourceType.TPEG
        1 -> TrafficSourceType.ROUTE
        else -> throw IllegalArgumentException("Invalid TrafficSource value: $this")
    }

/**
 * Convert sdk native model event to traffic attribute.
 */
internal fun PathTrafficEvent.toTrafficAttribute(): TrafficAttribute {
    // Source, category and warning-level mappings can throw, so one unmappable field fails the
    // entire event conversion.
    return TrafficAttribute(
        trafficSourceType = this.backendDependantSource.toInt().toTrafficSource(),
        id = this.eventId,
        validUntilTime = this.validUntil,
        effectCode = this.effectCode.toEffectCode(),
        causes = this.causeValuesList.map { it.toAttributeCause() },
        timedSpeeds = this.timedSpeedValuesList.map { it.toAttributeTimedSpeed() },
        category = this.eventCategory.toAttributeCategory(),
        delay = this.eventDelay.toDelay(),
        version = this.eventVersion,
        formattedId = this.formattedEventId,
        geoPoints = this.eventPolygon.toGeoPointsAttribute(),
        // TODO: Add support for road type attribute
        roadType = RoadType.noSpecial,
        // TODO: Add support for drivingSide attribute
        drivingSide = DrivingSide.RIGHT,
        // TODO: Add support for isSuppressed attribute
        isSuppressed = false,
    )
}
