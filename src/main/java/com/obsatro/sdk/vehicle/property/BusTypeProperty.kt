package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.BusType
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi

/**
 * Type of the bus.
 *
 * @property busType type of the bus.
 */
@ExperimentalVehicleDataApi
public class BusTypeProperty(
    public val busType: BusType
) : VehicleProperty {
    /**
     * The PropertyId is exposed through the companion so it can be looked up without an instance.
     */
    public companion object {
        private val propertyId: PropertyId = PropertyId.BusType

        public val id: PropertyId
            get() = propertyId
    }
}
