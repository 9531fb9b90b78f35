package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.road.AdministrativeRoadClass
import com.obsatro.sdk.location.road.NumberOfLanes
import com.obsatro.sdk.location.road.RoadCondition
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.location.road.RoadType
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.AttributeType.MainType
import com.obsatro.sdk.navigation.horizon.attributes.GeneralRoadElementsAttribute
import com.obsatro.sdk.navigation.horizon.attributes.GeneralRoadElementsAttribute.FormOfWay
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.generalroadproperties.GeneralRoadPropertiesElement

internal class GeneralRoadPropertiesElementPublisher :
    GenericElementPublisher(
        GENERAL_ROAD_PROPERTIES_ATTRIBUTE_TYPE,
        false,
    ) {
    /**
     * Keys are attribute road conditions and values are the matching public RoadCondition, one
     * entry per supported value.
     */
    private val roadConditionMapAttributeToElement = mapOf(
        GeneralRoadElementsAttribute.RoadCondition.sandy to RoadCondition.sandy,
        GeneralRoadElementsAttribute.RoadCondition.gravel to RoadCondition.gravel,
        GeneralRoadElementsAttribute.RoadCondition.cobblestone to RoadCondition.cobblestone,
        GeneralRoadElementsAttribute.RoadCondition.concrete to RoadCondition.concrete,
        GeneralRoadElementsAttribute.RoadCondition.asphalt to RoadCondition.asphalt,
        GeneralRoadElementsAttribute.RoadCondition.paved to RoadCondition.paved,
        GeneralRoadElementsAttribute.RoadCondition.unpaved to RoadCondition.unpaved,
        GeneralRoadElementsAttribute.RoadCondition.poor to RoadCondition.poor,
        GeneralRoadElementsAttribute.RoadCondition.other to RoadCondition.other,
    )

    private fun convertAdministrativeRoadClass(attribute: GeneralRoadElementsAttribute): AdministrativeRoadClass? =
        attribute.administrativeRoadClass?.let {
            // The when has no else, so a new administrative class value fails to compile until it
            // is mapped; a null class gives null.
            when (it) {
                GeneralRoadElementsAttribute.AdministrativeRoadClass.MOST_IMPORTANT -> AdministrativeRoadClass.MOST_IMPORTANT
                GeneralRoadElementsAttribute.AdministrativeRoadClass.SECOND_IMPORTANT -> AdministrativeRoadClass.SECOND_IMPORTANT
                GeneralRoadElementsAttribute.AdministrativeRoadClass.THIRD_IMPORTANT -> AdministrativeRoadClass.THIRD_IMPORTANT
                GeneralRoadElementsAttribute.AdministrativeRoadClass.FOURTH_IMPORTANT -> AdministrativeRoadClass.FOURTH_IMPORTANT
                GeneralRoadElementsAttribute.AdministrativeRoadClass.FIFTH_IMPORTANT -> AdministrativeRoadClass.FIFTH_IMPORTANT
                GeneralRoadElementsAttribute.AdministrativeRoadClass.SIXTH_IMPORTANT -> AdministrativeRoadClass.SIXTH_IMPORTANT
                GeneralRoadElementsAttribute.AdministrativeRoadClass.LEAST_IMPORTANT -> AdministrativeRoadClass.LEAST_IMPORTANT
            }
        }

    private fun convertDrivingSide(attribute: GeneralRoadElementsAttribute): DrivingSide {
        // Any value other than right-hand driving, including a default false, yields LEFT.
        return if (attribute.isRightHandDriving) DrivingSide.RIGHT else DrivingSide.LEFT
    }

    private fun convertRoadCondition(attribute: GeneralRoadElementsAttribute): RoadCondition {
        // Every attribute road condition needs an entry in roadConditionMapAttributeToElement; a
        // value missing from the map makes the lookup null and `!!` throws NullPointerException.
        return roadConditionMapAttributeToElement[attribute.roadCondition]!!
    }

    private fun convertRoadType(attribute: GeneralRoadElementsAttribute): RoadType {
        return when (attribute.formOfWay) {
            FormOfWay.rampOnFreewayOrControlledAccessRoad,
            FormOfWay.otherRamp,
            -> RoadType.ramp

            FormOfWay.roundabout -> RoadType.roundabout
            FormOfWay.parallelRoad -> RoadType.parallel
            FormOfWay.serviceRoad -> RoadType.service
            FormOfWay.trafficSquare -> RoadType.square
            FormOfWay.entryOrExitParking,
            FormOfWay.parkingLot,
            FormOfWay.entranceExitToService,
            -> RoadType.serviceAccess

            FormOfWay.pedestrianZone -> RoadType.pedestrianZone
            FormOfWay.pedestrianPath -> RoadType.pedestrian
            FormOfWay.slipRoadOnFreewayOrControlledAccessRoad,
            FormOfWay.otherSlipRoad,
            -> RoadType.slip

            FormOfWay.specialTrafficFigure -> RoadType.specialTrafficFigure
            // Ferries of all kinds are reported as regular roads, the same as ordinary
            // carriageways.
            FormOfWay.freeway,
            FormOfWay.multiCarriageRoad,
            FormOfWay.singleCarriageRoad,
            FormOfWay.ferryShipOrHovercraft,
            FormOfWay.ferryTrain,
            FormOfWay.ferrySkyCableRail,
            -> RoadType.regular

            else -> throw IllegalArgumentException("Unexpected fine grained road type $attribute.")
        }
    }

    private fun getRoadProperties(attribute: GeneralRoadElementsAttribute): RoadProperties {
        return RoadProperties(
            numberOfLanes = NumberOfLanes(
                drivingDirection = attribute.numLanesDrivingDirection,
                oppositeDirection = attribute.numLanesOppositeDirection,
            ),
            functionalRoadClass = attribute.functionalRoadClass,
            type = attribute.formOfWay?.let { convertRoadType(attribute) },
            condition = attribute.roadCondition?.let { convertRoadCondition(attribute) },
            drivingSide = convertDrivingSide(attribute),
            tunnel = attribute.tunnel,
            bridge = attribute.bridge,
            overpass = attribute.overpass,
            underpass = attribute.underpass,
            isDivided = attribute.dividedRoad,
            isTransitProhibited = attribute.transitProhibited,
            isTollRoad = attribute.tollRoad,
            isMotorway = attribute.formOfWay == FormOfWay.freeway,
            isUrban = attribute.urbanArea,
            isComplexIntersection = attribute.complexIntersection,
            tunnelName = attribute.tunnelName,
            bridgeName = attribute.bridgeName,
            administrativeRoadClass = convertAdministrativeRoadClass(attribute),
        )
    }

    override fun AttributeData.toElement(): HorizonElement {
        val attribute = this.data
        return GeneralRoadPropertiesElement(
            id = this.id,
            pathId = this.pathId,
            startOffset = this.startOffset,
            endOffset = this.endOffset,
            roadProperties = getRoadProperties(attribute as GeneralRoadElementsAttribute),
        )
    }

    companion object {
        private val GENERAL_ROAD_PROPERTIES_ATTRIBUTE_TYPE = AttributeType(MainType.generalRoadElements)
    }
}
