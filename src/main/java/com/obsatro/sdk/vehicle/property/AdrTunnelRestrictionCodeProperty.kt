/*
 * Wraps an AdrTunnelRestrictionCode as a VehicleProperty whose companion exposes one fixed
 * PropertyId.
 */
package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode

public data class AdrTunnelRestrictionCodeProperty(
    public val adrTunnelRestrictionCode: AdrTunnelRestrictionCode
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.AdrTunnelRestrictionCode

        /**
         * Read-only getter over the private constant, reached through the class rather than an
         * instance.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
