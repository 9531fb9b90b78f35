package com.obsatro.sdk.location.road

import com.obsatro.sdk.location.DrivingSide

/**
 * Properties of the road at a location.
 *
 * @property roadType type of the road, or `null` if unknown.
 * @property roadCondition surface condition, or `null` if unknown.
 * @property drivingSide side of the road on which traffic drives.
 * @property functionalRoadClass functional road class, 0 being the most important.
 * @property numberOfLanes number of lanes in each direction, or `null` if unknown.
 * @property administrativeRoadClass administrative class, or `null` if unknown.
 * @property isOverpass whether the road passes over another road.
 * @property isUnderpass whether the road passes under another road.
 * @property isDividedRoad whether the carriageways are physically divided.
 * @property isTransitProhibited whether through traffic is prohibited.
 * @property isTollRoad whether the road has tolls.
 * @property isMotorway whether the road is a motorway.
 * @property isUrbanArea whether the road lies in an urban area.
 * @property isComplexIntersection whether the road is part of a complex intersection.
 * @property isTunnel whether the road runs through a tunnel.
 * @property tunnelName name of the tunnel, or `null`.
 * @property isBridge whether the road runs over a bridge.
 * @property bridgeName name of the bridge, or `null`.
 */
public data class RoadProperties(
    val roadType: RoadType? = null,
    val roadCondition: RoadCondition? = null,
    val drivingSide: DrivingSide,
    val functionalRoadClass: Int? = null,
    val numberOfLanes: NumberOfLanes? = null,
    val administrativeRoadClass: AdministrativeRoadClass? = null,
    val isOverpass: Boolean = false,
    val isUnderpass: Boolean = false,
    val isDividedRoad: Boolean = false,
    val isTransitProhibited: Boolean = false,
    val isTollRoad: Boolean = false,
    val isMotorway: Boolean = false,
    val isUrbanArea: Boolean = false,
    val isComplexIntersection: Boolean = false,
    val isTunnel: Boolean = false,
    val tunnelName: String? = null,
    val isBridge: Boolean = false,
    val bridgeName: String? = null,
)
