package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Number of seats occupied property.
 * @property numberOfSeatsOccupied The number of currently occupied seats.
 */
@ExperimentalVehicleDataApi
public class NumberOfSeatsOccupiedProperty(
    val numberOfSeatsOccupied: Int,
) : VehicleProperty {
    /**
     * Type-level id. Nothing here bounds numberOfSeatsOccupied, so zero or negative counts pass
     * construction.
     */
    public companion object {
        val id = PropertyId.NumberOfSeatsOccupied
    }
}
