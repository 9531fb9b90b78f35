/*
 * Translates between the SDK's traffic types and the protobuf messages the traffic client
 * exchanges. Configuration, locales and bounding boxes are built into protos on the way out, and
 * events, road shields, status and raw telemetry bytes are read back into SDK objects. Each
 * extension function stands alone and shares no state. Enum translation uses `when` expressions:
 * optional fields turn any unlisted constant into null, while required fields throw
 * IllegalArgumentException. A single bad required value therefore makes the whole conversion fail.
 */
package com.obsatro.sdk.traffic.client.internal

import com.google.protobuf.InvalidProtocolBufferException
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.RoadShield
import com.obsatro.sdk.traffic.Category as TrafficCategory
import com.obsatro.sdk.traffic.Cause as TrafficCause
import com.obsatro.sdk.traffic.CauseCode as TrafficCauseCode
import com.obsatro.sdk.traffic.EffectCode as TrafficEffectCode
import com.obsatro.sdk.traffic.RoadClass as TrafficRoadClass
import com.obsatro.sdk.traffic.RoadSubClass as TrafficRoadSubClass
import com.obsatro.sdk.traffic.RoadType as TrafficRoadType
import com.obsatro.sdk.traffic.TrafficDataSourceType
import com.obsatro.sdk.traffic.TrafficEvent
import com.obsatro.sdk.traffic.TrafficStatus
import com.obsatro.sdk.traffic.WarningLevel as TrafficWarningLevel
import com.obsatro.sdk.traffic.client.TrafficTpegConfiguration
import com.obsatro.sdk.traffic.client.protos.RawTelemetryRecordOuterClass.RawTelemetryRecord
import com.obsatro.sdk.traffic.client.protos.TpegTrafficConfiguration.TPEGTrafficConfiguration
import com.obsatro.sdk.traffic.client.protos.TrafficCommon
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.BoundingBoxes
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.Category
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.CauseCode
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.EffectCode
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.Language
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.RoadClass
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.RoadShield as RoadShieldProto
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.RoadSubClass
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.RoadType
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.TrafficEvent as TrafficEventProto
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.TrafficSource
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.TrafficStatus as TrafficStatusProto
import com.obsatro.sdk.traffic.client.protos.TrafficCommon.WarningLevel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.util.Locale

/**
 * Copies the TPEG settings into a TPEGTrafficConfiguration proto. Durations and distances become
 * whole-number integers. Optional directories are written only when present. The cache database
 * path is derived from internalFilesDir only when caching is enabled.
 */
internal fun TrafficTpegConfiguration.toTpegTrafficConfiguration(
    internalFilesDir: String,
): TPEGTrafficConfiguration {
    // inWholeSeconds drops any fraction before toInt, so an update frequency of 90.7 s is sent as
    // 90. The radii go through inMeters() and then toInt.
    val configurationProtoBuilder = TPEGTrafficConfiguration.newBuilder()
        .setApiKey(apiKey)
        .setInitSessionUrl(initSessionUrl.toString())
        .setUpdateFrequencyInSeconds(updateFrequency.inWholeSeconds.toInt())
        .setInnerRadiusInMeters(innerRadius.inMeters().toInt())
        .setOuterRadiusInMeters(outerRadius.inMeters().toInt())
        .setMaxNumberOfEvents(maxNumberOfEvents)
        .setFileFeedPattern(fileFeedPattern)

    // Protobuf Java setters reject null, so each nullable directory is set through let. When a
    // directory is absent, the field keeps its proto default.
    fileFeedDirectory?.let { configurationProtoBuilder.setFileFeedDirectory(it) }
    webRequestDumpDirectory?.let { configurationProtoBuilder.setPerseusWebRequestDumpDirectory(it) }
    if (trafficCacheEnabled) {
        // The database file always sits directly under internalFilesDir, for example "/data/files"
        // gives "/data/files/onboardTrafficCache.sqlite". When caching is off, the path field
        // stays unset.
        configurationProtoBuilder.setTrafficCacheDatabasePath("$internalFilesDir/onboardTrafficCache.sqlite")
    }

    return configurationProtoBuilder.build()
}

/**
 * Uses java.util.Locale's three-letter ISO 639-2 and ISO 3166 codes, not the two-letter ones.
 * isO3Country and isO3Language throw MissingResourceException when the locale has no three-letter
 * equivalent, so that error reaches the caller.
 */
internal fun Locale.toLanguageProto(): Language = Language.newBuilder()
    .setIsoCountryCode(isO3Country)
    .setIsoLanguageCode(isO3Language)
    .setIsoScriptCode(script)
    .build()

