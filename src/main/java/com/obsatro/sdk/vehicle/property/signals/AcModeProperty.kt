package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.AcMode
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Ac mode property
 * @property acMode. Defines how air conditioning system is working.
 */
@ExperimentalVehicleDataApi
public class AcModeProperty(
    val acMode: AcMode,
) : VehicleProperty {
    /**
     * Type-level id. As a plain class, two instances with equal acMode still compare unequal.
     */
    public companion object {
        val id = PropertyId.AcMode
    }
}
