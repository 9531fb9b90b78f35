/*
 * Holds a circle radius and its unit, metres unless given.
 */
package com.obsatro.sdk.map.display.circle

/**
 * The radius of a circle.
 */
public data class Radius(
    public val value: Double,
    public val unit: RadiusUnit = RadiusUnit.meter,
) {
    init {
        // Zero passes; negative values throw IllegalArgumentException.
        require(value >= 0.0) { "Radius must not be negative but was $value." }
    }
}
