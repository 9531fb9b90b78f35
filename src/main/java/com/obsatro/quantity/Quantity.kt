package com.obsatro.quantity

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue
import kotlin.math.roundToLong

/**
 * A generic representation of a physical [Quantity] (value with dimension).
 *
 * @param U specific implementation of [UnitBase]
 * @property rawValue the internal integer representation of the [Quantity]
 */
public interface Quantity<Q : Quantity<Q, U>, U : UnitBase> : Comparable<Q>, Serializable {

    public val rawValue: Long

    public fun selfFactory(rawValue: Long): Q

    /**
     * Long arithmetic wraps on overflow, and Int division truncates toward zero: raw 7 / 2 gives
     * 3.
     */
    public operator fun plus(other: Q): Q = selfFactory(rawValue + other.rawValue)
    public operator fun minus(other: Q): Q = selfFactory(rawValue - other.rawValue)
    public operator fun div(divisor: Int): Q = selfFactory(rawValue / divisor)
    public operator fun times(factor: Int): Q = selfFactory(rawValue * factor)

    public operator fun div(divisor: Double): Q {
        // The fraction is dropped toward zero. NaN becomes 0 and infinities clamp to the Long
        // limits.
        return selfFactory((rawValue / divisor).toLong())
    }

    public operator fun times(factor: Double): Q {
        return selfFactory((rawValue * factor).toLong())
    }

    public operator fun div(divisor: Q): Double {
        return rawValue.toDouble() / divisor.rawValue.toDouble()
    }

    public fun abs(): Q = selfFactory(rawValue.absoluteValue)

    public operator fun unaryMinus(): Q = selfFactory(-rawValue)

    override fun compareTo(other: Q): Int = rawValue.compareTo(other.rawValue)

    /**
     * Convert to floating point with requested unit.
     */
    public fun toDouble(unit: U): Double {
        // Raw 1500 with factor 1000 gives 1.5.
        return rawValue.toDouble() / unit.factor.toDouble()
    }

    /**
     * Convert to long with requested unit.
     */
    public fun toLong(unit: U): Long {
        // HALF_UP rounds ties away from zero: raw 1500 with factor 1000 gives 2, and -1500 gives
        // -2. A zero factor throws ArithmeticException.
        return BigDecimal(rawValue).divide(BigDecimal(unit.factor), RoundingMode.HALF_UP).toLong()
    }

    /**
     * Format to string. Output example: `1.234 m`
     */
    public fun format(unit: U): FormattedQuantity = FormattedQuantity(toDouble(unit), unit.name)

    public data class FormattedQuantity(val value: Double, val symbol: String) {
        override fun toString(): String {
            // An empty symbol leaves no trailing space.
            val delimiter = if (symbol.isEmpty()) "" else " "
            return "$value$delimiter$symbol"
        }
    }

    public companion object {
        /**
         * Create [rawValue] in base unit from another unit.
         */
        internal fun <U : UnitBase> Double.toQuantityRawValue(unit: U): Long {
            // Rounds to the nearest raw step, for example 0.5 with factor 3 gives 2. NaN throws.
            return (this@toQuantityRawValue * unit.factor).roundToLong()
        }

        /**
         * Create [rawValue] in base unit from another unit.
         */
        internal fun <U : UnitBase> Int.toQuantityRawValue(unit: U): Long {
            return this@toQuantityRawValue * unit.factor
        }

        /**
         * Create [rawValue] in base unit from another unit.
         */
        internal fun <U : UnitBase> Long.toQuantityRawValue(unit: U): Long {
            return this@toQuantityRawValue * unit.factor
        }
    }
}
