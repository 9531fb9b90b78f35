package com.obsatro.sdk.vehicle.property.engine

/**
 * A property of the combustion engine of a vehicle, applied with
 * [com.obsatro.sdk.vehicle.property.CombustionEngineProperties].
 */
public interface CombustionEngineProperty
