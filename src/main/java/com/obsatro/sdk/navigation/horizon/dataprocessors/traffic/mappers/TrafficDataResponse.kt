/*
 * Converts a traffic data response into a protobuf TrafficEventData message. The entry point
 * copies the response's ids, status and map id, then converts the projected traffic data twice
 * from the same map of bounding boxes to event lists. The first pass is one flat list with
 * duplicates removed, and the second keeps one rectangle per bounding box. Every event passes
 * through one converter, which fills a TrafficEvent from the matched event, its causes, timed
 * speeds and map references. Private helpers turn enums into protobuf numbers or constants, so any
 * value they do not list gets a default.
 */
package com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficDataProvider.TrafficEventData
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficDataProvider.TrafficEventsInRectangle
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficEventOuterClass
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficEventOuterClass.TrafficAffectedArcs
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficEventOuterClass.TrafficEvent
import TomTom.NavKit.VehicleHorizon.Protobuf.TrafficEventOuterClass.TrafficTimedSpeed
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.navigation.horizon.dataprocessors.common.mapper.toProtobuf
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.ProjectedTrafficData
import com.obsatro.sdk.navigation.horizon.dataprocessors.traffic.TrafficDataResponse
import com.obsatro.sdk.traffic.Category
import com.obsatro.sdk.traffic.Cause
import com.obsatro.sdk.traffic.CauseCode
import com.obsatro.sdk.traffic.EffectCode
import com.obsatro.sdk.traffic.TimedSpeed
import com.obsatro.sdk.traffic.WarningLevel
import com.obsatro.sdk.location.GeoBoundingBox
import java.util.Objects

internal fun TrafficDataResponse.toProto(): TrafficEventData {
    val response = TrafficEventData.newBuilder()
        .apply {
            requestId = this@toProto.requestId.toInt()
            snapshotId = this@toProto.snapshotId.toInt()
            // Only Success maps to the success status, and InvalidRequest or any other status is
            // reported as an invalid request.
            status = when (this@toProto.status) {
                TrafficDataResponse.Status.Success ->
                    TrafficEventData.TStatus.EStatusSuccess
                TrafficDataResponse.Status.InvalidRequest ->
                    TrafficEventData.TStatus.EStatusInvalidRequest
                else ->
                    TrafficEventData.TStatus.EStatusInvalidRequest
            }
            mapId = this@toProto.mapId.toInt()
            // Flattening then distinct() makes an event listed under several boxes appear once
            // here, in order of first occurrence, as judged by ProjectedTrafficData equality.
            addAllTrafficEvents(this@toProto.projectedTrafficData.values.flatten().distinct().convert())
            // Unlike the flat list above, rectangles are not deduplicated against each other, so
            // an event shared by two boxes is converted and sent in both.
            addAllTrafficRectangles(this@toProto.projectedTrafficData.convertToTrafficRect())
        }
        .build()
    return response
}

/**
 * Builds one TrafficEventsInRectangle per map entry, in the map's iteration order. A box whose
 * list is empty still yields a rectangle with no events.
 */
private fun Map<GeoBoundingBox, List<ProjectedTrafficData>>.convertToTrafficRect(): List<TrafficEventsInRectangle> {
    return this.map { (key, value) ->
        TrafficEventsInRectangle.newBuilder().apply {
            mapArea = key.toProtobuf()
            addAllTrafficEvents(value.convert())
        }.build()
    }
}

private fun List<ProjectedTrafficData>.convert(): List<TrafficEvent> {
    return this.map { projectedTrafficData ->
        projectedTrafficData.convert()
    }
}

/**
 * Builds one TrafficEvent, then derives eventId from the fields already written to the builder
 * plus three values that are never stored in the message.
 */
