package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A volume, such as an amount of fuel.
 *
 * The raw value counts microliters.
 */
@JvmInline
public value class Volume private constructor(
    override val rawValue: Long,
) : Quantity<Volume, Volume.Unit> {

    override fun selfFactory(rawValue: Long): Volume = Volume(rawValue)

    /**
     * Truncates toward zero.
     */
    public fun inWholeMilliliters(): Long = rawValue / Unit.Milliliters.factor

    public fun inLiters(): Double = toDouble(Unit.Liters)

    /**
     * Formatted in liters, for example `45.5 l`.
     */
    override fun toString(): String = format(Unit.Liters).toString()

    /**
     * Units of [Volume]. The factor is the number of microliters in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Milliliters : Unit("ml", 1_000L)

        public object Liters : Unit("l", 1_000_000L)
    }

    public companion object {
        public fun liters(value: Int): Volume = Volume(value.toQuantityRawValue(Unit.Liters))

        public fun liters(value: Long): Volume = Volume(value.toQuantityRawValue(Unit.Liters))

        public fun liters(value: Double): Volume = Volume(value.toQuantityRawValue(Unit.Liters))

        public fun liters(value: Float): Volume =
            Volume(value.toDouble().toQuantityRawValue(Unit.Liters))
    }
}
