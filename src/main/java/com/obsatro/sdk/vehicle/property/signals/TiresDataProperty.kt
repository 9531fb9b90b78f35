/*
 * Carries a list of TireData as an experimental VehicleProperty; nothing checks the list, so an
 * empty one is accepted.
 */
package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.TireData
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Tires data property.
 * @property tiresData List of Wheel data.
 */
@ExperimentalVehicleDataApi
public class TiresDataProperty(
    val tiresData: List<TireData>,
) : VehicleProperty {
    public companion object {
        /**
         * One PropertyId shared by all instances.
         */
        val id = PropertyId.TiresData
    }
}
