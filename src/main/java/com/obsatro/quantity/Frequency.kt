package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A frequency, such as the speed of a fan.
 *
 * The raw value counts millihertz.
 */
@ExperimentalFrequencyApi
@JvmInline
public value class Frequency private constructor(
    override val rawValue: Long,
) : Quantity<Frequency, Frequency.Unit> {

    override fun selfFactory(rawValue: Long): Frequency = Frequency(rawValue)

    public fun inHertz(): Double = toDouble(Unit.Hertz)

    /**
     * Formatted in hertz, for example `50.0 Hz`.
     */
    override fun toString(): String = format(Unit.Hertz).toString()

    /**
     * Units of [Frequency]. The factor is the number of millihertz in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Hertz : Unit("Hz", 1_000L)
    }

    public companion object {
        public fun hertz(value: Double): Frequency = Frequency(value.toQuantityRawValue(Unit.Hertz))
    }
}
