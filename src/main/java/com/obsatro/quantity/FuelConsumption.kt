package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * An amount of fuel used per distance, the consumption of a combustion vehicle.
 *
 * The raw value counts microliters per 100 kilometers.
 */
@JvmInline
public value class FuelConsumption private constructor(
    override val rawValue: Long,
) : Quantity<FuelConsumption, FuelConsumption.Unit> {

    override fun selfFactory(rawValue: Long): FuelConsumption = FuelConsumption(rawValue)

    /**
     * Truncates toward zero.
     */
    public fun inWholeMillilitersPer100Kilometers(): Long =
        rawValue / Unit.MillilitersPer100Kilometers.factor

    public fun inLitersPer100Kilometers(): Double = toDouble(Unit.LitersPer100Kilometers)

    /**
     * Formatted in liters per 100 kilometers, for example `6.5 l/100km`.
     */
    override fun toString(): String = format(Unit.LitersPer100Kilometers).toString()

    /**
     * Units of [FuelConsumption]. The factor is the number of microliters per 100 kilometers in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object MillilitersPer100Kilometers : Unit("ml/100km", 1_000L)

        public object LitersPer100Kilometers : Unit("l/100km", 1_000_000L)
    }

    public companion object {
        public fun litersPer100Kilometers(value: Int): FuelConsumption =
            FuelConsumption(value.toQuantityRawValue(Unit.LitersPer100Kilometers))

        public fun litersPer100Kilometers(value: Long): FuelConsumption =
            FuelConsumption(value.toQuantityRawValue(Unit.LitersPer100Kilometers))

        public fun litersPer100Kilometers(value: Double): FuelConsumption =
            FuelConsumption(value.toQuantityRawValue(Unit.LitersPer100Kilometers))
    }
}
