package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.DriveMode
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Drive mode property
 * @property driveMode. Defines the current drive mode
 */
@ExperimentalVehicleDataApi
public class DriveModeProperty(
    val driveMode: DriveMode,
) : VehicleProperty {
    /**
     * Type-level id. Not a data class, so equality is by reference, not by driveMode.
     */
    public companion object {
        val id = PropertyId.DriveMode
    }
}
