package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Force

/**
 * Combined altitude gain and loss energy transfer.
 *
 * @property consumptionForAltitudeGain The vehicle's energy consumption with an altitude gain, subject to the
 *  condition that 500.0 kWh/km >= consumptionForAltitudeGain >= recuperationForAltitudeLoss.
 * @property recuperationForAltitudeLoss The recuperation on descent, subject to the condition that
 *  consumptionForAltitudeGain >= recuperationForAltitudeLoss >= 0, both of which are checked in kWh/km.
 *
 * @throws IllegalArgumentException if consumptionForAltitudeGain is not between recuperationForAltitudeLoss and
 *  500.0 kWh/km, or recuperationForAltitudeLoss is not between 0 and consumptionForAltitudeGain.
 */
public data class AltitudeChangeEnergy(
    public val consumptionForAltitudeGain: Force,
    public val recuperationForAltitudeLoss: Force,
) {
    init {
        // Both forces are converted to kWh/km before comparing, so the bounds hold whatever unit
        // each Force was built in.
        val consumption = consumptionForAltitudeGain.inKilowattHoursPerKilometer()
        val recuperation = recuperationForAltitudeLoss.inKilowattHoursPerKilometer()

        // Recuperation must lie in 0..consumption, so consumption is implicitly nonnegative. For
        // example, 0.3 with 0.1 passes, 0.1 with 0.3 fails, and equal values pass.
        require(recuperation in 0.0..consumption && consumption <= 500.0) {
            "ConsumptionForAltitudeGain should be between recuperationForAltitudeLoss and 500.0 kWh/km and " +
                "recuperationForAltitudeLoss should be between 0.0 and consumptionForAltitudeGain."
        }
    }
}
