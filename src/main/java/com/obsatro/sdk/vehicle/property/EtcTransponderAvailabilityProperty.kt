package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.BetaEtcTransponderApi
import com.obsatro.sdk.vehicle.EtcTransponderAvailabilityType

/**
 * Whether the vehicle carries an ETC transponder.
 *
 * @property etcTransponderAvailability the new value.
 */
@BetaEtcTransponderApi
public data class EtcTransponderAvailabilityProperty(
    public val etcTransponderAvailability: EtcTransponderAvailabilityType,
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.EtcTransponderAvailability

        public val id: PropertyId
            get() = propertyId
    }
}
