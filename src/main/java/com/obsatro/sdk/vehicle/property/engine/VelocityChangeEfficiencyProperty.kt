package com.obsatro.sdk.vehicle.property.engine

import com.obsatro.sdk.vehicle.VelocityChangeEfficiency
import com.obsatro.sdk.vehicle.property.PropertyId

/**
 * The efficiency of accelerating and decelerating. It applies to electric and combustion engines.
 *
 * @property velocityChangeEfficiency the new value.
 */
public data class VelocityChangeEfficiencyProperty(
    public val velocityChangeEfficiency: VelocityChangeEfficiency,
) : ElectricEngineProperty, CombustionEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.VelocityChangeEfficiency

        public val id: PropertyId
            get() = propertyId
    }
}
