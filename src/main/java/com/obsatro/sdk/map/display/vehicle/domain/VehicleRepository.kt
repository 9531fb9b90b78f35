package com.obsatro.sdk.map.display.vehicle.domain

import com.obsatro.sdk.vehicle.Vehicle

/**
 * Keeps the vehicle the map shows restrictions for.
 */
internal interface VehicleRepository {
    fun getVehicle(): Vehicle?

    fun setVehicle(vehicle: Vehicle?)
}
