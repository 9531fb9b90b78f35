package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.quantity.Temperature
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Outside temperature property. The property indicates the temperature outside the vehicle.
 * @property temperature Outside temperature.
 */
@ExperimentalVehicleDataApi
public class OutsideTemperatureProperty(
    val temperature: Temperature,
) : VehicleProperty {
    /**
     * Type-level id, shared by all instances. The constructor accepts any Temperature value
     * without checking it.
     */
    public companion object {
        val id = PropertyId.OutsideTemperature
    }
}
