package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.quantity.Energy
import com.obsatro.quantity.Power
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The charging power at given charge levels.
 *
 * @property batteryCurve the new value.
 */
public data class BatteryCurveProperty(
    public val batteryCurve: Map<Energy, Power>,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.BatteryCurve

        public val id: PropertyId
            get() = propertyId
    }
}
