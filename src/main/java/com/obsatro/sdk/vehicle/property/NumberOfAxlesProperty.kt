package com.obsatro.sdk.vehicle.property

/**
 * The number of axles of the vehicle.
 *
 * @property numberOfAxles the new value.
 */
public data class NumberOfAxlesProperty(
    public val numberOfAxles: Int,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.NumberOfAxles

        public val id: PropertyId
            get() = propertyId
    }
}
