/*
 * Turns horizon attribute records of the general-road-elements main type into
 * GeneralRoadPropertiesElement objects that carry a RoadProperties value. The toElement extension
 * casts each record's data to GeneralRoadElementsAttribute and hands it to getRoadProperties. That
 * method copies the plain fields and calls one converter for each field whose enum differs between
 * the attribute and the road model. The only shared state is a fixed road-condition lookup map,
 * built once per publisher instance.
 */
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

/**
 * The attribute type comes from the companion object, so every instance of this publisher is built
 * for the same main type.
 */
internal class GeneralRoadPropertiesElementPublisher :
    GenericElementPublisher(
        GENERAL_ROAD_PROPERTIES_ATTRIBUTE_TYPE,
        false,
    ) {
    /**
     * Keys are the attribute's road-condition values, each mapped to the RoadCondition of the same
     * name. convertRoadCondition depends on every value it receives being a key here, because a
     * missing key makes its !! throw NullPointerException.
     */
    private val roadConditionMapAttributeToElement = mapOf(
        GeneralRoadElementsAttribute.RoadCondition.Sandy to RoadCondition.Sandy,
        GeneralRoadElementsAttribute.RoadCondition.Gravel to RoadCondition.Gravel,
        GeneralRoadElementsAttribute.RoadCondition.Cobblestone to RoadCondition.Cobblestone,
        GeneralRoadElementsAttribute.RoadCondition.Concrete to RoadCondition.Concrete,
        GeneralRoadElementsAttribute.RoadCondition.Asphalt to RoadCondition.Asphalt,
        GeneralRoadElementsAttribute.RoadCondition.Paved to RoadCondition.Paved,
        GeneralRoadElementsAttribute.RoadCondition.Unpaved to RoadCondition.Unpaved,
        GeneralRoadElementsAttribute.RoadCondition.Poor to RoadCondition.Poor,
        GeneralRoadElementsAttribute.RoadCondition.Other to RoadCondition.Other,
    )

    /**
     * Returns null when the attribute has no administrative class. Otherwise it maps each of the
     * seven ranks to the model constant of the same name, and the when expression is exhaustive
     * without an else branch.
     */
    private fun convertAdministrativeRoadClass(attribute: GeneralRoadElementsAttribute): AdministrativeRoadClass? =
        attribute.administrativeRoadClass?.let {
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

    /**
     * There is no null case: a false isRightHandDriving yields LEFT, so every element gets a
     * driving side.
     */
    private fun convertDrivingSide(attribute: GeneralRoadElementsAttribute): DrivingSide {
        return if (attribute.isRightHandDriving) DrivingSide.RIGHT else DrivingSide.LEFT
    }

    /**
     * Callers must rule out a null roadCondition first, as getRoadProperties does. A null or
     * unmapped value makes the !! throw NullPointerException.
     */
    private fun convertRoadCondition(attribute: GeneralRoadElementsAttribute): RoadCondition {
        return roadConditionMapAttributeToElement[attribute.roadCondition]!!
    }

    /**
     * Collapses the finer FormOfWay values into fewer RoadType groups. For example, both ramp
     * kinds become Ramp, and the two parking forms plus service entrances become ServiceAccess.
     */
    private fun convertRoadType(attribute: GeneralRoadElementsAttribute): RoadType {
        return when (attribute.formOfWay) {
            FormOfWay.RampOnFreewayOrControlledAccessRoad,
            FormOfWay.OtherRamp,
            -> RoadType.Ramp

            FormOfWay.Roundabout -> RoadType.Roundabout
            FormOfWay.ParallelRoad -> RoadType.Parallel
            FormOfWay.ServiceRoad -> RoadType.Service
            FormOfWay.TrafficSquare -> RoadType.Square
            FormOfWay.EntryOrExitParking,
            FormOfWay.ParkingLot,
            FormOfWay.EntranceExitToService,
            -> RoadType.ServiceAccess

            FormOfWay.PedestrianZone -> RoadType.PedestrianZone
            FormOfWay.PedestrianPath -> RoadType.Pedestrian
            FormOfWay.SlipRoadOnFreewayOrControlledAccessRoad,
            FormOfWay.OtherSlipRoad,
            -> RoadType.Slip

            FormOfWay.SpecialTrafficFigure -> RoadType.SpecialTrafficFigure
            // Ordinary carriageways and all three ferry forms count as Regular. Any FormOfWay not
            // listed, including null, falls to the else branch, which throws
            // IllegalArgumentException with the whole attribute in its message.
            FormOfWay.Freeway,
            FormOfWay.MultiCarriageRoad,
            FormOfWay.SingleCarriageRoad,
            FormOfWay.FerryShipOrHovercraft,
            FormOfWay.FerryTrain,
            FormOfWay.FerrySkyCableRail,
            -> RoadType.Regular

            else -> throw IllegalArgumentException("Unexpected fine grained road type $attribute.")
        }
    }

    /**
     * formOfWay and roadCondition are null-checked before conversion, so a missing value becomes
     * null instead of an exception. isMotorway is true only for Freeway. A MultiCarriageRoad
     * therefore gives roadType Regular but isMotorway false.
     */
    private fun getRoadProperties(attribute: GeneralRoadElementsAttribute): RoadProperties {
        return RoadProperties(
            numberOfLanes = NumberOfLanes(
                drivingDirection = attribute.numLanesDrivingDirection,
                oppositeDirection = attribute.numLanesOppositeDirection,
            ),
            functionalRoadClass = attribute.functionalRoadClass,
            roadType = attribute.formOfWay?.let { convertRoadType(attribute) },
            roadCondition = attribute.roadCondition?.let { convertRoadCondition(attribute) },
            drivingSide = convertDrivingSide(attribute),
            isTunnel = attribute.tunnel,
            isBridge = attribute.bridge,
            isOverpass = attribute.overpass,
            isUnderpass = attribute.underpass,
            isDividedRoad = attribute.dividedRoad,
            isTransitProhibited = attribute.transitProhibited,
            isTollRoad = attribute.tollRoad,
            isMotorway = attribute.formOfWay == FormOfWay.Freeway,
            isUrbanArea = attribute.urbanArea,
            isComplexIntersection = attribute.complexIntersection,
            tunnelName = attribute.tunnelName,
            bridgeName = attribute.bridgeName,
            administrativeRoadClass = convertAdministrativeRoadClass(attribute),
        )
    }

    /**
     * Copies the record's id, path id and offsets unchanged and derives the road properties from
     * its data. The cast throws ClassCastException if the data is not a
     * GeneralRoadElementsAttribute.
     */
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
        /**
         * Created once and shared by all instances, which pass it to the superclass constructor.
         */
        private val GENERAL_ROAD_PROPERTIES_ATTRIBUTE_TYPE = AttributeType(MainType.generalRoadElements)
    }
}
