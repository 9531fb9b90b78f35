package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Distance

/**
 * The height of the vehicle.
 *
 * @property height the new value.
 */
public data class HeightProperty(
    public val height: Distance,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.Height

        public val id: PropertyId
            get() = propertyId
    }
}
