package com.obsatro.sdk.map.display.vehicle

import com.obsatro.sdk.vehicle.Vehicle

/**
 * Shows on the map the restrictions that apply to a vehicle. All calls must be made on the main
 * thread.
 */
public interface VehicleController {
    /**
     * Shows the restrictions for [vehicle], which becomes the current vehicle.
     */
    public fun showVehicleRestrictions(vehicle: Vehicle)

    /**
     * Shows the restrictions for the current vehicle.
     */
    public fun showVehicleRestrictions()

    public fun hideVehicleRestrictions()

    /**
     * Makes [vehicle] the current vehicle; shown restrictions follow it.
     */
    public fun updateVehicle(vehicle: Vehicle)
}