/**
 * Builds an SDK TrafficEvent from the proto. Category, effect code, road class and road subclass
 * are optional and become null for unlisted constants. Driving side, each cause's main code and
 * warning level, and road type are required and throw IllegalArgumentException. One unmappable
 * cause therefore rejects the entire event.
 */
@Suppress("detekt.COMPLEX_METHOD", "detekt.LONG_METHOD")
internal fun TrafficEventProto.toTrafficEvent(): TrafficEvent {
    // The else branch covers every constant not listed here, including an unset category, and
    // yields a null category instead of an error.
    val category = when (this.category) {
        Category.kAccident -> TrafficCategory.Accident
        Category.kFog -> TrafficCategory.Fog
        Category.kDangerousConditions -> TrafficCategory.DangerousConditions
        Category.kRain -> TrafficCategory.Rain
        Category.kIce -> TrafficCategory.Ice
        Category.kJam -> TrafficCategory.Jam
        Category.kLaneClosed -> TrafficCategory.LaneClosed
        Category.kRoadClosure -> TrafficCategory.RoadClosure
        Category.kRoadWork -> TrafficCategory.RoadWorks
        Category.kWind -> TrafficCategory.Wind
        Category.kSlipRoadClosure -> TrafficCategory.SlipRoadClosure
        Category.kInfo -> TrafficCategory.Info
        else -> null // No category or unknown category
    }

    // Keeps the proto's point order, so the path's direction of travel is unchanged; an empty path
    // list gives an empty path.
    val path = this.pathList.map { GeoPoint(it.latitudeDegrees, it.longitudeDegrees) }

    // Delay is read as whole seconds, and length is read in centimeters, so lengthInCm = 150000
    // gives a Distance of 1.5 km.
    return TrafficEvent(
        id = id,
        category = category,
        delay = delayInSeconds.toDuration(DurationUnit.SECONDS),
        length = Distance.centimeters(lengthInCm),
        path = path,
        effectCode = when (effectCode) {
            EffectCode.kFreeTraffic -> TrafficEffectCode.FreeTraffic
            EffectCode.kHeavyTraffic -> TrafficEffectCode.HeavyTraffic
            EffectCode.kSlowTraffic -> TrafficEffectCode.SlowTraffic
            EffectCode.kQueuingTraffic -> TrafficEffectCode.QueuingTraffic
            EffectCode.kStationaryTraffic -> TrafficEffectCode.StationaryTraffic
            EffectCode.kNoTrafficPossible -> TrafficEffectCode.NoTrafficPossible
            else -> null
        },
        isOneWay = oneWay,
        drivingSide = when (drivingSide) {
            // Only left and right are accepted. Any other value, such as an unset side, throws,
            // because a TrafficEvent always needs a concrete driving side.
            TrafficCommon.DrivingSide.kLeft -> DrivingSide.LEFT
            TrafficCommon.DrivingSide.kRight -> DrivingSide.RIGHT
            else -> throw IllegalArgumentException(
                "Unexpected DrivingSide type ${this.drivingSide}.",
            )
        },
        causes = causesList.map { cause ->
            TrafficCause(
                mainCause = when (cause.mainCause) {
                    // Mapping is one-to-one, but a few names differ: kAccidentCauseCode becomes
                    // Accident and kServiceNotUseable becomes ServiceNotUsable. Any code not
                    // listed throws IllegalArgumentException, which abandons the whole event.
                    CauseCode.kTrafficCongestion -> TrafficCauseCode.TrafficCongestion
                    CauseCode.kAccidentCauseCode -> TrafficCauseCode.Accident
                    CauseCode.kRoadworks -> TrafficCauseCode.Roadworks
                    CauseCode.kNarrowLanes -> TrafficCauseCode.NarrowLanes
                    CauseCode.kImpassibility -> TrafficCauseCode.Impassibility
                    CauseCode.kSlipperyRoad -> TrafficCauseCode.SlipperyRoad
                    CauseCode.kAquaplaning -> TrafficCauseCode.Aquaplaning
                    CauseCode.kFire -> TrafficCauseCode.Fire
                    CauseCode.kHazardousDrivingConditions ->
                        TrafficCauseCode.HazardousDrivingConditions

                    CauseCode.kObjectsOnTheRoad -> TrafficCauseCode.ObjectsOnTheRoad
                    CauseCode.kAnimalsOnRoadway -> TrafficCauseCode.AnimalsOnRoadway
                    CauseCode.kPeopleOnRoadway -> TrafficCauseCode.PeopleOnRoadway
                    CauseCode.kBrokenDownVehicles -> TrafficCauseCode.BrokenDownVehicles
                    CauseCode.kVehicleOnWrongCarriageway ->
                        TrafficCauseCode.VehicleOnWrongCarriageway

                    CauseCode.kRescueAndRecoveryWorkInProgress ->
                        TrafficCauseCode.RescueAndRecoveryWorkInProgress

                    CauseCode.kRegulatoryMeasure -> TrafficCauseCode.RegulatoryMeasure
                    CauseCode.kExtremeWeatherConditions ->
                        TrafficCauseCode.ExtremeWeatherConditions

                    CauseCode.kVisibilityReduced -> TrafficCauseCode.VisibilityReduced
                    CauseCode.kPrecipitation -> TrafficCauseCode.Precipitation
                    CauseCode.kRecklessPersons -> TrafficCauseCode.RecklessPersons
                    CauseCode.kOverweightWarningSystemTriggered ->
                        TrafficCauseCode.OverweightWarningSystemTriggered
                    CauseCode.kTrafficRegulationsChanged -> TrafficCauseCode.TrafficRegulationsChanged
                    CauseCode.kMajorEvent -> TrafficCauseCode.MajorEvent
                    CauseCode.kServiceNotOperating -> TrafficCauseCode.ServiceNotOperating
                    CauseCode.kServiceNotUseable -> TrafficCauseCode.ServiceNotUsable
                    CauseCode.kSlowMovingVehicles -> TrafficCauseCode.SlowMovingVehicles
                    CauseCode.kDangerousEndOfQueue -> TrafficCauseCode.DangerousEndOfQueue
                    CauseCode.kRiskOfFire -> TrafficCauseCode.RiskOfFire
                    CauseCode.kTimeDelay -> TrafficCauseCode.TimeDelay
                    CauseCode.kPoliceCheckpoint -> TrafficCauseCode.PoliceCheckpoint
                    CauseCode.kMalfunctioningRoadsideEquipment ->
                        TrafficCauseCode.MalfunctioningRoadsideEquipment

                    CauseCode.kTestMessage -> TrafficCauseCode.TestMessage
                    CauseCode.kUndecodableCause -> TrafficCauseCode.UndecodableCause
                    else -> throw IllegalArgumentException("Unexpected CauseCode type ${cause.mainCause}.")
                },
                warningLevel = when (cause.warningLevel) {
                    // Exactly four levels are accepted. Any other value throws rather than
                    // defaulting, so a missing level never silently turns into Informative.
                    WarningLevel.kInformative -> TrafficWarningLevel.Informative
                    WarningLevel.kDangerLevel1 -> TrafficWarningLevel.DangerLevel1
                    WarningLevel.kDangerLevel2 -> TrafficWarningLevel.DangerLevel2
                    WarningLevel.kDangerLevel3 -> TrafficWarningLevel.DangerLevel3
                    else -> throw IllegalArgumentException(
                        "Unexpected WarningLevel type ${cause.warningLevel}.",
                    )
                },
                subCause = cause.subcause,
            )
        },
        roadType = when (roadType) {
            // Road type is required, so any value outside these fourteen throws.
            // kServiceAccessRoad maps to ServiceAccess, whose name differs from the proto's.
            RoadType.kNoSpecial -> TrafficRoadType.NoSpecial
            RoadType.kRamp -> TrafficRoadType.Ramp
            RoadType.kRoundabout -> TrafficRoadType.Roundabout
            RoadType.kParallel -> TrafficRoadType.Parallel
            RoadType.kServiceRoad -> TrafficRoadType.ServiceRoad
            RoadType.kMainRoad -> TrafficRoadType.MainRoad
            RoadType.kSquare -> TrafficRoadType.Square
            RoadType.kServiceAccessRoad -> TrafficRoadType.ServiceAccess
            RoadType.kPedestrianZone -> TrafficRoadType.PedestrianZone
            RoadType.kPedestrian -> TrafficRoadType.Pedestrian
            RoadType.kRoundaboutInterior -> TrafficRoadType.RoundaboutInterior
            RoadType.kSlipRoad -> TrafficRoadType.SlipRoad
            RoadType.kSpecialTrafficFigure -> TrafficRoadType.SpecialTrafficFigure
            RoadType.kBoundary -> TrafficRoadType.Boundary
            else -> throw IllegalArgumentException("Unexpected RoadType type ${this.roadType}.")
        },
        roadClass = when (roadClass) {
            // Road class is optional, so any constant not listed gives null instead of an error.
            RoadClass.kMotorway -> TrafficRoadClass.Motorway
            RoadClass.kMain -> TrafficRoadClass.Main
            RoadClass.kStreet -> TrafficRoadClass.Street
            RoadClass.kService -> TrafficRoadClass.Service
            RoadClass.kStreetLimited -> TrafficRoadClass.StreetLimited
            RoadClass.kFerry -> TrafficRoadClass.Ferry
            else -> null
        },
        roadSubclass = when (roadSubclass) {
            // Only the four subclasses listed are kept; any other subclass value yields null.
            RoadSubClass.kTrunk -> TrafficRoadSubClass.Trunk
            RoadSubClass.kPrimary -> TrafficRoadSubClass.Primary
            RoadSubClass.kSecondary -> TrafficRoadSubClass.Secondary
            RoadSubClass.kTertiary -> TrafficRoadSubClass.Tertiary
            else -> null
        },
    )
}

