/*
 * Carries the new list of supported charging connectors for the electric engine; the list is held
 * as passed, and equality compares it element by element in order.
 */
package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.sdk.vehicle.ChargingConnector
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The charging connectors the vehicle supports.
 *
 * @property chargingConnectors the new value.
 */
public data class ChargingConnectorsProperty(
    public val chargingConnectors: List<ChargingConnector>,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.ChargingConnectors

        /**
         * Fixed PropertyId.ChargingConnectors, shared by all instances.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
