package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Weight

/**
 * The weight of the vehicle.
 *
 * @property weight the new value.
 */
public data class WeightProperty(
    public val weight: Weight,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.Weight

        public val id: PropertyId
            get() = propertyId
    }
}
