/*
 * Provides module-internal arithmetic operators for Consumption values, so amounts of one kind can
 * be added, subtracted, scaled and turned into ratios. Each operator unwraps the amounts, applies
 * the quantity type's own operator and wraps the result back in the same subtype. Mixing Energy
 * with Fuel throws IllegalArgumentException, just as compareTo does.
 */
@file:JvmName("ConsumptionKt")

package com.obsatro.sdk.routing.route

/**
 * Both operands must be the same subtype, and the sum keeps that subtype; Energy plus Fuel throws
 * rather than converting.
 */
internal operator fun Consumption.plus(addend: Consumption): Consumption =
    when {
        this is Consumption.Energy && addend is Consumption.Energy -> Consumption.Energy(amount + addend.amount)
        this is Consumption.Fuel && addend is Consumption.Fuel -> Consumption.Fuel(amount + addend.amount)
        else -> throw IllegalArgumentException("Cannot add Consumptions of different types")
    }

internal operator fun Consumption.minus(subtrahend: Consumption): Consumption =
    when {
        this is Consumption.Energy && subtrahend is Consumption.Energy -> Consumption.Energy(amount - subtrahend.amount)
        this is Consumption.Fuel && subtrahend is Consumption.Fuel -> Consumption.Fuel(amount - subtrahend.amount)
        else -> throw IllegalArgumentException("Cannot subtract Consumptions of different types")
    }

internal operator fun Consumption.times(factor: Double): Consumption =
    when (this) {
        is Consumption.Energy -> Consumption.Energy(amount * factor)
        is Consumption.Fuel -> Consumption.Fuel(amount * factor)
        else -> throw IllegalArgumentException("Unknown Consumption type")
    }

internal operator fun Consumption.div(divisor: Double): Consumption =
    when (this) {
        is Consumption.Energy -> Consumption.Energy(amount / divisor)
        is Consumption.Fuel -> Consumption.Fuel(amount / divisor)
        else -> throw IllegalArgumentException("Unknown Consumption type")
    }

/**
 * Returns a plain ratio with no unit: Fuel of 6 units divided by Fuel of 4 units gives 1.5, a
 * factor that times can apply to another Consumption.
 */
internal operator fun Consumption.div(divisor: Consumption): Double =
    when {
        this is Consumption.Energy && divisor is Consumption.Energy -> amount / divisor.amount
        this is Consumption.Fuel && divisor is Consumption.Fuel -> amount / divisor.amount
        else -> throw IllegalArgumentException("Cannot divide Consumptions of different types")
    }
