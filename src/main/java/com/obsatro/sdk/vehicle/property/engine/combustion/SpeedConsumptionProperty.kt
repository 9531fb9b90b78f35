/*
 * Carries a map from speed to fuel consumption for the combustion engine, which
 * validateSpeedConsumptionMap checks as each instance is built.
 */
package com.obsatro.sdk.vehicle.property.engine.combustion

import com.obsatro.quantity.FuelConsumption
import com.obsatro.quantity.Speed
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty
import com.obsatro.sdk.vehicle.validateSpeedConsumptionMap

/**
 * The fuel consumption of the combustion engine at given speeds.
 *
 * @property speedConsumption consumption per speed.
 */
public data class SpeedConsumptionProperty(
    val speedConsumption: Map<Speed, FuelConsumption>,
) : CombustionEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.CombustionSpeedConsumption

        public val id: PropertyId
            get() = propertyId
    }

    /**
     * Runs on every construction, copy() included; if the check throws, no instance is created.
     */
    init {
        validateSpeedConsumptionMap(speedConsumption)
    }
}
