/*
 * Carries a new current fuel volume for the combustion engine; two instances holding the same
 * volume are equal, as with any data class.
 */
package com.obsatro.sdk.vehicle.property.engine.combustion

import com.obsatro.quantity.Volume
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty

/**
 * The current amount of fuel.
 *
 * @property currentFuel the new value.
 */
public data class CurrentFuelProperty(
    public val currentFuel: Volume,
) : CombustionEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.CurrentFuel

        /**
         * Returns the same PropertyId for every instance and is read from the class, as
         * CurrentFuelProperty.id, without needing one.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
