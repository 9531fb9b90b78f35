package com.obsatro.sdk.vehicle.property.engine.combustion

import com.obsatro.quantity.FuelPerTime
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty

/**
 * The fuel used over time by auxiliary systems.
 *
 * @property fuelPerTime the new value.
 */
public data class AuxiliaryPowerProperty(
    public val fuelPerTime: FuelPerTime,
) : CombustionEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.CombustionAuxiliaryPower

        public val id: PropertyId
            get() = propertyId
    }
}
