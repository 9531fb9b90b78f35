package com.obsatro.sdk.vehicle.property

/**
 * A single property of a vehicle, used to update the current vehicle with
 * [com.obsatro.sdk.vehicle.VehicleProvider.updateVehicleProperties]. A property can only change a
 * value the vehicle already has, and only for vehicle types it applies to.
 */
public interface VehicleProperty
