/*
 * Wraps a BatteryTemperature as an ElectricEngineProperty rather than a plain VehicleProperty. The
 * companion's id returns PropertyId.BatteryTemperature, the same value for every instance.
 */
package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.BatteryTemperature
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * temperature of the battery.
 *
 * @property batteryTemperature current temperature of the battery
 */
@ExperimentalVehicleDataApi
public class BatteryTemperatureProperty(
    public val batteryTemperature: BatteryTemperature
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.BatteryTemperature

        /**
         * The getter only returns the private constant and computes nothing.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
