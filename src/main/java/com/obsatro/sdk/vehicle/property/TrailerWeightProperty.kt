package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Weight
import com.obsatro.sdk.vehicle.ExperimentalTrailerApi

/**
 * The weight of the trailer.
 *
 * @property trailerWeight the new value.
 */
@ExperimentalTrailerApi
public data class TrailerWeightProperty(
    public val trailerWeight: Weight,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.TrailerWeight

        public val id: PropertyId
            get() = propertyId
    }
}
