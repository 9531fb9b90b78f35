package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * An electric current, such as a charging current.
 *
 * The raw value counts milliamperes.
 */
@JvmInline
public value class ElectricCurrent private constructor(
    override val rawValue: Long,
) : Quantity<ElectricCurrent, ElectricCurrent.Unit> {

    override fun selfFactory(rawValue: Long): ElectricCurrent = ElectricCurrent(rawValue)

    public fun inAmperes(): Double = toDouble(Unit.Amperes)

    /**
     * Truncates toward zero.
     */
    public fun inWholeAmperes(): Long = rawValue / Unit.Amperes.factor

    /**
     * Formatted in amperes, for example `32.0 A`.
     */
    override fun toString(): String = format(Unit.Amperes).toString()

    /**
     * Units of [ElectricCurrent]. The factor is the number of milliamperes in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Amperes : Unit("A", 1_000L)
    }

    public companion object {
        public val ZERO: ElectricCurrent = ElectricCurrent(0L)

        public fun amperes(value: Int): ElectricCurrent =
            ElectricCurrent(value.toQuantityRawValue(Unit.Amperes))

        public fun amperes(value: Long): ElectricCurrent =
            ElectricCurrent(value.toQuantityRawValue(Unit.Amperes))

        public fun amperes(value: Double): ElectricCurrent =
            ElectricCurrent(value.toQuantityRawValue(Unit.Amperes))
    }
}
