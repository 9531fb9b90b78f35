package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Energy

/**
 * A battery charge level for a specific measurement type.
 *
 * @property chargeLevelMeasurementType The type of the measurement provided by [currentCharge] and [maxCharge].
 * @property currentCharge The current battery charge level.
 * @property maxCharge How much charge is currently available to the measurement type.
 */
@ExperimentalVehicleDataApi
public class BatteryChargeLevel(
    public val chargeLevelMeasurementType: ChargeLevelMeasurementType?,
    public val currentCharge: Energy,
    public val maxCharge: Energy,
) {
    /**
     * Equality is by value over all three properties and must stay in step with hashCode. A null
     * measurement type equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatteryChargeLevel

        if (chargeLevelMeasurementType != other.chargeLevelMeasurementType) return false
        if (currentCharge != other.currentCharge) return false
        if (maxCharge != other.maxCharge) return false

        return true
    }

    override fun hashCode(): Int {
        // A null measurement type contributes 0. Any new property must be added to both equals and
        // hashCode.
        var result = chargeLevelMeasurementType?.hashCode() ?: 0
        result = 31 * result + currentCharge.hashCode()
        result = 31 * result + maxCharge.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatteryChargeLevel(chargeLevelMeasurementType=$chargeLevelMeasurementType, " +
            "currentCharge=$currentCharge, maxCharge=$maxCharge)"
    }
}
