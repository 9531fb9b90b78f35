package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Speed
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi

/**
 * Current speed of the vehicle.
 *
 * @property currentSpeed Current speed of the vehicle.
 */
@ExperimentalVehicleDataApi
public class CurrentSpeedProperty(
    public val currentSpeed: Speed
) : VehicleProperty {
    /**
     * This is not a data class, so two readings of the same speed are not equal.
     */
    public companion object {
        private val propertyId: PropertyId = PropertyId.CurrentSpeed

        public val id: PropertyId
            get() = propertyId
    }
}
