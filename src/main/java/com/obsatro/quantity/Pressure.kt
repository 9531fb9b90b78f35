package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A pressure, such as a tire inflation pressure.
 *
 * The raw value counts millipascals.
 */
@ExperimentalPressureApi
@JvmInline
public value class Pressure private constructor(
    override val rawValue: Long,
) : Quantity<Pressure, Pressure.Unit> {

    override fun selfFactory(rawValue: Long): Pressure = Pressure(rawValue)

    public fun inPascals(): Double = toDouble(Unit.Pascals)

    public fun inBars(): Double = toDouble(Unit.Bars)

    /**
     * Formatted in bars, for example `2.35 bar`.
     */
    override fun toString(): String = format(Unit.Bars).toString()

    /**
     * Units of [Pressure]. The factor is the number of millipascals in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Pascals : Unit("Pa", 1_000L)

        public object Bars : Unit("bar", 100_000_000L)
    }

    public companion object {
        public fun pascals(value: Double): Pressure =
            Pressure(value.toQuantityRawValue(Unit.Pascals))
    }
}
