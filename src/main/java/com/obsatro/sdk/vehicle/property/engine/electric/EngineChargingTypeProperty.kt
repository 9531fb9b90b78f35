/*
 * Carries a new ElectricEngineChargingType for the electric engine; the companion id names the
 * property as PropertyId.EngineChargingType.
 */
package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.sdk.vehicle.ElectricEngineChargingType
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The charging type of the engine.
 *
 * @property engineChargingType the new value.
 */
public data class EngineChargingTypeProperty(
    public val engineChargingType: ElectricEngineChargingType,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.EngineChargingType

        /**
         * Getter over the private field, so the id can be read from the class without an instance.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
