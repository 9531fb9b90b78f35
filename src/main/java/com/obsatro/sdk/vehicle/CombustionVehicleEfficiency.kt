package com.obsatro.sdk.vehicle

import com.obsatro.quantity.EnergyDensity

/**
 * Efficiency of a combustion vehicle.
 *
 * @property velocityChange efficiency of accelerating and decelerating, or `null`.
 * @property altitudeChange efficiency of climbing and descending, or `null`.
 * @property fuelEnergyDensity energy density of the fuel.
 */
public data class CombustionVehicleEfficiency(
    val velocityChange: VelocityChangeEfficiency? = null,
    val altitudeChange: AltitudeChangeEfficiency? = null,
    val fuelEnergyDensity: EnergyDensity,
)
