/*
 * Converts a vehicle-horizon protobuf GeneralRoadAttributes message into the SDK's
 * GeneralRoadElementsAttribute. Two private lookup maps translate form of way and road condition,
 * and an exhaustive when translates the administrative road class. The entry point
 * toGeneralRoadElementsAttribute copies the boolean and numeric fields unchanged and turns each
 * "unknown" marker into null. It checks for unknown before it calls the map-based helpers, because
 * those helpers require a value that has an entry in their map.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.GeneralRoadAttributesOuterClass.GeneralRoadAttributes
import com.obsatro.sdk.navigation.horizon.attributes.GeneralRoadElementsAttribute

/** Lane count reported when the number of lanes is unknown. */
internal const val UNKNOWN_NUM_LANES = 16

/**
 * Maps each listed protobuf form of way one to one onto the SDK enum. kFormOfWayUnknown has no
 * entry, so looking it up here yields null rather than a value.
 */
private val formOfWayMapProtoToAttribute = mapOf(
    GeneralRoadAttributes.FormOfWayType.kFormOfWayFreeway to GeneralRoadElementsAttribute.FormOfWay.Freeway,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayMultiCarriageRoad to GeneralRoadElementsAttribute.FormOfWay.MultiCarriageRoad,
    GeneralRoadAttributes.FormOfWayType.kFormOfWaySingleCarriageRoad to GeneralRoadElementsAttribute.FormOfWay.SingleCarriageRoad,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayRoundabout to GeneralRoadElementsAttribute.FormOfWay.Roundabout,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayTrafficSquare to GeneralRoadElementsAttribute.FormOfWay.TrafficSquare,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayParallelRoad to GeneralRoadElementsAttribute.FormOfWay.ParallelRoad,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayRampOnFreewayOrControlledAccessRoad
        to GeneralRoadElementsAttribute.FormOfWay.RampOnFreewayOrControlledAccessRoad,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayOtherRamp to GeneralRoadElementsAttribute.FormOfWay.OtherRamp,
    GeneralRoadAttributes.FormOfWayType.kFormOfWaySlipRoadOnFreewayOrControlledAccessRoad
        to GeneralRoadElementsAttribute.FormOfWay.SlipRoadOnFreewayOrControlledAccessRoad,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayOtherSlipRoad to GeneralRoadElementsAttribute.FormOfWay.OtherSlipRoad,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayServiceRoad to GeneralRoadElementsAttribute.FormOfWay.ServiceRoad,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayEntryOrExitParking to GeneralRoadElementsAttribute.FormOfWay.EntryOrExitParking,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayEntranceExitToService
        to GeneralRoadElementsAttribute.FormOfWay.EntranceExitToService,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayPedestrianZone to GeneralRoadElementsAttribute.FormOfWay.PedestrianZone,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayPedestrianPath to GeneralRoadElementsAttribute.FormOfWay.PedestrianPath,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayFerryShipOrHovercraft
        to GeneralRoadElementsAttribute.FormOfWay.FerryShipOrHovercraft,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayFerryTrain to GeneralRoadElementsAttribute.FormOfWay.FerryTrain,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayFerrySkyCableRail to GeneralRoadElementsAttribute.FormOfWay.FerrySkyCableRail,
    GeneralRoadAttributes.FormOfWayType.kFormOfWaySpecialTrafficFigure
        to GeneralRoadElementsAttribute.FormOfWay.SpecialTrafficFigure,
    GeneralRoadAttributes.FormOfWayType.kFormOfWayParkingLot to GeneralRoadElementsAttribute.FormOfWay.ParkingLot,
)

/**
 * Maps road-condition values the same way. kRoadConditionUnknown has no entry, so callers must
 * exclude it before the lookup.
 */
private val roadConditionMapProtoToAttribute = mapOf(
    GeneralRoadAttributes.RoadConditionType.kRoadConditionSandy to GeneralRoadElementsAttribute.RoadCondition.Sandy,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionGravel to GeneralRoadElementsAttribute.RoadCondition.Gravel,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionCobblestone to GeneralRoadElementsAttribute.RoadCondition.Cobblestone,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionConcrete to GeneralRoadElementsAttribute.RoadCondition.Concrete,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionAsphalt to GeneralRoadElementsAttribute.RoadCondition.Asphalt,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionPaved to GeneralRoadElementsAttribute.RoadCondition.Paved,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionUnpaved to GeneralRoadElementsAttribute.RoadCondition.Unpaved,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionPoor to GeneralRoadElementsAttribute.RoadCondition.Poor,
    GeneralRoadAttributes.RoadConditionType.kRoadConditionOther to GeneralRoadElementsAttribute.RoadCondition.Other,
)

