package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty
import kotlin.time.Duration

/**
 * The extra time added to every charging stop.
 *
 * @property chargingTimeOffset the new value.
 */
public data class ChargingTimeOffsetProperty(
    public val chargingTimeOffset: Duration,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.ChargingTimeOffset

        public val id: PropertyId
            get() = propertyId
    }
}
