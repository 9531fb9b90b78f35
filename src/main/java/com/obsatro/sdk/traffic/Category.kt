/*
 * Wraps an incident category in an inline Int, so it stays a plain integer at runtime where
 * possible. The companion exposes twelve allowed values, and toString maps each one back to its
 * own name for display.
 */
package com.obsatro.sdk.traffic

/**
 * Category of an incident
 */

@JvmInline
value class Category private constructor(private val type: Int) {
    companion object {
        val Accident = Category(1)
        val Fog = Category(2)
        val DangerousConditions = Category(3)
        val Rain = Category(4)
        val Ice = Category(5)
        val Jam = Category(6)
        val LaneClosed = Category(7)
        val RoadClosure = Category(8)
        val RoadWorks = Category(9)
        val Wind = Category(10)
        val SlipRoadClosure = Category(11)
        val Info = Category(12)
    }

    /**
     * Matches on the wrapped integer, so Category(6) prints "Jam". Any value without a constant
     * falls through to the else text.
     */
    override fun toString(): String {
        return when (this) {
            Accident -> "Accident"
            Fog -> "Fog"
            DangerousConditions -> "DangerousConditions"
            Rain -> "Rain"
            Ice -> "Ice"
            Jam -> "Jam"
            LaneClosed -> "LaneClosed"
            RoadClosure -> "RoadClosure"
            RoadWorks -> "RoadWorks"
            Wind -> "Wind"
            SlipRoadClosure -> "SlipRoadClosure"
            Info -> "Info"
            else -> "Invalid Category"
        }
    }
}
