package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.ExperimentalTrailerApi

/**
 * Whether the vehicle tows a trailer.
 *
 * @property hasTrailer the new value.
 */
@ExperimentalTrailerApi
public data class HasTrailerProperty(
    public val hasTrailer: Boolean,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.HasTrailer

        public val id: PropertyId
            get() = propertyId
    }
}
