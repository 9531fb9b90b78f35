/*
 * Carries a new plug-in state for the charging port of the electric engine, under the
 * ExperimentalVehicleDataApi marker.
 */
package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * Whether a charging cable is plugged in.
 *
 * @property chargingPortConnected the new value.
 */
@ExperimentalVehicleDataApi
public data class ChargingPortConnectedProperty(
    public val chargingPortConnected: Boolean,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.ChargingPortConnected

        /**
         * Returns PropertyId.ChargingPortConnected whether the carried value is true or false.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
