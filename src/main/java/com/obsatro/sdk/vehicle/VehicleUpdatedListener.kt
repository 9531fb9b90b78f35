package com.obsatro.sdk.vehicle

import com.obsatro.sdk.vehicle.property.PropertyId

/**
 * Listener of changes of the vehicle held by a [VehicleProvider].
 */
public fun interface VehicleUpdatedListener {

    /**
     * Called after the vehicle changed.
     *
     * @param vehicle the updated vehicle.
     * @param updatedProperties the properties whose values changed.
     */
    public fun onVehicleUpdated(vehicle: Vehicle, updatedProperties: Set<PropertyId>)
}