/**
 * Field-for-field copy with no validation. The affixes list is handed over as the proto provides
 * it.
 */
internal fun RoadShieldProto.toRoadShield(): RoadShield = RoadShield(
    fullRoadNumber = fullRoadNumber,
    shieldContent = shieldContent,
    affixes = affixesList,
    stateCode = stateCode,
    countryCode = countryCode,
    reference = reference,
)

/**
 * Fails with IllegalArgumentException through require when the message carries neither a traffic
 * source nor the arbitrary-locations flag. Unset boolean fields fall back to the protobuf default
 * of false.
 */
internal fun TrafficStatusProto.toTrafficStatus(): TrafficStatus {
    require(hasTrafficSource() || hasSupportsArbitraryLocations())
    // hasTrafficSource tells an absent field apart from an explicit kTrafficSourceNone. Both cases
    // still end as a null activeDataSource below.
    val source = if (hasTrafficSource()) this.trafficSource else null
    return TrafficStatus(
        activeDataSource = when (source) {
            // A missing source and an explicit "none" are treated alike: no active data source.
            TrafficSource.kTrafficSourceNone, null -> null
            TrafficSource.kTrafficSourceTpeg -> TrafficDataSourceType.Tpeg
            TrafficSource.kTrafficSourceRdsTmc -> TrafficDataSourceType.RdsTmc
            TrafficSource.kTrafficSourceUdf -> TrafficDataSourceType.Udf
            // Sources outside the four listed ones throw instead of being mapped to null.
            TrafficSource.kTrafficSourceCustom -> TrafficDataSourceType.Custom
            else -> throw IllegalArgumentException("Unexpected TrafficSource type $source.")
        },
        trafficDataAvailable = this.trafficAvailable,
        supportsArbitraryLocations = this.supportsArbitraryLocations,
        connectedToServer = this.connectedToServer,
    )
}

