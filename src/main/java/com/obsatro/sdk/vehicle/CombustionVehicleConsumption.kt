package com.obsatro.sdk.vehicle

import com.obsatro.quantity.FuelConsumption
import com.obsatro.quantity.FuelPerTime
import com.obsatro.quantity.Speed

/**
 * Fuel consumption of a combustion vehicle.
 *
 * @property auxiliaryPower fuel used over time by auxiliary systems, or `null`.
 * @property speedConsumption fuel consumption at given speeds.
 */
public data class CombustionVehicleConsumption(
    val auxiliaryPower: FuelPerTime? = null,
    val speedConsumption: Map<Speed, FuelConsumption>,
) {
    init {
        validateSpeedConsumptionMap(speedConsumption)
    }
}
