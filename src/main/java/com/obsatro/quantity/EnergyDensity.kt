package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * The energy held in a volume, such as the energy content of a fuel.
 *
 * The raw value counts millijoules per liter.
 */
@JvmInline
public value class EnergyDensity private constructor(
    override val rawValue: Long,
) : Quantity<EnergyDensity, EnergyDensity.Unit> {

    override fun selfFactory(rawValue: Long): EnergyDensity = EnergyDensity(rawValue)

    public fun inJoulesPerLiter(): Double = toDouble(Unit.JoulesPerLiter)

    /**
     * Truncates toward zero.
     */
    public fun inWholeJoulesPerLiter(): Long = rawValue / Unit.JoulesPerLiter.factor

    public fun inMegajoulesPerLiter(): Double = toDouble(Unit.MegajoulesPerLiter)

    /**
     * Formatted in megajoules per liter, for example `34.2 MJ/l`.
     */
    override fun toString(): String = format(Unit.MegajoulesPerLiter).toString()

    /**
     * Units of [EnergyDensity]. The factor is the number of millijoules per liter in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object JoulesPerLiter : Unit("J/l", 1_000L)

        public object MegajoulesPerLiter : Unit("MJ/l", 1_000_000_000L)
    }

    public companion object {
        public fun joulesPerLiter(value: Int): EnergyDensity =
            EnergyDensity(value.toQuantityRawValue(Unit.JoulesPerLiter))

        public fun joulesPerLiter(value: Long): EnergyDensity =
            EnergyDensity(value.toQuantityRawValue(Unit.JoulesPerLiter))

        public fun joulesPerLiter(value: Double): EnergyDensity =
            EnergyDensity(value.toQuantityRawValue(Unit.JoulesPerLiter))
    }
}
