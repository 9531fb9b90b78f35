package com.obsatro.sdk.navigation.mapmatching.common.telemetry

/**
 * The properties of the road the vehicle is on, as reported to telemetry.
 */
internal data class RoadProperties(
    val roadType: RoadTypeInfo?,
    val roadCondition: RoadConditionInfo?,
    val drivingSide: DrivingSideInfo,
    val isOverpass: Boolean,
    val isUnderpass: Boolean,
    val isDividedRoad: Boolean,
    val isTransitProhibited: Boolean,
    val isTollRoad: Boolean,
    val isUrbanArea: Boolean,
    val isComplexIntersection: Boolean,
    val isInTunnel: Boolean,
    val tunnelName: String?,
    val isOnBridge: Boolean,
    val bridgeName: String?,
)
