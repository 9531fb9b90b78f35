/*
 * Bundles a list of CombustionEngineProperty values into one VehicleProperty identified by
 * PropertyId.CombustionEngine.
 */
package com.obsatro.sdk.vehicle.property

import com.obsatro.sdk.vehicle.property.engine.CombustionEngineProperty

/**
 * As a data class, equality and hashCode follow the list's elements in order.
 */
public data class CombustionEngineProperties(
    val properties: List<CombustionEngineProperty>
) : VehicleProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.CombustionEngine

        public val id: PropertyId
            get() = propertyId
    }
}
