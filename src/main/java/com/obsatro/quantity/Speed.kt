package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A speed.
 *
 * The raw value counts micrometers per hour, so meters per second, kilometers per hour and miles
 * per hour are all whole numbers of raw steps.
 */
@JvmInline
public value class Speed private constructor(
    override val rawValue: Long,
) : Quantity<Speed, Speed.Unit> {

    override fun selfFactory(rawValue: Long): Speed = Speed(rawValue)

    public fun inMetersPerHour(): Double = toDouble(Unit.MetersPerHour)

    /**
     * Truncates toward zero.
     */
    public fun inWholeMetersPerHour(): Long = rawValue / Unit.MetersPerHour.factor

    public fun inMetersPerSecond(): Double = toDouble(Unit.MetersPerSecond)

    /**
     * Truncates toward zero.
     */
    public fun inWholeMetersPerSecond(): Long = rawValue / Unit.MetersPerSecond.factor

    public fun inKilometersPerHour(): Double = toDouble(Unit.KilometersPerHour)

    /**
     * Truncates toward zero.
     */
    public fun inWholeKilometersPerHour(): Long = rawValue / Unit.KilometersPerHour.factor

    public fun inMilesPerHour(): Double = toDouble(Unit.MilesPerHour)

    /**
     * Truncates toward zero.
     */
    public fun inWholeMilesPerHour(): Long = rawValue / Unit.MilesPerHour.factor

    /**
     * Formatted in meters per second, for example `13.5 m/s`.
     */
    override fun toString(): String = format(Unit.MetersPerSecond).toString()

    /**
     * Units of [Speed]. The factor is the number of micrometers per hour in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object MetersPerHour : Unit("m/h", 1_000_000L)

        public object MetersPerSecond : Unit("m/s", 3_600_000_000L)

        public object KilometersPerHour : Unit("km/h", 1_000_000_000L)

        public object MilesPerHour : Unit("mph", 1_609_344_000L)
    }

    public companion object {
        public val ZERO: Speed = Speed(0L)

        public fun metersPerHour(value: Int): Speed =
            Speed(value.toQuantityRawValue(Unit.MetersPerHour))

        public fun metersPerHour(value: Long): Speed =
            Speed(value.toQuantityRawValue(Unit.MetersPerHour))

        public fun metersPerHour(value: Double): Speed =
            Speed(value.toQuantityRawValue(Unit.MetersPerHour))

        public fun metersPerSecond(value: Int): Speed =
            Speed(value.toQuantityRawValue(Unit.MetersPerSecond))

        public fun metersPerSecond(value: Long): Speed =
            Speed(value.toQuantityRawValue(Unit.MetersPerSecond))

        public fun metersPerSecond(value: Double): Speed =
            Speed(value.toQuantityRawValue(Unit.MetersPerSecond))

        public fun metersPerSecond(value: Float): Speed =
            Speed(value.toDouble().toQuantityRawValue(Unit.MetersPerSecond))

        public fun kilometersPerHour(value: Int): Speed =
            Speed(value.toQuantityRawValue(Unit.KilometersPerHour))

        public fun kilometersPerHour(value: Long): Speed =
            Speed(value.toQuantityRawValue(Unit.KilometersPerHour))

        public fun kilometersPerHour(value: Double): Speed =
            Speed(value.toQuantityRawValue(Unit.KilometersPerHour))

        public fun milesPerHour(value: Int): Speed =
            Speed(value.toQuantityRawValue(Unit.MilesPerHour))

        public fun milesPerHour(value: Long): Speed =
            Speed(value.toQuantityRawValue(Unit.MilesPerHour))

        public fun milesPerHour(value: Double): Speed =
            Speed(value.toQuantityRawValue(Unit.MilesPerHour))

        /**
         * Same as [kilometersPerHour]; named apart on the JVM, where it would clash with it.
         */
        @JvmName("intKilometersPerHour")
        public fun Int.kilometersPerHour(): Speed = kilometersPerHour(this)
    }
}
