package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.RegenerativeBrakingMode
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Regenerative braking mode property
 * @property regenerativeBrakingMode. Defines the current regenerative braking mode
 */
@ExperimentalVehicleDataApi
public class RegenerativeBrakingModeProperty(
    val regenerativeBrakingMode: RegenerativeBrakingMode,
) : VehicleProperty {
    /**
     * Type-level id. This is a plain class, so instances with the same mode differ under == and in
     * hash-based sets.
     */
    public companion object {
        val id = PropertyId.RegenerativeBrakingMode
    }
}
