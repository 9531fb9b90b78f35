package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Force
import com.obsatro.quantity.Power
import com.obsatro.quantity.Speed

/**
 * Only auxiliaryPower and speedConsumption feed the generated equals, hashCode and copy, and
 * copy() drops measuredAuxiliaryConsumption.
 */
public data class ElectricVehicleConsumption(
    /**
     * Auxiliary (non-driving) power usage.
     */
    val auxiliaryPower: Power? = null,
    /**
     * Full speed to consumption data points mapping.
     */
    val speedConsumption: Map<Speed, Force>
) {

    /**
     * Auxiliary power consumption applied during speed consumption measurement.
     */
    @ExperimentalVehicleDataApi
    public var measuredAuxiliaryConsumption: Power? = null
        private set

    /**
     * Every constructor reaches this check, because the secondary one delegates here before
     * setting its own field.
     */
    init {
        validateSpeedConsumptionMap(speedConsumption)
    }

    /**
     * @param auxiliaryPower Auxiliary (non-driving) power usage.
     * @param speedConsumption Full speed to consumption data points mapping.
     * @param measuredAuxiliaryPowerConsumption Auxiliary power consumption applied during speed consumption measurement.
     */
    @ExperimentalVehicleDataApi
    public constructor(
        auxiliaryPower: Power? = null,
        speedConsumption: Map<Speed, Force>,
        measuredAuxiliaryPowerConsumption: Power? = null
    ) : this(auxiliaryPower, speedConsumption) {
        measuredAuxiliaryConsumption = measuredAuxiliaryPowerConsumption
    }
}
