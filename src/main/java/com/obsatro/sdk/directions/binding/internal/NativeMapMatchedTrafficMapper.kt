/*
 * Converts SDK traffic model objects into the offline routing client's Traffic protobuf messages.
 * All enum mappers except the road subclass one throw IllegalArgumentException for any value they
 * do not list, and that exception aborts whichever message build called them. The road subclass
 * mapper falls back to an unknown value instead. Composite mappers fill generated Kotlin DSL
 * builders and call the enum and nested mappers field by field, so one MapMatchedTrafficEvent
 * expands into its traffic event, coordinates, causes, path segments, arcs and timed speeds. The
 * list mapper at the end wraps every converted event, together with a map version, into one result
 * message.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedArc
import com.obsatro.sdk.mapreferences.unified.UnifiedPathSegment
import com.obsatro.sdk.routing.offline.client.protos.Traffic
import com.obsatro.sdk.routing.offline.client.protos.arcInfos
import com.obsatro.sdk.routing.offline.client.protos.cause
import com.obsatro.sdk.routing.offline.client.protos.mapMatchedTrafficEvent
import com.obsatro.sdk.routing.offline.client.protos.mapMatchedTrafficEventsData
import com.obsatro.sdk.routing.offline.client.protos.mapMatchedTrafficEventsResult
import com.obsatro.sdk.routing.offline.client.protos.pathSegment
import com.obsatro.sdk.routing.offline.client.protos.trafficArcInfo
import com.obsatro.sdk.routing.offline.client.protos.trafficCoordinate
import com.obsatro.sdk.routing.offline.client.protos.trafficEvent
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.Cause
import com.obsatro.sdk.traffic.CauseCode
import com.obsatro.sdk.traffic.EffectCode
import com.obsatro.sdk.traffic.MapMatchedTrafficEvent
import com.obsatro.sdk.traffic.RoadClass
import com.obsatro.sdk.traffic.RoadSubClass
import com.obsatro.sdk.traffic.RoadType
import com.obsatro.sdk.traffic.TimedSpeed
import com.obsatro.sdk.traffic.TrafficEvent
import com.obsatro.sdk.traffic.WarningLevel

/**
 * Only the six listed effect codes have a proto counterpart. Any other value throws, and because
 * TrafficEvent.toProto calls this for a non-null effect code, the whole event conversion fails
 * with it.
 */
internal fun EffectCode.toProto(): Traffic.EffectCode =
    when (this) {
        EffectCode.FreeTraffic -> Traffic.EffectCode.kFreeTrafficCode
        EffectCode.HeavyTraffic -> Traffic.EffectCode.kHeavyTrafficCode
        EffectCode.SlowTraffic -> Traffic.EffectCode.kSlowTrafficCode
        EffectCode.QueuingTraffic -> Traffic.EffectCode.kQueuingTrafficCode
        EffectCode.StationaryTraffic -> Traffic.EffectCode.kStationaryTrafficCode
        EffectCode.NoTrafficPossible -> Traffic.EffectCode.kNoTrafficPossibleCode
        else -> throw IllegalArgumentException("Unexpected EffectCode type $this.")
    }

/**
 * Maps one to one onto proto categories. Note that RoadWorks maps to kRoadWorkCategory, with the
 * singular proto name. Unlisted categories throw.
 */
internal fun Category.toProto(): Traffic.Category =
    when (this) {
        Category.Accident -> Traffic.Category.kAccidentCategory
        Category.Fog -> Traffic.Category.kFogCategory
        Category.DangerousConditions -> Traffic.Category.kDangerousConditionsCategory
        Category.Rain -> Traffic.Category.kRainCategory
        Category.Ice -> Traffic.Category.kIceCategory
        Category.Jam -> Traffic.Category.kJamCategory
        Category.LaneClosed -> Traffic.Category.kLaneClosedCategory
        Category.RoadClosure -> Traffic.Category.kRoadClosureCategory
        Category.RoadWorks -> Traffic.Category.kRoadWorkCategory
        Category.Wind -> Traffic.Category.kWindCategory
        Category.SlipRoadClosure -> Traffic.Category.kSlipRoadClosureCategory
        Category.Info -> Traffic.Category.kInfoCategory
        else -> throw IllegalArgumentException("Unexpected Category type $this.")
    }

/**
 * Latitude and longitude are assigned straight into the degree fields, with no scaling or range
 * check.
 */