/**
 * Unlike the map-based helpers, this one handles unknown itself through the when branches. That
 * lets toGeneralRoadElementsAttribute call it with no guard.
 */
private fun GeneralRoadAttributes.convertAdminRoadClass(): GeneralRoadElementsAttribute.AdministrativeRoadClass? =
    when (adminRoadClass) {
        // Unknown becomes null rather than LEAST_IMPORTANT, which keeps "no data" separate from
        // the lowest real class.
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassUnknown -> null
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassMostImportant ->
            GeneralRoadElementsAttribute.AdministrativeRoadClass.MOST_IMPORTANT
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassSecondImportant ->
            GeneralRoadElementsAttribute.AdministrativeRoadClass.SECOND_IMPORTANT
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassThirdImportant ->
            GeneralRoadElementsAttribute.AdministrativeRoadClass.THIRD_IMPORTANT
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassFourthImportant ->
            GeneralRoadElementsAttribute.AdministrativeRoadClass.FOURTH_IMPORTANT
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassFifthImportant ->
            GeneralRoadElementsAttribute.AdministrativeRoadClass.FIFTH_IMPORTANT
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassSixthImportant ->
            GeneralRoadElementsAttribute.AdministrativeRoadClass.SIXTH_IMPORTANT
        GeneralRoadAttributes.AdminRoadClassType.kAdminRoadClassLeastImportant ->
            GeneralRoadElementsAttribute.AdministrativeRoadClass.LEAST_IMPORTANT
    }

/**
 * Precondition: formOfWay must have an entry in formOfWayMapProtoToAttribute. If it has none, the
 * lookup gives null and the !! throws NullPointerException. The builder below calls this only
 * after ruling out kFormOfWayUnknown.
 */
private fun GeneralRoadAttributes.convertFormOfWay(): GeneralRoadElementsAttribute.FormOfWay =
    formOfWayMapProtoToAttribute[formOfWay]!!

/**
 * Same precondition as convertFormOfWay: roadCondition must have an entry in
 * roadConditionMapProtoToAttribute, and the caller must rule out kRoadConditionUnknown first.
 */
private fun GeneralRoadAttributes.convertRoadCondition(): GeneralRoadElementsAttribute.RoadCondition =
    roadConditionMapProtoToAttribute[roadCondition]!!

/**
 * Builds the SDK attribute in one pass. It has no side effects, so calling it twice on the same
 * message gives equal results. The tunnel and bridge names are kept only when their flag is true
 * and the optional field is present. For example, a tunnel name sent with tunnel false is dropped
 * to null.
 */
internal fun GeneralRoadAttributes.toGeneralRoadElementsAttribute() =
    GeneralRoadElementsAttribute(
        numLanesDrivingDirection = if (numLanesDrivingDirection != UNKNOWN_NUM_LANES) {
            // For example, a raw value of 2 is reported as 2, while 16 (UNKNOWN_NUM_LANES) is
            // reported as null. This means 16 can never come through as a real lane count.
            numLanesDrivingDirection
        } else {
            null
        },
        numLanesOppositeDirection = if (numLanesOppositeDirection != UNKNOWN_NUM_LANES) {
            // The opposite direction uses the same sentinel rule, checked on its own. So one
            // direction can be null while the other has a count.
            numLanesOppositeDirection
        } else {
            null
        },
        functionalRoadClass = functionalRoadClass,
        isRightHandDriving = isRightHandDriving,
        formOfWay = if (formOfWay != GeneralRoadAttributes.FormOfWayType.kFormOfWayUnknown) {
            // Reached only when formOfWay is not kFormOfWayUnknown, which keeps the unknown value
            // out of the map lookup and away from the !! in convertFormOfWay.
            convertFormOfWay()
        } else {
            null
        },
        roadCondition = if (roadCondition != GeneralRoadAttributes.RoadConditionType.kRoadConditionUnknown) {
            // Reached only when roadCondition is not kRoadConditionUnknown, so the !! in
            // convertRoadCondition sees only values the map is expected to hold.
            convertRoadCondition()
        } else {
            // Unknown road condition becomes null here instead of RoadCondition.Other. Other is
            // kept for the explicit kRoadConditionOther value.
            null
        },
        tunnel = tunnel,
        bridge = bridge,
        overpass = overpass,
        underpass = underpass,
        dividedRoad = dividedRoad,
        transitProhibited = transitProhibited,
        tollRoad = tollRoad,
        urbanArea = urbanArea,
        complexIntersection = complexIntersection,
        tunnelName = if (tunnel && hasTunnelName()) tunnelName else null,
        bridgeName = if (bridge && hasBridgeName()) bridgeName else null,
        isOneWay = oneWay,
        administrativeRoadClass = convertAdminRoadClass(),
    )
