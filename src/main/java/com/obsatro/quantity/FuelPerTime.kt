package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * An amount of fuel used per time, such as the consumption of an idling engine.
 *
 * The raw value counts microliters per hour.
 */
@JvmInline
public value class FuelPerTime private constructor(
    override val rawValue: Long,
) : Quantity<FuelPerTime, FuelPerTime.Unit> {

    override fun selfFactory(rawValue: Long): FuelPerTime = FuelPerTime(rawValue)

    /**
     * Truncates toward zero.
     */
    public fun inWholeMillilitersPerHour(): Long = rawValue / Unit.MillilitersPerHour.factor

    public fun inLitersPerHour(): Double = toDouble(Unit.LitersPerHour)

    /**
     * Formatted in liters per hour, for example `0.8 l/h`.
     */
    override fun toString(): String = format(Unit.LitersPerHour).toString()

    /**
     * Units of [FuelPerTime]. The factor is the number of microliters per hour in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object MillilitersPerHour : Unit("ml/h", 1_000L)

        public object LitersPerHour : Unit("l/h", 1_000_000L)
    }

    public companion object {
        public val ZERO: FuelPerTime = FuelPerTime(0L)

        public fun litersPerHour(value: Int): FuelPerTime =
            FuelPerTime(value.toQuantityRawValue(Unit.LitersPerHour))

        public fun litersPerHour(value: Long): FuelPerTime =
            FuelPerTime(value.toQuantityRawValue(Unit.LitersPerHour))

        public fun litersPerHour(value: Double): FuelPerTime =
            FuelPerTime(value.toQuantityRawValue(Unit.LitersPerHour))
    }
}
