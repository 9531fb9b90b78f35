package com.obsatro.sdk.vehicle.property.engine

/**
 * A property of the electric engine of a vehicle, applied with
 * [com.obsatro.sdk.vehicle.property.ElectricEngineProperties].
 */
public interface ElectricEngineProperty
