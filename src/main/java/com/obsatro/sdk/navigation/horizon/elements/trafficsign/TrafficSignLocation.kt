/*
 * Gives a sign's placement as an inline wrapper around an Int whose private constructor means
 * outside code can only get values from the four companion constants.
 */
package com.obsatro.sdk.navigation.horizon.elements.trafficsign

/**
 * Where a traffic sign is placed relative to the road.
 */
@JvmInline
public value class TrafficSignLocation private constructor(private val value: Int) {
    public companion object {
        public val RightSideOfTheRoad: TrafficSignLocation = TrafficSignLocation(0)
        public val LeftSideOfTheRoad: TrafficSignLocation = TrafficSignLocation(1)
        public val AboveTheRoad: TrafficSignLocation = TrafficSignLocation(2)
        public val OnTheRoadSurface: TrafficSignLocation = TrafficSignLocation(3)
    }

    /**
     * Compares by the wrapped number; the else branch keeps the when exhaustive and yields Invalid
     * for any number other than the four constants.
     */
    override fun toString(): String = when (this) {
        RightSideOfTheRoad -> "RightSideOfTheRoad"
        LeftSideOfTheRoad -> "LeftSideOfTheRoad"
        AboveTheRoad -> "AboveTheRoad"
        OnTheRoadSurface -> "OnTheRoadSurface"
        else -> "Invalid"
    }
}
