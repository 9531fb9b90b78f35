package com.obsatro.sdk.vehicle.property.engine.combustion

import com.obsatro.sdk.vehicle.FuelType
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty

/**
 * The fuel types the engine uses.
 *
 * @property fuelTypes the new value.
 */
public data class FuelTypesProperty(
    public val fuelTypes: List<FuelType>,
) : CombustionEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.FuelTypes

        public val id: PropertyId
            get() = propertyId
    }
}
