package com.obsatro.sdk.vehicle.property

import com.obsatro.quantity.Distance
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The range the battery is estimated to last.
 *
 * @property estimatedRemainingRange the new value.
 */
@ExperimentalVehicleDataApi
public data class EstimatedRemainingRangeProperty(
    public val estimatedRemainingRange: Distance,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.EstimatedRemainingRange

        public val id: PropertyId
            get() = propertyId
    }
}
