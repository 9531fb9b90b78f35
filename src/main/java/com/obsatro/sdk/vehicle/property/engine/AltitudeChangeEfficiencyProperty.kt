package com.obsatro.sdk.vehicle.property.engine

import com.obsatro.sdk.vehicle.AltitudeChangeEfficiency
import com.obsatro.sdk.vehicle.property.PropertyId

/**
 * The efficiency of climbing and descending. It applies to electric and combustion engines.
 *
 * @property altitudeChangeEfficiency the new value.
 */
public data class AltitudeChangeEfficiencyProperty(
    public val altitudeChangeEfficiency: AltitudeChangeEfficiency,
) : ElectricEngineProperty, CombustionEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.AltitudeChangeEfficiency

        public val id: PropertyId
            get() = propertyId
    }
}
