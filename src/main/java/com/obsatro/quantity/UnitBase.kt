package com.obsatro.quantity

/**
 * A unit of a [Quantity].
 *
 * @property name the unit symbol, for example `m`, written by [Quantity.format]
 * @property factor the number of raw steps of the quantity in one of this unit
 */
public abstract class UnitBase(public val name: String, public val factor: Long)