private fun ProjectedTrafficData.convert(): TrafficEvent {
    val trafficEvent = TrafficEvent.newBuilder().apply {
        backendDependantSource = this@convert.sourceType.value
        formattedEventId = this@convert.mapMatchedTrafficEvent.trafficEvent.id
        // The stop time is narrowed with toInt() to fit the validUntil field.
        validUntil = this@convert.mapMatchedTrafficEvent.stopTime.toInt()
        // A null or unlisted effect code is written as 0.
        effectCode = this@convert.mapMatchedTrafficEvent.trafficEvent.effectCode.effectCodeToProto()
        addAllCauses(
            this@convert.mapMatchedTrafficEvent.trafficEvent.causes.map {
                it.toProtoBuf()
            }
        )
        eventCategory = this@convert.mapMatchedTrafficEvent.trafficEvent.category.categoryToProto()
        // A missing delay is sent as 0 milliseconds, so "no delay" and "zero delay" look the same
        // in the message.
        eventDelay = this@convert.mapMatchedTrafficEvent.trafficEvent.delay?.inWholeMilliseconds ?: 0
        addAllSpeedList(
            this@convert.mapMatchedTrafficEvent.speedAndPredictions.map {
                it.toProtoBuf()
            }
        )
        // These three values are read only to feed the eventId hash below, and they are not set on
        // the message.
        val roadType = this@convert.mapMatchedTrafficEvent.trafficEvent.roadType
        val oneWay = this@convert.mapMatchedTrafficEvent.trafficEvent.isOneWay
        val drivingSide = this@convert.mapMatchedTrafficEvent.trafficEvent.drivingSide
        val unifiedMapReferences = this@convert.geoMapReferences.mapReferences
        // Only UnifiedMapReferences supply arcs and offsets. For any other reference type these
        // fields keep their protobuf defaults.
        if (unifiedMapReferences is UnifiedMapReferences) {
            addAllAffectedVersionedArcs(
                unifiedMapReferences.references.map { unifiedMapReference ->
                    unifiedMapReference.toProtobuf()
                }
            )
            // The head offset comes from the last reference and the tail offset from the first,
            // both truncated to whole meters. The list must hold at least one reference, because
            // first() and last() throw on an empty list.
            offsetFromHead = unifiedMapReferences.references.last().headOffset.inWholeMeters().toInt()
            offsetToTail = unifiedMapReferences.references.first().tailOffset.inWholeMeters().toInt()

        }
        // The hash reads values back from the builder, so it reflects the converted values (for
        // example 0 for a missing delay), not the raw event. Affected arcs and offsets are left
        // out, so events differing only in location share an id. Category and driving side are
        // hashed by number and ordinal instead of as enum objects, because an enum's own hashCode
        // is identity-based and can change between runs. Distinct events can still collide.
        eventId = Objects.hash(
            backendDependantSource,
            formattedEventId,
            validUntil,
            effectCode,
            causesList,
            eventCategory.number,
            eventDelay,
            speedListList,
            roadType,
            oneWay,
            drivingSide.ordinal
        )
    }.build()

    return trafficEvent
}

/**
 * Returns a plain int code, and a null or unlisted effect code gives 0.
 */
private fun EffectCode?.effectCodeToProto(): Int {
    return when (this) {
        com.obsatro.sdk.traffic.EffectCode.FreeTraffic -> 2
        com.obsatro.sdk.traffic.EffectCode.HeavyTraffic -> 3
        com.obsatro.sdk.traffic.EffectCode.SlowTraffic -> 4
        com.obsatro.sdk.traffic.EffectCode.QueuingTraffic -> 5
        com.obsatro.sdk.traffic.EffectCode.StationaryTraffic -> 6
        com.obsatro.sdk.traffic.EffectCode.NoTrafficPossible -> 7
        else -> 0
    }
}

/**
 * A null or unlisted category becomes kCategoryUnknown rather than failing.
 */
private fun Category?.categoryToProto(): TrafficEventOuterClass.TrafficEvent.Category {
    return when (this) {
        com.obsatro.sdk.traffic.Category.Accident -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryAccident
        com.obsatro.sdk.traffic.Category.Fog -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryFog
        com.obsatro.sdk.traffic.Category.DangerousConditions -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryDangerousConditions
        com.obsatro.sdk.traffic.Category.Rain -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryRain
        com.obsatro.sdk.traffic.Category.Ice -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryIce
        com.obsatro.sdk.traffic.Category.Jam -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryJam
        com.obsatro.sdk.traffic.Category.LaneClosed -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryLaneClosed
        com.obsatro.sdk.traffic.Category.RoadClosure -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryRoadClosure
        com.obsatro.sdk.traffic.Category.RoadWorks -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryRoadWork
        com.obsatro.sdk.traffic.Category.Wind -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryWind
        com.obsatro.sdk.traffic.Category.SlipRoadClosure -> TrafficEventOuterClass.TrafficEvent.Category.kCategorySlipRoadClosure
        com.obsatro.sdk.traffic.Category.Info -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryInfo
        else -> TrafficEventOuterClass.TrafficEvent.Category.kCategoryUnknown
    }
}

