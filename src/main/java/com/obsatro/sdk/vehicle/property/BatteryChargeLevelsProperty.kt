package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.BatteryChargeLevel
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * Charge levels indicators or levels for a battery.
 *
 * @property batteryChargeLevels Has to be a complete set of battery charge level value objects.
 * It is valid to have none battery level values at any given time.
 */
@ExperimentalVehicleDataApi
public class BatteryChargeLevelsProperty(
    public val batteryChargeLevels: List<BatteryChargeLevel>
) : ElectricEngineProperty {
    /**
     * This is not a data class, so instances with equal lists are still unequal. An empty list is
     * allowed.
     */
    public companion object {
        private val propertyId: PropertyId = PropertyId.BatteryChargeLevels

        public val id: PropertyId
            get() = propertyId
    }
}
