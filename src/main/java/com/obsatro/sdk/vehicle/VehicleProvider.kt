package com.obsatro.sdk.vehicle

import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Holds the current [Vehicle] and tells listeners when it changes.
 */
public interface VehicleProvider {

    /**
     * The current vehicle. Setting it replaces all its properties and notifies the listeners.
     */
    public var vehicle: Vehicle

    /**
     * Updates single properties of the current vehicle and notifies the listeners.
     *
     * @throws IllegalArgumentException if a property does not apply to the current vehicle.
     */
    public fun updateVehicleProperties(vehicleProperties: List<VehicleProperty>)

    /**
     * Adds a listener of vehicle updates.
     */
    public fun addVehicleUpdatedListener(vehicleUpdatedListener: VehicleUpdatedListener)

    /**
     * Removes a listener of vehicle updates.
     */
    public fun removeVehicleUpdatedListener(vehicleUpdatedListener: VehicleUpdatedListener)
}
