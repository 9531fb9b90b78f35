package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.sdk.vehicle.AltitudeChangeEnergy
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The energy consumed and recuperated per altitude change.
 *
 * @property altitudeChangeEnergy the new value.
 */
public data class AltitudeChangeEnergyProperty(
    public val altitudeChangeEnergy: AltitudeChangeEnergy,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.AltitudeChangeEnergy

        public val id: PropertyId
            get() = propertyId
    }
}
