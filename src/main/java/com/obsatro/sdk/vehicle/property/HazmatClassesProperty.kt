package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.HazmatClass

/**
 * The classes of hazardous materials the vehicle carries.
 *
 * @property hazmatClasses the new value.
 */
public data class HazmatClassesProperty(
    public val hazmatClasses: Set<HazmatClass>,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.HazmatClasses

        public val id: PropertyId
            get() = propertyId
    }
}
