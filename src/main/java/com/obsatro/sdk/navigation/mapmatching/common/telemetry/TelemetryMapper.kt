/*
 * Converts navigation snapshots and map-matching results into telemetry info types.
 * getRoadProperties reads the road from the snapshot's location context and builds its fields with
 * the private road-type, road-condition and driving-side mappers, which throw
 * IllegalStateException on any unlisted value. The matcher and input-processor mappers instead
 * fall back to Unknown, also for a null receiver. Every function is a stateless extension, so they
 * can be called independently and in any order.
 */
package com.obsatro.sdk.navigation.mapmatching.common.telemetry

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.road.RoadCondition
import com.obsatro.sdk.location.road.RoadType
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.MatchedLocation
import com.obsatro.sdk.navigation.mapmatching.common.MatcherType
import com.obsatro.sdk.navigation.mapmatching.common.InputProcessorType as CommonInputProcessorType

/**
 * Returns null when the location context has no road. A null road type or condition stays null,
 * but the driving side is always mapped and can throw.
 */
internal fun NavigationSnapshot.getRoadProperties(): RoadProperties? = locationSnapshot.locationContext.road?.let { road ->
    RoadProperties(
        roadType = road.roadType?.let { roadType -> roadType.toRoadTypeInfo() },
        roadCondition = road.roadCondition?.let { roadCondition -> roadCondition.toRoadConditionInfo() },
        drivingSide = road.drivingSide.toDrivingSideInfo(),
        isOverpass = road.isOverpass,
        isUnderpass = road.isUnderpass,
        isDividedRoad = road.isDividedRoad,
        isTransitProhibited = road.isTransitProhibited,
        isTollRoad = road.isTollRoad,
        isUrbanArea = road.isUrbanArea,
        isComplexIntersection = road.isComplexIntersection,
        isInTunnel = road.isTunnel,
        tunnelName = road.tunnelName,
        isOnBridge = road.isBridge,
        bridgeName = road.bridgeName,
    )
}

/**
 * Any value other than LEFT or RIGHT throws, which aborts the whole getRoadProperties call.
 */
private fun DrivingSide.toDrivingSideInfo(): DrivingSideInfo = when (this) {
    DrivingSide.LEFT -> DrivingSideInfo.Left
    DrivingSide.RIGHT -> DrivingSideInfo.Right
    else -> throw IllegalStateException("Unknown driving side: $this")
}

/**
 * Both a null receiver and an unlisted value give Unknown, so this mapping never throws.
 */
internal fun CommonInputProcessorType?.toInputProcessor(): InputProcessorType =
    when (this) {
        CommonInputProcessorType.PATH_MATCHER -> InputProcessorType.PathMatcher
        CommonInputProcessorType.GSIP -> InputProcessorType.GSIP
        else -> InputProcessorType.Unknown
    }

/**
 * Raw location fields are copied unchanged, and alternatives keep their order. Only the number of
 * followed route ids is kept, so three ids give followedRoutesCount = 3.
 */
internal fun MapMatchingResult.toMapMatchingResultInfo() =
    MapMatchingResultInfo(
        matchedLocation = matchedLocation.toMatchedLocationInfo(),
        rawLocation = rawLocation.position,
        rawLocationAccuracy = rawLocation.accuracy,
        rawLocationBearing = rawLocation.course,
        rawLocationSpeed = rawLocation.speed,
        rawLocationTimestamp = rawLocation.elapsedRealtimeNanos,
        rawLocationProviderType = rawLocation.providerType,
        alternativeMatchedLocations = alternativeMatchedLocations.map { it.toMatchedLocationInfo() },
        followedRoutesCount = followedRouteIds.size,
    )

/**
 * isPredicted is the inverse of isOnRoad, so a match that is not on a road is reported as
 * predicted.
 */
private fun MatchedLocation.toMatchedLocationInfo() = MatchedLocationInfo(
    position = location.position,
    probability = probability,
    isPredicted = !this.isOnRoad,
    direction = direction,
)

/**
 * Like toInputProcessor, null and unlisted values map to Unknown instead of throwing.
 */
internal fun MatcherType?.toMatcherType() = when (this) {
    MatcherType.PATH_MATCHER -> MapMatcherType.PathMatcher
    MatcherType.GSMM -> MapMatcherType.GSMM
    else -> MapMatcherType.Unknown
}

/**
 * Only the presence of a trip snapshot decides the state. A non-null tripSnapshot gives
 * ActiveGuidance.
 */
internal fun NavigationSnapshot.toNavigationState(): NavigationState =
    if (tripSnapshot != null) NavigationState.ActiveGuidance else NavigationState.FreeDriving

/**
 * Maps one to one by name. Any road type not listed here reaches the else branch and throws.
 */
private fun RoadType.toRoadTypeInfo(): RoadTypeInfo = when (this) {
    RoadType.Regular -> RoadTypeInfo.Regular
    RoadType.Ramp -> RoadTypeInfo.Ramp
    RoadType.Roundabout -> RoadTypeInfo.Roundabout
    RoadType.Parallel -> RoadTypeInfo.Parallel
    RoadType.Service -> RoadTypeInfo.Service
    RoadType.Main -> RoadTypeInfo.Main
    RoadType.Square -> RoadTypeInfo.Square
    RoadType.ServiceAccess -> RoadTypeInfo.ServiceAccess
    RoadType.PedestrianZone -> RoadTypeInfo.PedestrianZone
    RoadType.Pedestrian -> RoadTypeInfo.Pedestrian
    RoadType.RoundaboutInterior -> RoadTypeInfo.RoundaboutInterior
    RoadType.Slip -> RoadTypeInfo.Slip
    RoadType.SpecialTrafficFigure -> RoadTypeInfo.SpecialTrafficFigure
    RoadType.Boundary -> RoadTypeInfo.Boundary
    else -> throw IllegalStateException("Unknown road type: $this")
}

/**
 * Maps one to one by name. Any condition not listed here throws, and getRoadProperties fails with
 * it.
 */
private fun RoadCondition.toRoadConditionInfo(): RoadConditionInfo = when (this) {
    RoadCondition.Sandy -> RoadConditionInfo.Sandy
    RoadCondition.Gravel -> RoadConditionInfo.Gravel
    RoadCondition.Cobblestone -> RoadConditionInfo.Cobblestone
    RoadCondition.Concrete -> RoadConditionInfo.Concrete
    RoadCondition.Asphalt -> RoadConditionInfo.Asphalt
    RoadCondition.Paved -> RoadConditionInfo.Paved
    RoadCondition.Unpaved -> RoadConditionInfo.Unpaved
    RoadCondition.Poor -> RoadConditionInfo.Poor
    RoadCondition.Other -> RoadConditionInfo.Other
    else -> throw IllegalStateException("Unknown road condition: $this")
}
