package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Pressure
import com.obsatro.quantity.Temperature

/**
 * Tire data for a single tire of the vehicle.
 *
 * @property tireInflationPressure The tire inflation pressure, or null if not available.
 * @property tireTemperature The tire temperature, or null if not available.
 */
@ExperimentalVehicleDataApi
class TireData(val tireInflationPressure: Pressure?, val tireTemperature: Temperature?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // This is an exact class match, so an instance of a subclass never equals a TireData.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as TireData

        if (tireInflationPressure != other.tireInflationPressure) {
            // The case where both pressures are null was already excluded by the != check above,
            // so a single null here means the two differ.
            if (tireInflationPressure == null || other.tireInflationPressure == null) {
                return false
            }

            // Differently stored pressures count as equal when their values in pascals match.
            if (tireInflationPressure.inPascals().compareTo(other.tireInflationPressure.inPascals()) != 0) {
                return false
            }
        }

        if (tireTemperature != other.tireTemperature) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0. For example, a TireData with both fields null hashes to 31 * 0 +
        // 0 = 0.
        var result = tireInflationPressure?.inPascals()?.hashCode() ?: 0
        result = 31 * result + (tireTemperature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TireData(tireInflationPressure=$tireInflationPressure, tireTemperature=$tireTemperature)"
    }
}
