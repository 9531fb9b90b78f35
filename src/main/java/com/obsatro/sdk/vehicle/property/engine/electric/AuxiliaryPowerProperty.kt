package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.quantity.Power
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The power used by auxiliary systems.
 *
 * @property auxiliaryPower the new value.
 */
public data class AuxiliaryPowerProperty(
    public val auxiliaryPower: Power,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.ElectricAuxiliaryPower

        public val id: PropertyId
            get() = propertyId
    }
}
