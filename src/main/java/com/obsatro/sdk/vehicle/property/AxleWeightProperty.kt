package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Weight

/**
 * Provides weight of a given axle
 *
 * @property axleWeight value of the weight for a given axle
 */
public data class AxleWeightProperty(
    public val axleWeight: Weight
) : VehicleProperty {
    /**
     * Gives the PropertyId for this property kind without needing an instance. The value is fixed
     * to AxleWeight.
     */
    public companion object {
        private val propertyId: PropertyId = PropertyId.AxleWeight

        public val id: PropertyId
            get() = propertyId
    }
}
