package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Distance

/**
 * The width of the vehicle.
 *
 * @property width the new value.
 */
public data class WidthProperty(
    public val width: Distance,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.Width

        public val id: PropertyId
            get() = propertyId
    }
}
