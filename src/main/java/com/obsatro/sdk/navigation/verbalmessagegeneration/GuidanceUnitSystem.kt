package com.obsatro.sdk.navigation.verbalmessagegeneration

import com.obsatro.sdk.common.measures.UnitSystem

/**
 * An enumeration representing the unit system used for generating verbal messages.
 *
 * This value class defines different unit systems that determine the measurements format
 * used in guidance messages, warnings and other spoken instructions.
 *
 * Available unit systems:
 * - [Metric]: Uses kilometers, meters, and other metric units
 * - [Us]: Uses miles, feet, and other US customary units
 * - [Uk]: Uses miles, yards, and other UK imperial units
 *
 * @see UnitSystem to see to which measurements system the unit system corresponds to.
 */
@JvmInline
public value class GuidanceUnitSystem private constructor(private val value: Int) {
    /**
     * The private constructor means Metric, Us and Uk are the only instances. Equality compares
     * the wrapped Int, so Us (1) and Uk (2) are always distinct.
     */
    public companion object {
        /**
         * The metric system of measurements. It's mainly used in Europe, Asia, and South America.
         * It's suitable for:
         *
         * - Distance: kilometers
         * - Speed: kilometers per hour
         * - Temperature: Celsius
         * - Mass: kilograms
         * - Volume: liters
         *
         */
        public val Metric: GuidanceUnitSystem = GuidanceUnitSystem(0)

        /**
         * This US system of measurements. It's mainly used in the USA.
         * It's suitable for:
         *
         * - Distance: miles, feet, inches
         * - Speed: miles per hour
         * - Temperature: Fahrenheit
         * - Mass: pounds
         * - Volume: gallons
         */
        public val Us: GuidanceUnitSystem = GuidanceUnitSystem(1)

        /**
         * The UK system of measurement. It's mainly used in the UK.
         * It's suitable for:
         *
         * - Distance: miles, yards, feet, inches
         * - Speed: miles per hour
         * - Temperature: Celsius
         * - Mass: stones, pounds, ounces
         * - Volume: liters (for fluids) or gallons, pints, ounces
         *
         */
        public val Uk: GuidanceUnitSystem = GuidanceUnitSystem(2)

        /**
         * Maps a [UnitSystem] to the matching [GuidanceUnitSystem], falling back to [Metric].
         */
        public fun UnitSystem.toGuidanceUnitSystem(): GuidanceUnitSystem = when (this) {
            // Any UnitSystem not named in these three branches falls to the else branch and is
            // treated as Metric rather than rejected. A new unit system is therefore voiced in
            // metric units until it gets its own branch here.
            UnitSystem.Metric -> Metric
            UnitSystem.US -> Us
            UnitSystem.UK -> Uk
            else -> Metric
        }
    }
}
