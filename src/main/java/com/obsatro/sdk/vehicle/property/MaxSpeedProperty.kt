package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Speed

/**
 * The maximum speed of the vehicle.
 *
 * @property maxSpeed the new value.
 */
public data class MaxSpeedProperty(
    public val maxSpeed: Speed,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.MaxSpeed

        public val id: PropertyId
            get() = propertyId
    }
}
