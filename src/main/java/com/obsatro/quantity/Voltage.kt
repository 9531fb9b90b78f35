package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * An electric voltage, such as a charging voltage.
 *
 * The raw value counts millivolts.
 */
@JvmInline
public value class Voltage private constructor(
    override val rawValue: Long,
) : Quantity<Voltage, Voltage.Unit> {

    override fun selfFactory(rawValue: Long): Voltage = Voltage(rawValue)

    public fun inVolts(): Double = toDouble(Unit.Volts)

    /**
     * Truncates toward zero.
     */
    public fun inWholeVolts(): Long = rawValue / Unit.Volts.factor

    /**
     * Formatted in volts, for example `400.0 V`.
     */
    override fun toString(): String = format(Unit.Volts).toString()

    /**
     * Units of [Voltage]. The factor is the number of millivolts in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Volts : Unit("V", 1_000L)
    }

    public companion object {
        public val ZERO: Voltage = Voltage(0L)

        public fun volts(value: Int): Voltage = Voltage(value.toQuantityRawValue(Unit.Volts))

        public fun volts(value: Long): Voltage = Voltage(value.toQuantityRawValue(Unit.Volts))

        public fun volts(value: Double): Voltage = Voltage(value.toQuantityRawValue(Unit.Volts))
    }
}