/**
 * Copies the feature id and version into the arc key and region version, each widened with
 * toLong().
 */
private fun UnifiedMapReference.toProtobuf() : TrafficAffectedArcs {
    return TrafficAffectedArcs.newBuilder().apply {
        arcKey = this@toProtobuf.featureReference.featureId.toLong()
        updateRegionVersionId = this@toProtobuf.featureReference.featureVersion.toLong()
    }.build()
}

private fun Cause.toProtoBuf(): TrafficEventOuterClass.TrafficEventCause {
    return TrafficEventOuterClass.TrafficEventCause.newBuilder()
        .apply {
            mainCause = this@toProtoBuf.mainCause.causeCodeToProto()
            // A missing sub-cause is sent as 0.
            subCause = this@toProtoBuf.subCause ?: 0
            // The warning level is set only when the mapping gives a value, so unmapped levels
            // leave the field at its protobuf default instead of passing null to the setter.
            this@toProtoBuf.warningLevel.warningLevelToProto()?.let { warningLevel = it }
        }
        .build()
}

/**
 * Any cause code not listed here maps to 0.
 */
private fun CauseCode.causeCodeToProto(): Int {
    return when (this) {
        CauseCode.TrafficCongestion -> 1
        CauseCode.Accident -> 2
        CauseCode.Roadworks -> 3
        CauseCode.NarrowLanes -> 4
        CauseCode.Impassibility -> 5
        CauseCode.SlipperyRoad -> 6
        CauseCode.Aquaplaning -> 7
        CauseCode.Fire -> 8
        CauseCode.HazardousDrivingConditions -> 9
        CauseCode.ObjectsOnTheRoad -> 10
        CauseCode.AnimalsOnRoadway -> 11
        CauseCode.PeopleOnRoadway -> 12
        CauseCode.BrokenDownVehicles -> 13
        CauseCode.VehicleOnWrongCarriageway -> 14
        CauseCode.RescueAndRecoveryWorkInProgress -> 15
        CauseCode.RegulatoryMeasure -> 16
        CauseCode.ExtremeWeatherConditions -> 17
        CauseCode.VisibilityReduced -> 18
        CauseCode.Precipitation -> 19
        CauseCode.RecklessPersons -> 20
        CauseCode.OverweightWarningSystemTriggered -> 21
        CauseCode.TrafficRegulationsChanged -> 22
        CauseCode.MajorEvent -> 23
        CauseCode.ServiceNotOperating -> 24
        CauseCode.ServiceNotUsable -> 25
        CauseCode.SlowMovingVehicles -> 26
        CauseCode.DangerousEndOfQueue -> 27
        CauseCode.RiskOfFire -> 28
        CauseCode.TimeDelay -> 29
        CauseCode.PoliceCheckpoint -> 30
        CauseCode.MalfunctioningRoadsideEquipment -> 31
        CauseCode.TestMessage -> 100
        CauseCode.UndecodableCause -> 255
        else -> 0
    }
}

/**
 * Returns null for any level not listed, which tells the cause converter to skip the field.
 */
private fun WarningLevel.warningLevelToProto(): TrafficEventOuterClass.TrafficEventCause.WarningLevel? {
    return when (this) {
        WarningLevel.Informative -> TrafficEventOuterClass.TrafficEventCause.WarningLevel.kInformative
        WarningLevel.DangerLevel1 -> TrafficEventOuterClass.TrafficEventCause.WarningLevel.kDangerLevel1
        WarningLevel.DangerLevel2 -> TrafficEventOuterClass.TrafficEventCause.WarningLevel.kDangerLevel2
        WarningLevel.DangerLevel3 -> TrafficEventOuterClass.TrafficEventCause.WarningLevel.kDangerLevel3
        else -> null
    }
}

/**
 * Converts one timed speed entry into the protobuf speed list item.
 */
private fun TimedSpeed.toProtoBuf(): TrafficTimedSpeed {
    return TrafficTimedSpeed.newBuilder()
        .apply {
            // The start timestamp is narrowed with toInt().
            activeFromTimeStamp = this@toProtoBuf.activeFrom.toInt()
            // A null speed becomes 0. Otherwise the whole miles per hour are converted with
            // toInt().
            speedMh = this@toProtoBuf.speed?.inWholeMilesPerHour()?.toInt() ?: 0
        }
        .build()
}
