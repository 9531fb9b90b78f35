package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.quantity.Force
import com.obsatro.quantity.Speed
import com.obsatro.sdk.vehicle.validateSpeedConsumptionMap
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * Electric engine speed consumption property the data of which is represented as a
 * map of vehicle's speeds to the corresponding instantaneous energy consumptions.
 * The map is validated on construction.
 */
public data class SpeedConsumptionProperty(
    val speedConsumption: Map<Speed, Force>,
) : ElectricEngineProperty {
    /**
     * Shared id for this property type, read as SpeedConsumptionProperty.id without an instance.
     */
    public companion object {
        val id = PropertyId.ElectricSpeedConsumption
    }

    /**
     * Runs on every construction, copy() included, since copy() calls the primary constructor.
     */
    init {
        validateSpeedConsumptionMap(speedConsumption)
    }
}
