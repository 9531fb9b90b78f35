package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.WindshieldWipersState
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Windshield wipers state property.
 * @property windshieldWipersState Operating state of the windshield wipers.
 */
@ExperimentalVehicleDataApi
public class WindshieldWipersStateProperty(
    val windshieldWipersState: WindshieldWipersState,
) : VehicleProperty {
    /**
     * Type-level id. Equality is by reference, since this is not a data class.
     */
    public companion object {
        val id = PropertyId.WindshieldWipersState
    }
}