internal fun GeoPoint.toProto(): Traffic.TrafficCoordinate =
    trafficCoordinate {
        // Inside the builder lambda, this is the proto DSL, so the SDK point is reached through
        // the toProto label.
        this.latitudeDegrees = this@toProto.latitude
        this.longitudeDegrees = this@toProto.longitude
    }

/**
 * Cause codes map by name, but Accident goes to kAccidentCauseCode, which is separate from the
 * Accident category constant. Any code not listed throws.
 */
internal fun CauseCode.toProto(): Traffic.CauseCode =
    when (this) {
        CauseCode.TrafficCongestion -> Traffic.CauseCode.kTrafficCongestionCode
        CauseCode.Accident -> Traffic.CauseCode.kAccidentCauseCode
        CauseCode.Roadworks -> Traffic.CauseCode.kRoadworksCode
        CauseCode.NarrowLanes -> Traffic.CauseCode.kNarrowLanesCode
        CauseCode.Impassibility -> Traffic.CauseCode.kImpassibilityCode
        CauseCode.SlipperyRoad -> Traffic.CauseCode.kSlipperyRoadCode
        CauseCode.Aquaplaning -> Traffic.CauseCode.kAquaplaningCode
        CauseCode.Fire -> Traffic.CauseCode.kFireCode
        CauseCode.HazardousDrivingConditions -> Traffic.CauseCode.kHazardousDrivingConditionsCode
        CauseCode.ObjectsOnTheRoad -> Traffic.CauseCode.kObjectsOnTheRoadCode
        CauseCode.AnimalsOnRoadway -> Traffic.CauseCode.kAnimalsOnRoadwayCode
        CauseCode.PeopleOnRoadway -> Traffic.CauseCode.kPeopleOnRoadwayCode
        CauseCode.BrokenDownVehicles -> Traffic.CauseCode.kBrokenDownVehiclesCode
        CauseCode.VehicleOnWrongCarriageway ->
            Traffic.CauseCode.kVehicleOnWrongCarriagewayCode
        CauseCode.RescueAndRecoveryWorkInProgress ->
            Traffic.CauseCode.kRescueAndRecoveryWorkInProgressCode
        CauseCode.RegulatoryMeasure -> Traffic.CauseCode.kRegulatoryMeasureCode
        CauseCode.ExtremeWeatherConditions -> Traffic.CauseCode.kExtremeWeatherConditionsCode
        CauseCode.VisibilityReduced -> Traffic.CauseCode.kVisibilityReducedCode
        CauseCode.Precipitation -> Traffic.CauseCode.kPrecipitationCode
        CauseCode.RecklessPersons -> Traffic.CauseCode.kRecklessPersonsCode
        CauseCode.OverweightWarningSystemTriggered ->
            Traffic.CauseCode.kOverweightWarningSystemTriggeredCode
        CauseCode.TrafficRegulationsChanged -> Traffic.CauseCode.kTrafficRegulationsChangedCode
        CauseCode.MajorEvent -> Traffic.CauseCode.kMajorEventCode
        CauseCode.ServiceNotOperating -> Traffic.CauseCode.kServiceNotOperatingCode
        CauseCode.ServiceNotUsable -> Traffic.CauseCode.kServiceNotUsableCode
        CauseCode.SlowMovingVehicles -> Traffic.CauseCode.kSlowMovingVehiclesCode
        CauseCode.DangerousEndOfQueue -> Traffic.CauseCode.kDangerousEndOfQueueCode
        CauseCode.RiskOfFire -> Traffic.CauseCode.kRiskOfFireCode
        CauseCode.TimeDelay -> Traffic.CauseCode.kTimeDelayCode
        CauseCode.PoliceCheckpoint -> Traffic.CauseCode.kPoliceCheckpointCode
        CauseCode.MalfunctioningRoadsideEquipment ->
            Traffic.CauseCode.kMalfunctioningRoadsideEquipmentCode
        CauseCode.TestMessage -> Traffic.CauseCode.kTestMessageCode
        CauseCode.UndecodableCause -> Traffic.CauseCode.kUndecodableCauseCode
        else -> throw IllegalArgumentException("Unexpected CauseCode type $this.")
    }

/**
 * Only the informative level and the three danger levels map. Anything else throws.
 */
internal fun WarningLevel.toProto(): Traffic.WarningLevel =
    when (this) {
        WarningLevel.Informative -> Traffic.WarningLevel.kInformative
        WarningLevel.DangerLevel1 -> Traffic.WarningLevel.kDangerLevel1
        WarningLevel.DangerLevel2 -> Traffic.WarningLevel.kDangerLevel2
        WarningLevel.DangerLevel3 -> Traffic.WarningLevel.kDangerLevel3
        else -> throw IllegalArgumentException("Unexpected WarningLevel type $this.")
    }

