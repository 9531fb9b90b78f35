package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.quantity.Energy
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The nominal maximum charge of the battery.
 *
 * @property nominalMaximumCharge the new value.
 */
public data class NominalMaximumChargeProperty(
    public val nominalMaximumCharge: Energy,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.NominalMaximumCharge

        public val id: PropertyId
            get() = propertyId
    }
}
