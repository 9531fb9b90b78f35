package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A force. Energy per distance has the dimension of a force, so it also carries the electricity
 * consumption of a vehicle: 1 kWh/100 km is 3.6e6 J over 1e5 m, or 36 N.
 *
 * The raw value counts millinewtons, so one watt-hour per 100 kilometers is 36 raw steps.
 */
@JvmInline
public value class Force private constructor(
    override val rawValue: Long,
) : Quantity<Force, Force.Unit> {

    override fun selfFactory(rawValue: Long): Force = Force(rawValue)

    public fun inNewtons(): Double = toDouble(Unit.Newtons)

    /**
     * Truncates toward zero.
     */
    public fun inWholeWattHoursPer100Kilometers(): Long =
        rawValue / Unit.WattHoursPer100Kilometers.factor

    public fun inKilowattHoursPer100Kilometers(): Double = toDouble(Unit.KilowattHoursPer100Kilometers)

    public fun inKilowattHoursPerKilometer(): Double = toDouble(Unit.KilowattHoursPerKilometer)

    /**
     * Formatted in newtons, for example `36.0 N`.
     */
    override fun toString(): String = format(Unit.Newtons).toString()

    /**
     * Units of [Force]. The factor is the number of millinewtons in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Newtons : Unit("N", 1_000L)

        public object WattHoursPer100Kilometers : Unit("Wh/100km", 36L)

        public object KilowattHoursPer100Kilometers : Unit("kWh/100km", 36_000L)

        public object KilowattHoursPerKilometer : Unit("kWh/km", 3_600_000L)
    }

    public companion object {
        public fun newtons(value: Int): Force = Force(value.toQuantityRawValue(Unit.Newtons))

        public fun newtons(value: Long): Force = Force(value.toQuantityRawValue(Unit.Newtons))

        public fun newtons(value: Double): Force = Force(value.toQuantityRawValue(Unit.Newtons))

        public fun kilowattHoursPer100Kilometers(value: Int): Force =
            Force(value.toQuantityRawValue(Unit.KilowattHoursPer100Kilometers))

        public fun kilowattHoursPer100Kilometers(value: Long): Force =
            Force(value.toQuantityRawValue(Unit.KilowattHoursPer100Kilometers))

        public fun kilowattHoursPer100Kilometers(value: Double): Force =
            Force(value.toQuantityRawValue(Unit.KilowattHoursPer100Kilometers))
    }
}