/**
 * The main cause and the warning level are always converted, so an unmapped value in either one
 * throws here.
 */
internal fun Cause.toProto(): Traffic.Cause =
    cause {
        this.mainCause = this@toProto.mainCause.toProto()
        this.warningLevel = this@toProto.warningLevel.toProto()
        // The subcause is copied without conversion and only when present. When it is null, the
        // proto field keeps its default.
        this@toProto.subCause?.let { this.subcause = it }
    }

/**
 * Six road classes map. Other values throw, but TrafficEvent.toProto only calls this when the
 * event has a road class.
 */
internal fun RoadClass.convertRoadClass(): Traffic.RoadClass =
    when (this) {
        RoadClass.Motorway -> Traffic.RoadClass.kMotorway
        RoadClass.Main -> Traffic.RoadClass.kMain
        RoadClass.Street -> Traffic.RoadClass.kStreet
        RoadClass.Service -> Traffic.RoadClass.kService
        RoadClass.StreetLimited -> Traffic.RoadClass.kStreetLimited
        RoadClass.Ferry -> Traffic.RoadClass.kFerry
        else -> throw IllegalArgumentException("Unexpected RoadClass type $this.")
    }

/**
 * Only LEFT and RIGHT are accepted. Since the event's driving side is converted without a null
 * guard, any other side makes the event conversion throw.
 */
internal fun DrivingSide.convertDrivingSide(): Traffic.TrafficDrivingSide =
    when (this) {
        DrivingSide.LEFT -> Traffic.TrafficDrivingSide.kLeftSide
        DrivingSide.RIGHT -> Traffic.TrafficDrivingSide.kRightSide
        else -> throw IllegalArgumentException("Unexpected DrivingSide type $this.")
    }

internal fun RoadType.convertRoadType(): Traffic.TrafficRoadType =
    when (this) {
        RoadType.NoSpecial -> Traffic.TrafficRoadType.kNoSpecial
        RoadType.Ramp -> Traffic.TrafficRoadType.kRamp
        RoadType.Roundabout -> Traffic.TrafficRoadType.kRoundabout
        RoadType.Parallel -> Traffic.TrafficRoadType.kParallel
        RoadType.ServiceRoad -> Traffic.TrafficRoadType.kServiceRoad
        RoadType.MainRoad -> Traffic.TrafficRoadType.kMainRoad
        RoadType.Square -> Traffic.TrafficRoadType.kSquare
        RoadType.ServiceAccess -> Traffic.TrafficRoadType.kServiceAccessRoad
        RoadType.PedestrianZone -> Traffic.TrafficRoadType.kPedestrianZone
        RoadType.Pedestrian -> Traffic.TrafficRoadType.kPedestrian
        RoadType.RoundaboutInterior -> Traffic.TrafficRoadType.kRoundaboutInterior
        RoadType.SlipRoad -> Traffic.TrafficRoadType.kSlipRoad
        RoadType.SpecialTrafficFigure -> Traffic.TrafficRoadType.kSpecialTrafficFigure
        RoadType.Boundary -> Traffic.TrafficRoadType.kBoundary
        else -> throw IllegalArgumentException("Unexpected RoadType type $this.")
    }

/**
 * Unlike the other enum mappers, any subclass beyond the four listed becomes kUnknownRoadSubclass
 * rather than throwing.
 */
internal fun RoadSubClass.convertRoadSubclass(): Traffic.RoadSubclass =
    when (this) {
        RoadSubClass.Trunk -> Traffic.RoadSubclass.kTrunk
        RoadSubClass.Primary -> Traffic.RoadSubclass.kPrimary
        RoadSubClass.Secondary -> Traffic.RoadSubclass.kSecondary
        RoadSubClass.Tertiary -> Traffic.RoadSubclass.kTertiary
        else -> Traffic.RoadSubclass.kUnknownRoadSubclass
    }

/**
 * Nullable SDK fields are written only when present, so an absent category, delay, effect code,
 * road class, subclass or length leaves the proto field unset. The driving side and road type are
 * always converted.
 */
