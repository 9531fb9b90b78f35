package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A dimensionless ratio, such as an efficiency: the unit range 0.0 to 1.0 is 0 to 100 percent.
 *
 * The raw value counts billionths of the unit range.
 */
@JvmInline
public value class Ratio private constructor(
    override val rawValue: Long,
) : Quantity<Ratio, Ratio.Unit> {

    override fun selfFactory(rawValue: Long): Ratio = Ratio(rawValue)

    public fun inUnitRange(): Double = toDouble(Unit.UnitRange)

    public fun inPercent(): Double = toDouble(Unit.Percent)

    /**
     * Truncates toward zero.
     */
    public fun inWholePercent(): Long = rawValue / Unit.Percent.factor

    /**
     * The product of two ratios: 0.5 times 0.5 gives 0.25.
     */
    public operator fun times(other: Ratio): Ratio = unitRange(inUnitRange() * other.inUnitRange())

    /**
     * Formatted in the unit range, for example `0.25`.
     */
    override fun toString(): String = format(Unit.UnitRange).toString()

    /**
     * Units of [Ratio]. The factor is the number of billionths of the unit range in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object UnitRange : Unit("", 1_000_000_000L)

        public object Percent : Unit("%", 10_000_000L)
    }

    public companion object {
        public val ZERO: Ratio = Ratio(0L)

        public fun unitRange(value: Int): Ratio = Ratio(value.toQuantityRawValue(Unit.UnitRange))

        public fun unitRange(value: Long): Ratio = Ratio(value.toQuantityRawValue(Unit.UnitRange))

        public fun unitRange(value: Double): Ratio = Ratio(value.toQuantityRawValue(Unit.UnitRange))

        public fun percent(value: Int): Ratio = Ratio(value.toQuantityRawValue(Unit.Percent))

        public fun percent(value: Long): Ratio = Ratio(value.toQuantityRawValue(Unit.Percent))

        public fun percent(value: Double): Ratio = Ratio(value.toQuantityRawValue(Unit.Percent))
    }
}
