package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Distance

/**
 * The length of the vehicle.
 *
 * @property length the new value.
 */
public data class LengthProperty(
    public val length: Distance,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.Length

        public val id: PropertyId
            get() = propertyId
    }
}
