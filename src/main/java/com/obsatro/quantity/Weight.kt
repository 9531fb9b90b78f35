package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A weight (mass), such as the weight of a vehicle or of its load.
 *
 * The raw value counts grams.
 */
@JvmInline
public value class Weight private constructor(
    override val rawValue: Long,
) : Quantity<Weight, Weight.Unit> {

    override fun selfFactory(rawValue: Long): Weight = Weight(rawValue)

    public fun inKilograms(): Double = toDouble(Unit.Kilograms)

    /**
     * Truncates toward zero.
     */
    public fun inWholeKilograms(): Long = rawValue / Unit.Kilograms.factor

    /**
     * Formatted in kilograms, for example `3500.0 kg`.
     */
    override fun toString(): String = format(Unit.Kilograms).toString()

    /**
     * Units of [Weight]. The factor is the number of grams in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Kilograms : Unit("kg", 1_000L)
    }

    public companion object {
        public val ZERO: Weight = Weight(0L)

        public fun kilograms(value: Int): Weight = Weight(value.toQuantityRawValue(Unit.Kilograms))

        public fun kilograms(value: Long): Weight = Weight(value.toQuantityRawValue(Unit.Kilograms))

        public fun kilograms(value: Double): Weight =
            Weight(value.toQuantityRawValue(Unit.Kilograms))
    }
}
