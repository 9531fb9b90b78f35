package com.obsatro.quantity

import com.obsatro.quantity.Quantity.Companion.toQuantityRawValue

/**
 * An angle, such as a heading, a turn angle or a coordinate.
 *
 * The raw value counts nanodegrees: 52.5 degrees is 52_500_000_000.
 */
@JvmInline
public value class Angle private constructor(
    override val rawValue: Long,
) : Quantity<Angle, Angle.Unit> {

    override fun selfFactory(rawValue: Long): Angle = Angle(rawValue)

    public fun inDegrees(): Double = toDouble(Unit.Degrees)

    /**
     * Truncates toward zero.
     */
    public fun inWholeDegrees(): Long = rawValue / Unit.Degrees.factor

    /**
     * The raw value: nanodegrees fit a Long exactly.
     */
    public fun inNanodegrees(): Long = rawValue

    public fun inRadians(): Double = Math.toRadians(inDegrees())

    /**
     * The angle turned into 0 until 360 degrees, then truncated to whole degrees: -90 degrees gives
     * 270, -0.5 degrees gives 359 and 360.5 degrees gives 0.
     */
    public fun inWholeDegreesNormalized(): Long =
        Math.floorMod(rawValue, FULL_CIRCLE_DEGREES * Unit.Degrees.factor) / Unit.Degrees.factor

    /**
     * Formatted in degrees, for example `90.0 °`.
     */
    override fun toString(): String = format(Unit.Degrees).toString()

    /**
     * Units of [Angle]. The factor is the number of nanodegrees in one unit.
     */
    public sealed class Unit(name: String, factor: Long) : UnitBase(name, factor) {
        public object Nanodegrees : Unit("ndeg", 1L)

        public object Degrees : Unit("°", 1_000_000_000L)
    }

    public companion object {
        public val ZERO: Angle = Angle(0L)

        public fun nanodegrees(value: Int): Angle =
            Angle(value.toQuantityRawValue(Unit.Nanodegrees))

        public fun nanodegrees(value: Long): Angle =
            Angle(value.toQuantityRawValue(Unit.Nanodegrees))

        public fun nanodegrees(value: Double): Angle =
            Angle(value.toQuantityRawValue(Unit.Nanodegrees))

        public fun degrees(value: Int): Angle = Angle(value.toQuantityRawValue(Unit.Degrees))

        public fun degrees(value: Long): Angle = Angle(value.toQuantityRawValue(Unit.Degrees))

        public fun degrees(value: Double): Angle = Angle(value.toQuantityRawValue(Unit.Degrees))

        public fun degrees(value: Float): Angle =
            Angle(value.toDouble().toQuantityRawValue(Unit.Degrees))

        /**
         * Same as [degrees]; named apart on the JVM, where it would clash with it.
         */
        @JvmName("intDegrees")
        public fun Int.degrees(): Angle = degrees(this)

        private const val FULL_CIRCLE_DEGREES = 360L
    }
}
