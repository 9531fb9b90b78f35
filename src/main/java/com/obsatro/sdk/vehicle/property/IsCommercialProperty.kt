package com.obsatro.sdk.vehicle.property

/**
 * Whether the vehicle is used commercially.
 *
 * @property isCommercial the new value.
 */
public data class IsCommercialProperty(
    public val isCommercial: Boolean,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.IsCommercial

        public val id: PropertyId
            get() = propertyId
    }
}
