/*
 * Carries a measured auxiliary power draw for the electric engine, under the
 * ExperimentalVehicleDataApi marker; its id is PropertyId.MeasuredAuxiliaryPowerConsumption, whose
 * name differs from the class name.
 */
package com.obsatro.sdk.vehicle.property.engine.electric

import com.obsatro.quantity.Power
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.engine.ElectricEngineProperty

/**
 * The measured power used by auxiliary systems.
 *
 * @property measuredAuxiliaryConsumption the new value.
 */
@ExperimentalVehicleDataApi
public data class MeasuredAuxiliaryConsumptionProperty(
    public val measuredAuxiliaryConsumption: Power,
) : ElectricEngineProperty {
    public companion object {
        private val propertyId: PropertyId = PropertyId.MeasuredAuxiliaryPowerConsumption

        /**
         * Same id for every instance, readable from the class alone.
         */
        public val id: PropertyId
            get() = propertyId
    }
}
