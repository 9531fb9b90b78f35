package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * A length.
 *
 * The raw value counts micrometers, so every supported unit, the imperial ones included, is a
 * whole number of raw steps. Arithmetic and comparisons come from [Quantity].
 */
@JvmInline
public value class Distance private constructor(
    override val rawValue: Long,
) : Quantity<Distance, Distance.Unit> {

    /**
     * Lets Quantity's shared arithmetic build results of this type from a raw micrometer count.
     */
    override fun selfFactory(rawValue: Long): Distance = Distance(rawValue)

    public fun inMillimeters(): Double = toDouble(Unit.Millimeters)

    public fun inCentimeters(): Double = toDouble(Unit.Centimeters)

    /**
     * Truncates toward zero.
     */
    public fun inWholeCentimeters(): Long = rawValue / Unit.Centimeters.factor

    public fun inMeters(): Double = toDouble(Unit.Meters)

    /**
     * Truncates toward zero.
     */
    public fun inWholeMeters(): Long = rawValue / Unit.Meters.factor

    public fun inKilometers(): Double = toDouble(Unit.Kilometers)

    public fun inInches(): Double = toDouble(Unit.Inches)

    public fun inFeet(): Double = toDouble(Unit.Feet)

    public fun inYards(): Double = toDouble(Unit.Yards)

    public fun inMiles(): Double = toDouble(Unit.Miles)

    /**
     * True only for exactly zero micrometers; even 1 µm is not zero.
     */
    public fun isZero(): Boolean = rawValue == 0L

    /**
     * Formatted in meters, for example `1500.0 m`.
     */
    override fun toString(): String = format(Unit.Meters).toString()

    /**
     * Units of [Distance]. The factor is the number of micrometers in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Millimeters : Unit("mm", 1_000L)

        public object Centimeters : Unit("cm", 10_000L)

        public object Meters : Unit("m", 1_000_000L)

        // A Long holds at most about 9.2 × 10^18 µm, which is roughly 9.2 × 10^9 km.
        public object Kilometers : Unit("km", 1_000_000_000L)

        // 25.4 mm is exactly 25_400 µm, so inches are a whole number of raw steps.
        public object Inches : Unit("in", 25_400L)

        // 12 inches: 12 × 25_400 = 304_800.
        public object Feet : Unit("ft", 304_800L)

        // 3 feet: 3 × 304_800 = 914_400.
        public object Yards : Unit("yd", 914_400L)

        // 1_760 yards: 1_760 × 914_400 = 1_609_344_000 µm, the largest factor here.
        public object Miles : Unit("mi", 1_609_344_000L)
    }

    /**
     * Every unit has Int, Long and Double factories; only meters adds a Float overload, and Int
     * extensions exist just for meters and centimeters.
     */
    public companion object {
        /**
         * Equal to any factory result for 0, since equality is on the raw Long.
         */
        public val ZERO: Distance = Distance(0L)

        /**
         * 5 mm is stored as 5 × 1_000 = 5_000 raw steps.
         */
        public fun millimeters(value: Int): Distance =
            Distance(value.toQuantityRawValue(Unit.Millimeters))

        public fun millimeters(value: Long): Distance =
            Distance(value.toQuantityRawValue(Unit.Millimeters))

        /**
         * A fraction below one micrometer cannot be held in the raw Long.
         */
        public fun millimeters(value: Double): Distance =
            Distance(value.toQuantityRawValue(Unit.Millimeters))

        public fun centimeters(value: Int): Distance =
            Distance(value.toQuantityRawValue(Unit.Centimeters))

        public fun centimeters(value: Long): Distance =
            Distance(value.toQuantityRawValue(Unit.Centimeters))

        public fun centimeters(value: Double): Distance =
            Distance(value.toQuantityRawValue(Unit.Centimeters))

        /**
         * meters(3) stores 3 × 1_000_000 = 3_000_000 µm.
         */
        public fun meters(value: Int): Distance = Distance(value.toQuantityRawValue(Unit.Meters))

        public fun meters(value: Long): Distance = Distance(value.toQuantityRawValue(Unit.Meters))

        public fun meters(value: Double): Distance = Distance(value.toQuantityRawValue(Unit.Meters))

        /**
         * Widening keeps the Float's binary error: 0.1f becomes 0.10000000149011612 before
         * scaling.
         */
        public fun meters(value: Float): Distance =
            Distance(value.toDouble().toQuantityRawValue(Unit.Meters))

        public fun kilometers(value: Int): Distance =
            Distance(value.toQuantityRawValue(Unit.Kilometers))

        public fun kilometers(value: Long): Distance =
            Distance(value.toQuantityRawValue(Unit.Kilometers))

        public fun kilometers(value: Double): Distance =
            Distance(value.toQuantityRawValue(Unit.Kilometers))

        /**
         * inches(2) stores 2 × 25_400 = 50_800 µm, which is exactly 5.08 cm.
         */
        public fun inches(value: Int): Distance = Distance(value.toQuantityRawValue(Unit.Inches))

        public fun inches(value: Long): Distance = Distance(value.toQuantityRawValue(Unit.Inches))

        public fun inches(value: Double): Distance = Distance(value.toQuantityRawValue(Unit.Inches))

        public fun feet(value: Int): Distance = Distance(value.toQuantityRawValue(Unit.Feet))

        public fun feet(value: Long): Distance = Distance(value.toQuantityRawValue(Unit.Feet))

        public fun feet(value: Double): Distance = Distance(value.toQuantityRawValue(Unit.Feet))

        public fun yards(value: Int): Distance = Distance(value.toQuantityRawValue(Unit.Yards))

        public fun yards(value: Long): Distance = Distance(value.toQuantityRawValue(Unit.Yards))

        public fun yards(value: Double): Distance = Distance(value.toQuantityRawValue(Unit.Yards))

        /**
         * miles(1) stores 1_609_344_000 µm, which is 1.609344 km.
         */
        public fun miles(value: Int): Distance = Distance(value.toQuantityRawValue(Unit.Miles))

        public fun miles(value: Long): Distance = Distance(value.toQuantityRawValue(Unit.Miles))

        public fun miles(value: Double): Distance = Distance(value.toQuantityRawValue(Unit.Miles))

        /**
         * Same as [meters]; named apart on the JVM, where it would clash with it.
         */
        @JvmName("intMeters")
        public fun Int.meters(): Distance = meters(this)

        /**
         * Same as [centimeters]; named apart on the JVM, where it would clash with it.
         */
        @JvmName("intCentimeters")
        public fun Int.centimeters(): Distance = centimeters(this)
    }
}