/**
 * Each GeoBoundingBox becomes one proto box: topLeft becomes the north-west corner and bottomRight
 * the south-east corner. List order is kept, and an empty list produces an empty BoundingBoxes
 * message.
 */
internal fun List<GeoBoundingBox>.toBoundingBoxesProto(): BoundingBoxes =
    BoundingBoxes.newBuilder().addAllBoundingBoxes(
        map {
            TrafficCommon.BoundingBox.newBuilder()
                .setNorthWestCoordinate(
                    TrafficCommon.Coordinate.newBuilder()
                        .setLatitudeDegrees(it.topLeft.latitude)
                        .setLongitudeDegrees(it.topLeft.longitude)
                        .build(),
                )
                .setSouthEastCoordinate(
                    TrafficCommon.Coordinate.newBuilder()
                        .setLatitudeDegrees(it.bottomRight.latitude)
                        .setLongitudeDegrees(it.bottomRight.longitude)
                        .build(),
                ).build()
        },
    ).build()

/**
 * Parses the bytes as a RawTelemetryRecord and keeps its id and data map. A protobuf parse failure
 * is rethrown as IllegalArgumentException with the original as its cause, so callers deal with one
 * exception type for malformed input.
 */
internal fun ByteArray.toRawRecord(): RawRecord = try {
    RawTelemetryRecord.parseFrom(this).let { RawRecord(id = it.id, data = it.dataMap) }
} catch (exception: InvalidProtocolBufferException) {
    throw IllegalArgumentException(
        "Protobuf byte array to RawRecord conversion error.",
        exception,
    )
}
