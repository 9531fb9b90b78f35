/*
 * Wraps an integer code for the class of a perceived object. The constructor is private, so the
 * only values built here are the eight companion constants, codes 0 to 7.
 */
package com.obsatro.sdk.location.perception

@JvmInline
value class ObjectType private constructor(val value: Int) {

    /**
     * Each branch compares the wrapped integer with one constant in turn, so code 5 gives General
     * and any unlisted code gives Invalid.
     */
    override fun toString(): String = when (this) {
        Car -> "Car"
        Truck -> "Truck"
        Motorbike -> "Motorbike"
        Bicycle -> "Bicycle"
        Pedestrian -> "Pedestrian"
        General -> "General"
        Unclassified -> "Unclassified"
        Uncertain -> "Uncertain"
        else -> "Invalid"
    }

    companion object {
        val Car = ObjectType(0)
        val Truck = ObjectType(1)
        val Motorbike = ObjectType(2)
        val Bicycle = ObjectType(3)
        val Pedestrian = ObjectType(4)
        val General = ObjectType(5)
        val Unclassified = ObjectType(6)
        val Uncertain = ObjectType(7)
    }
}
