package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Volume

/**
 * Consumption.
 *
 */
public sealed class Consumption : Comparable<Consumption> {

    /**
     * Electric energy consumption.
     *
     * @property amount The amount of electric energy consumption.
     */
    public data class Energy(val amount: com.obsatro.quantity.Energy) : Consumption()

    /**
     * Fuel consumption.
     *
     * @property amount The amount of fuel consumption.
     */
    public data class Fuel(val amount: Volume) : Consumption()

    /**
     * Ordering exists only within one variant. Comparing Energy with Fuel throws
     * IllegalArgumentException instead of ranking one type above the other.
     */
    public override fun compareTo(other: Consumption): Int =
        when {
            this is Energy && other is Energy -> amount.compareTo(other.amount)
            this is Fuel && other is Fuel -> amount.compareTo(other.amount)
            else -> throw IllegalArgumentException("Cannot compare Consumptions of different types")
        }
}
