package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.quantity.Energy
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The maximum charge of the battery.
 *
 * @property maxCharge the new value.
 */
public data class MaxChargeProperty(
    public val maxCharge: Energy,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.MaxCharge

        public val id: PropertyId
            get() = propertyId
    }
}
