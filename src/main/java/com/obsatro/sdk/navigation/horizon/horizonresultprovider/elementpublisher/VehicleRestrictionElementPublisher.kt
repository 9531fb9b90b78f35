/*
 * Turns vehicle-restriction attributes into horizon elements, and lets the generic publisher merge
 * and extend those elements. toElement converts one attribute, translating each restriction entry
 * and vehicle type from the attribute model into the element model. canMerge decides whether two
 * neighbouring elements are the same restriction, and extend moves an element's end offset.
 */
package com.obsatro.sdk.navigation.horizon.horizonresultprovider.elementpublisher

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.AttributeData
import com.obsatro.sdk.navigation.horizon.AttributeType
import com.obsatro.sdk.navigation.horizon.attributes.RestrictedVehicleType
import com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionAttribute
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement
import com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction.VehicleRestrictionData
import com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction.VehicleRestrictionElement

internal class VehicleRestrictionElementPublisher :
    GenericElementPublisher(VEHICLE_RESTRICTION_ATTRIBUTE_TYPE, true) {

    /**
     * The cast of data to VehicleRestrictionAttribute throws ClassCastException for any other
     * payload, and map keeps the order of the restrictions, which matters because canMerge
     * compares lists.
     */
    override fun AttributeData.toElement(): HorizonElement = VehicleRestrictionElement(
        id = id,
        pathId = pathId,
        startOffset = startOffset,
        endOffset = endOffset,
        restrictions = (data as VehicleRestrictionAttribute).restrictions.map { it.toElementData() },
    )

    /**
     * Merging needs three things: the elements touch, they are on the same path, and their
     * restriction lists are equal, including order. For example, an element ending at 100 and a
     * next element starting at 100 on the same path with equal restrictions can merge; a gap at
     * 101 cannot. The cast of this is reached only after nextElement passes the type check.
     */
    override fun HorizonElement.canMerge(nextElement: HorizonElement) = nextElement is VehicleRestrictionElement &&
        endOffset == nextElement.startOffset &&
        pathId == nextElement.pathId &&
        (this as VehicleRestrictionElement).restrictions == nextElement.restrictions

    /**
     * Only the end offset changes; id, path, start offset and restrictions are copied from the
     * element being extended.
     */
    override fun HorizonElement.extend(extendUntil: Distance): HorizonElement = VehicleRestrictionElement(
        this.id,
        this.pathId,
        this.startOffset,
        extendUntil,
        (this as VehicleRestrictionElement).restrictions,
    )

    /**
     * Each attribute-side subtype becomes the element-side subtype of the same name, keeping value
     * and restrictionViolated. Any other subtype throws IllegalArgumentException, which propagates
     * out of toElement.
     */
    private fun com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionData.toElementData() =
        when (this) {
            is com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionData.Width ->
                VehicleRestrictionData.Width(value, restrictionViolated)
            is com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionData.Height ->
                VehicleRestrictionData.Height(value, restrictionViolated)
            is com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionData.Weight ->
                VehicleRestrictionData.Weight(value, restrictionViolated)
            is com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionData.Length ->
                VehicleRestrictionData.Length(value, restrictionViolated)
            is com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionData.VehicleType ->
                VehicleRestrictionData.VehicleType(value.toElementType(), restrictionViolated)
            else -> throw IllegalArgumentException(
                "Unknown vehicle restriction data $this in attribute.",
            )
        }

    /**
     * Only AllMotorizedVehicles and Truck are translated; every other vehicle type throws, so a
     * single unmapped entry fails the conversion of its whole attribute.
     */
    private fun RestrictedVehicleType.toElementType() =
        when (this) {
            RestrictedVehicleType.AllMotorizedVehicles -> com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction.RestrictedVehicleType.AllMotorizedVehicles
            RestrictedVehicleType.Truck -> com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction.RestrictedVehicleType.Truck
            else -> throw IllegalArgumentException(
                "Unknown restricted VehicleType $this in attribute.",
            )
        }

    private companion object {
        val VEHICLE_RESTRICTION_ATTRIBUTE_TYPE = AttributeType(AttributeType.MainType.vehicleRestriction)
    }
}
