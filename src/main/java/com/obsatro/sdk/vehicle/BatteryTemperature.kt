package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Temperature

/**
 * Measurements related to how hot the battery is.
 *
 * @property current The current battery temperature.
 * @property minimum The minimum valid battery temperature. The valid range is [minimum, maximum].
 * @property maximum The maximum valid battery temperature. The valid range is [minimum, maximum].
 */
@ExperimentalVehicleDataApi
public class BatteryTemperature(
    public val current: Temperature,
    public val minimum: Temperature,
    public val maximum: Temperature,
) {
    /**
     * Value equality over the current, minimum and maximum temperatures, compared field by field
     * in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatteryTemperature

        if (current != other.current) return false
        if (minimum != other.minimum) return false
        if (maximum != other.maximum) return false

        return true
    }

    override fun hashCode(): Int {
        // All properties are non-null, so hashCode is called directly without a fallback. They are
        // mixed with multiplier 31 in declaration order.
        var result = current.hashCode()
        result = 31 * result + minimum.hashCode()
        result = 31 * result + maximum.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatteryTemperature(current=$current, minimum=$minimum, maximum=$maximum)"
    }
}
