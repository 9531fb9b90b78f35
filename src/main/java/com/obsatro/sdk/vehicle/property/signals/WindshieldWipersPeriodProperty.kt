package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty
import kotlin.time.Duration

/**
 * Windshield wipers period property.
 * @property windshieldWipersPeriod Period of the windshield wipers.
 */
@ExperimentalVehicleDataApi
public class WindshieldWipersPeriodProperty(
    val windshieldWipersPeriod: Duration,
) : VehicleProperty {
    /**
     * Type-level id. Any Duration passes construction here, including zero, negative or
     * Duration.INFINITE.
     */
    public companion object {
        val id = PropertyId.WindshieldWipersPeriod
    }
}
