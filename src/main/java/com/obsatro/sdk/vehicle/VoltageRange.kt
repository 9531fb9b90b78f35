package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Voltage

/**
 * Class representing a range of electric potential between two points.
 *
 * @property minVoltage Minimum voltage, must be less than the maximum voltage.
 * @property maxVoltage Maximum voltage, must be greater than the minimum voltage.
 */
public data class VoltageRange(
    val minVoltage: Voltage,
    val maxVoltage: Voltage,
) {
    /**
     * The check is strict. Equal bounds, for example 400 V to 400 V, throw
     * IllegalArgumentException.
     */
    init {
        require(minVoltage < maxVoltage) { "Minimum voltage must be less than maximum voltage" }
    }
}
