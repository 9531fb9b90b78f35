package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Ratio
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The estimated state of charge of the battery.
 *
 * @property estimatedBatteryPercentage the new value.
 */
@ExperimentalVehicleDataApi
public data class EstimatedBatteryPercentageProperty(
    public val estimatedBatteryPercentage: Ratio,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.EstimatedBatteryPercentage

        public val id: PropertyId
            get() = propertyId
    }
}
