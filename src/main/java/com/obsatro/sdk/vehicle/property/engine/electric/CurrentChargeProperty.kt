package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.quantity.Energy
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The current charge of the battery.
 *
 * @property currentCharge the new value.
 */
public data class CurrentChargeProperty(
    public val currentCharge: Energy,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.CurrentCharge

        public val id: PropertyId
            get() = propertyId
    }
}
