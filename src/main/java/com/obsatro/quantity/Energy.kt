package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * An amount of energy, such as a battery charge or a consumption.
 *
 * The raw value counts millijoules.
 */
@JvmInline
public value class Energy private constructor(
    override val rawValue: Long,
) : Quantity<Energy, Energy.Unit> {

    /**
     * The constructor is private, so shared Quantity code builds new Energy values through this
     * method.
     */
    override fun selfFactory(rawValue: Long): Energy = Energy(rawValue)

    public fun inJoules(): Double = toDouble(Unit.Joules)

    public fun inWattHours(): Double = toDouble(Unit.WattHours)

    /**
     * Truncates toward zero.
     */
    public fun inWholeWattHours(): Long = rawValue / Unit.WattHours.factor

    public fun inKilowattHours(): Double = toDouble(Unit.KilowattHours)

    /**
     * Truncates toward zero.
     */
    public fun inWholeKilowattHours(): Long = rawValue / Unit.KilowattHours.factor

    /**
     * Formatted in kilowatt-hours, for example `1.5 kWh`.
     */
    override fun toString(): String = format(Unit.KilowattHours).toString()

    /**
     * Units of [Energy]. The factor is the number of millijoules in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Joules : Unit("J", 1_000L)

        // 1 Wh is 3600 J, which is 3_600_000 mJ.
        public object WattHours : Unit("Wh", 3_600_000L)

        // The Long raw value tops out near 2.56e9 kWh.
        public object KilowattHours : Unit("kWh", 3_600_000_000L)
    }

    public companion object {
        /**
         * A raw count of zero, which is zero in every unit.
         */
        public val ZERO: Energy = Energy(0L)

        public fun joules(value: Int): Energy = Energy(value.toQuantityRawValue(Unit.Joules))

        public fun joules(value: Long): Energy = Energy(value.toQuantityRawValue(Unit.Joules))

        public fun joules(value: Double): Energy = Energy(value.toQuantityRawValue(Unit.Joules))

        public fun wattHours(value: Int): Energy = Energy(value.toQuantityRawValue(Unit.WattHours))

        public fun wattHours(value: Long): Energy = Energy(value.toQuantityRawValue(Unit.WattHours))

        public fun wattHours(value: Double): Energy =
            Energy(value.toQuantityRawValue(Unit.WattHours))

        public fun kilowattHours(value: Int): Energy =
            Energy(value.toQuantityRawValue(Unit.KilowattHours))

        public fun kilowattHours(value: Long): Energy =
            Energy(value.toQuantityRawValue(Unit.KilowattHours))

        public fun kilowattHours(value: Double): Energy =
            Energy(value.toQuantityRawValue(Unit.KilowattHours))

        /**
         * The Float is widened first, so 1.1f arrives as 1.100000023841858 and can give a
         * different raw count than kilowattHours(1.1).
         */
        public fun kilowattHours(value: Float): Energy =
            Energy(value.toDouble().toQuantityRawValue(Unit.KilowattHours))
    }
}
