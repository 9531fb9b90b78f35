/*
 * Holds the current Vehicle in a plain field: getVehicle returns whatever setVehicle last stored,
 * or null before any set.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.vehicle.domain.VehicleRepository;
import com.obsatro.sdk.vehicle.Vehicle;

public final class VehicleRepositoryImpl implements VehicleRepository {

    public Vehicle vehicle;

    @Override
    public final Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public final void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
