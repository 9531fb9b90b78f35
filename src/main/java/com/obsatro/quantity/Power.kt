package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A power, such as the power of a charger or of the auxiliary consumers of a vehicle.
 *
 * The raw value counts milliwatts.
 */
@JvmInline
public value class Power private constructor(
    override val rawValue: Long,
) : Quantity<Power, Power.Unit> {

    override fun selfFactory(rawValue: Long): Power = Power(rawValue)

    public fun inWatts(): Double = toDouble(Unit.Watts)

    /**
     * Truncates toward zero.
     */
    public fun inWholeWatts(): Long = rawValue / Unit.Watts.factor

    public fun inKilowatts(): Double = toDouble(Unit.Kilowatts)

    /**
     * Truncates toward zero.
     */
    public fun inWholeKilowatts(): Long = rawValue / Unit.Kilowatts.factor

    /**
     * Formatted in kilowatts, for example `1.5 kW`.
     */
    override fun toString(): String = format(Unit.Kilowatts).toString()

    /**
     * Units of [Power]. The factor is the number of milliwatts in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Watts : Unit("W", 1_000L)

        public object Kilowatts : Unit("kW", 1_000_000L)
    }

    public companion object {
        public val ZERO: Power = Power(0L)

        public fun watts(value: Int): Power = Power(value.toQuantityRawValue(Unit.Watts))

        public fun watts(value: Long): Power = Power(value.toQuantityRawValue(Unit.Watts))

        public fun watts(value: Double): Power = Power(value.toQuantityRawValue(Unit.Watts))

        public fun kilowatts(value: Int): Power = Power(value.toQuantityRawValue(Unit.Kilowatts))

        public fun kilowatts(value: Long): Power = Power(value.toQuantityRawValue(Unit.Kilowatts))

        public fun kilowatts(value: Double): Power = Power(value.toQuantityRawValue(Unit.Kilowatts))
    }
}
