package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Weight

/**
 * The gross combined weight of the vehicle and its trailer.
 *
 * @property grossCombinedWeight the new value.
 */
public data class GrossCombinedWeightProperty(
    public val grossCombinedWeight: Weight,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.GrossCombinedWeight

        public val id: PropertyId
            get() = propertyId
    }
}
