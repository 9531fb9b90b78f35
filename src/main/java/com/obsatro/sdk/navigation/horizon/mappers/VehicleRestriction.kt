/*
 * Turns a protobuf vehicle restriction message into a VehicleRestrictionAttribute, converting each
 * listed restriction into a typed VehicleRestrictionData entry in SDK units. It also translates
 * the proto vehicle type enum for the type variant.
 */
package com.obsatro.sdk.navigation.horizon.mappers

import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleConditionOuterClass.VehicleType
import TomTom.NavKit.VehicleHorizon.Protobuf.VehicleRestrictionOuterClass.VehicleRestriction
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Weight
import com.obsatro.sdk.navigation.horizon.attributes.RestrictedVehicleType
import com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionAttribute
import com.obsatro.sdk.navigation.horizon.attributes.VehicleRestrictionData

internal fun VehicleRestriction.toAttribute(): VehicleRestrictionAttribute {

    return VehicleRestrictionAttribute(restrictions = restrictionsList.map {
        // This check runs before the kind is examined, so even an entry later dropped as unknown
        // must carry the violation flag. Otherwise the whole mapping fails with
        // IllegalArgumentException.
        require(it.hasRestrictionViolated()) { "Vehicle restriction does not have violation!" }
        when {
            // The branches are tried in this order, so an entry with several kinds set becomes
            // only the first match; height and length together give a Height. Centimetre and
            // kilogram counts pass straight into Distance and Weight.
            it.hasVehicleHeight() -> VehicleRestrictionData.Height(
                value = Distance.centimeters(it.vehicleHeight.heightCm),
                restrictionViolated = it.restrictionViolated
            )

            it.hasVehicleLength() -> VehicleRestrictionData.Length(
                value = Distance.centimeters(it.vehicleLength.lengthCm),
                restrictionViolated = it.restrictionViolated
            )

            it.hasVehicleWidth() -> VehicleRestrictionData.Width(
                value = Distance.centimeters(it.vehicleWidth.widthCm),
                restrictionViolated = it.restrictionViolated
            )

            it.hasVehicleWeight() -> VehicleRestrictionData.Weight(
                value = Weight.kilograms(it.vehicleWeight.weightKg),
                restrictionViolated = it.restrictionViolated
            )

            it.hasVehicleType() -> VehicleRestrictionData.VehicleType(
                value = it.vehicleType.toAttributeType(),
                restrictionViolated = it.restrictionViolated
            )

            // Entries without a known restriction kind are skipped.
            else -> null
        }
    }.filterNotNull())
}

/**
 * Only AllMotorizedVehicles and Truck are mapped. Any other value throws, which propagates out of
 * toAttribute and fails the whole restriction list.
 */
internal fun VehicleType.toAttributeType(): RestrictedVehicleType {
    return when (this) {
        VehicleType.AllMotorizedVehicles -> RestrictedVehicleType.AllMotorizedVehicles
        VehicleType.Truck -> RestrictedVehicleType.Truck
        else -> throw IllegalArgumentException("Unknown restricted VehicleType $this in proto.")
    }
}
