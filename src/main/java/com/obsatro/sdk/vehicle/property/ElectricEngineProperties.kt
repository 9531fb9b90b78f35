package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * Properties of the electric engine, applied together to the vehicle's electric engine.
 *
 * @property properties the engine properties.
 */
public data class ElectricEngineProperties(
    val properties: List<ElectricEngineProperty>
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.ElectricEngine

        public val id: PropertyId
            get() = propertyId
    }
}
