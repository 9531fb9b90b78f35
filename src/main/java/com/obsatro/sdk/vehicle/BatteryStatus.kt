package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio

/**
 * Battery charge level information.
 *
 * @property batteryChargeLevels List of battery charge level measurements. Exactly one of this property or
 *  [estimatedBatteryPercentage] must be provided.
 * @property estimatedBatteryPercentage The ratio of remaining battery to the whole.
 *  Exactly one of this property or [batteryChargeLevels] must be provided.
 * @property displayedBatteryPercentage The ratio of remaining battery to the whole, per the display on the
 *  corresponding vehicle.
 * @property estimatedRemainingRange The range which may be covered by the batteries.
 * @property batteryTemperature How hot the battery is.
 *
 * @throws IllegalArgumentException unless exactly one of [batteryChargeLevels] or [estimatedBatteryPercentage] is
 *  provided.
 */
@ExperimentalVehicleDataApi
public class BatteryStatus(
    public val batteryChargeLevels: List<BatteryChargeLevel>? = null,
    public val estimatedBatteryPercentage: Ratio? = null,
    public val displayedBatteryPercentage: Ratio? = null,
    public val estimatedRemainingRange: Distance? = null,
    public val batteryTemperature: BatteryTemperature? = null,
) {
    /**
     * The two null checks are compared with !=, which acts as XOR. Both null or both set throws
     * IllegalArgumentException. An empty list still counts as provided, so it cannot be combined
     * with a percentage.
     */
    init {
        require((batteryChargeLevels != null) != (estimatedBatteryPercentage != null)) {
            "Exactly one of batteryChargeLevels or estimatedBatteryPercentage must be provided."
        }
    }

    /**
     * Every property is compared. The list compares element by element through
     * BatteryChargeLevel.equals, so the order of measurements matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatteryStatus

        if (batteryChargeLevels != other.batteryChargeLevels) return false
        if (estimatedBatteryPercentage != other.estimatedBatteryPercentage) return false
        if (displayedBatteryPercentage != other.displayedBatteryPercentage) return false
        if (estimatedRemainingRange != other.estimatedRemainingRange) return false
        if (batteryTemperature != other.batteryTemperature) return false

        return true
    }

    override fun hashCode(): Int {
        // Each absent property contributes 0, which keeps the hash consistent with equals for the
        // optional fields. Properties are mixed with multiplier 31 in declaration order.
        var result = batteryChargeLevels?.hashCode() ?: 0
        result = 31 * result + (estimatedBatteryPercentage?.hashCode() ?: 0)
        result = 31 * result + (displayedBatteryPercentage?.hashCode() ?: 0)
        result = 31 * result + (estimatedRemainingRange?.hashCode() ?: 0)
        result = 31 * result + (batteryTemperature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatteryStatus(batteryChargeLevels=$batteryChargeLevels, " +
            "estimatedBatteryPercentage=$estimatedBatteryPercentage, " +
            "displayedBatteryPercentage=$displayedBatteryPercentage, " +
            "estimatedRemainingRange=$estimatedRemainingRange, batteryTemperature=$batteryTemperature)"
    }
}
