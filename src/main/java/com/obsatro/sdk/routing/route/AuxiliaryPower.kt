package com.obsatro.sdk.routing.route

import com.obsatro.quantity.FuelPerTime
import com.obsatro.quantity.Power

/**
 * Auxiliary power.
 *
 */
public sealed class AuxiliaryPower : Comparable<AuxiliaryPower> {

    /**
     * Electric auxiliary power.
     *
     * @property amount The amount of electric auxiliary power.
     */
    public data class Electric(val amount: Power) : AuxiliaryPower()

    /**
     * Fuel auxiliary power.
     *
     * @property amount The amount of fuel auxiliary power.
     */
    public data class Fuel(val amount: FuelPerTime) : AuxiliaryPower()

    /**
     * Only values of the same variant can be compared. Comparing Electric with Fuel throws
     * IllegalArgumentException, so a collection holding both variants cannot be sorted.
     */
    public override fun compareTo(other: AuxiliaryPower): Int =
        when {
            this is Electric && other is Electric -> amount.compareTo(other.amount)
            this is Fuel && other is Fuel -> amount.compareTo(other.amount)
            else -> throw IllegalArgumentException("Cannot compare AuxiliaryPowers of different types")
        }
}