internal fun TrafficEvent.toProto(): Traffic.TrafficEvent =
    trafficEvent {
        this.id = this@toProto.id
        this@toProto.category?.let { this.category = it.toProto() }
        // The delay is truncated to whole seconds and then narrowed to Int. For example, a delay
        // of 90.7 seconds is sent as 90.
        this@toProto.delay?.let { this.delayInSeconds = it.inWholeSeconds.toInt() }
        // The path coordinates are appended in the same order as the SDK path.
        this.path.addAll(this@toProto.path.map { it.toProto() })
        this@toProto.effectCode?.let { this.effectCode = it.toProto() }
        this.oneWay = this@toProto.isOneWay
        this.drivingSide = this@toProto.drivingSide.convertDrivingSide()
        // Each cause becomes one proto Cause, in list order. An empty list adds none.
        this.causes.addAll(this@toProto.causes.map { it.toProto() })
        this.roadType = this@toProto.roadType.convertRoadType()
        this@toProto.roadClass?.let { this.roadClass = it.convertRoadClass() }
        this@toProto.roadSubclass?.let { this.roadSubclass = it.convertRoadSubclass() }
        // The length is sent in whole centimetres through inWholeCentimeters, narrowed to Int.
        this@toProto.length?.let { this.lengthInCm = it.inWholeCentimeters().toInt() }
    }

/**
 * Identifies an arc by its feature reference. The id and version are widened with toLong, and the
 * arc length is carried in centimetres.
 */
internal fun UnifiedArc.toProto(): Traffic.TrafficArcInfo =
    trafficArcInfo {
        this.featureId = this@toProto.featureReference.featureId.toLong()
        this.featureVersion = this@toProto.featureReference.featureVersion.toLong()
        this.lengthInCm = this@toProto.length.inWholeCentimeters().toInt()
    }

/**
 * The arcs are kept in order, and the tail and head offsets become centimetre Ints with the same
 * conversion that is used for arc lengths.
 */
internal fun UnifiedPathSegment.toProto(): Traffic.PathSegment =
    pathSegment {
        this.arcs.addAll(this@toProto.arcs.map { it.toProto() })
        this.tailOffsetInCm = this@toProto.tailOffset.inWholeCentimeters().toInt()
        this.headOffsetInCm = this@toProto.headOffset.inWholeCentimeters().toInt()
    }

/**
 * Built with the plain builder instead of the DSL. activeFrom is always set, while the speed in
 * metres per hour is set only when a speed is present.
 */
internal fun TimedSpeed.toProto(): Traffic.TimedSpeed =
    Traffic.TimedSpeed.newBuilder().apply {
        setActiveFrom(this@toProto.activeFrom)
        this@toProto.speed?.let {
            setSpeedInMetersPerHour(it.inWholeMetersPerHour().toInt())
        }
    }.build()

internal fun MapMatchedTrafficEvent.toProto(): Traffic.MapMatchedTrafficEvent =
    mapMatchedTrafficEvent {
        // The nested traffic event goes through TrafficEvent.toProto, so its enum rules apply here
        // too.
        this.trafficEvent = this@toProto.trafficEvent.toProto()
        // Each map reference becomes one PathSegment, in list order.
        this.pathSegments.addAll(this@toProto.mapReferences.map { it.toProto() })
        this.stopTime = this@toProto.stopTime
        // A missing start time is sent as 0. The stop time is copied unchanged.
        this.startTime = this@toProto.startTime ?: 0L
        // Each turn-specific reference becomes one arcInfos entry. Only the arcs of that reference
        // are copied into it.
        this.turnSpecificPaths.addAll(
            this@toProto.turnSpecificReferences.map { segment ->
                arcInfos {
                    this.arcs.addAll(segment.arcs.map { it.toProto() })
                }
            },
        )
        // The turn-specific main jam id is copied as is.
        this.turnSpecificMainJamId = this@toProto.turnSpecificMainJamId
        // Every timed speed is converted in list order through TimedSpeed.toProto.
        this.speedAndPredictions.addAll(
            this@toProto.speedAndPredictions.map {
                it.toProto()
            },
        )
    }

/**
 * All events go into one result, in list order, with the given map version. An empty list gives a
 * result whose data holds no events.
 */
internal fun List<MapMatchedTrafficEvent>.toProto(
    mapVersion: GlobalMapVersionId,
): Traffic.MapMatchedTrafficEventsResult =
    mapMatchedTrafficEventsResult {
        this.data =
            mapMatchedTrafficEventsData {
                // The version id's value is widened to Long. Events are converted one by one, and
                // the first event that throws stops the whole result.
                this.mapVersion = mapVersion.value.toLong()
                this.events.addAll(this@toProto.map { it.toProto() })
            }
    }
