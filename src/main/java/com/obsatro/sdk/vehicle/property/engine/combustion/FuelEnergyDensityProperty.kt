/*
 * Carries a new fuel energy density for the combustion engine; the companion exposes the one
 * PropertyId that names this kind of property.
 */
package com.obsatro.sdk.vehicle.property.engine.combustion

import com.obsatro.quantity.EnergyDensity
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty

/**
 * The energy density of the fuel.
 *
 * @property fuelEnergyDensity the new value.
 */
public data class FuelEnergyDensityProperty(
    public val fuelEnergyDensity: EnergyDensity,
) : CombustionEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.FuelEnergyDensity

        /**
         * Read-only view of the private propertyId, reachable without an instance; it returns
         * PropertyId.FuelEnergyDensity every time.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
