package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Number of open windows property.
 * @property numberOfOpenWindows Number of windows dropped to lower position.
 */
@ExperimentalVehicleDataApi
public class NumberOfOpenWindowsProperty(
    val numberOfOpenWindows: Int,
) : VehicleProperty {
    /**
     * Type-level id. No range check is made here; any Int, including negative values, is accepted.
     */
    public companion object {
        val id = PropertyId.NumberOfOpenWindows
    }
}
