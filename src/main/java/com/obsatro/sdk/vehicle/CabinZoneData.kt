package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Frequency
import com.obsatro.quantity.Temperature

/**
 * Information about a cabin zone.
 *
 * @property cabinTemperature The current temperature measured in the zone.
 * @property acTargetTemperature The current target temperature for the zone inside the vehicle.
 * @property acFanSpeed The current air conditioner fan speed for the aforementioned cabin zone.
 */
@ExperimentalVehicleDataApi
public class CabinZoneData(
    public val cabinTemperature: Temperature?,
    public val acTargetTemperature: Temperature?,
    public val acFanSpeed: Frequency?,
) {
    /**
     * All three readings are nullable. Two zones with the same readings missing compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CabinZoneData

        if (cabinTemperature != other.cabinTemperature) return false
        if (acTargetTemperature != other.acTargetTemperature) return false
        if (acFanSpeed != other.acFanSpeed) return false

        return true
    }

    override fun hashCode(): Int {
        // An absent reading hashes to 0, keeping hashCode consistent with equals. For example,
        // all-null data gives 0, then 31*0+0, then 31*0+0, so the result is 0.
        var result = cabinTemperature?.hashCode() ?: 0
        result = 31 * result + (acTargetTemperature?.hashCode() ?: 0)
        result = 31 * result + (acFanSpeed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CabinZoneData(cabinTemperature=$cabinTemperature, acTargetTemperature=$acTargetTemperature, " +
            "acFanSpeed=$acFanSpeed)"
    }
}
