package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Where a traffic sign is placed relative to the road.
 */
@JvmInline
value class TrafficSignLocation private constructor(
    @Suppress("unused")
    private val value: Int,
) {
    companion object {
        val RightSideOfTheRoad = TrafficSignLocation(0)

        val LeftSideOfTheRoad = TrafficSignLocation(1)

        val AboveTheRoad = TrafficSignLocation(2)

        val OnTheRoadSurface = TrafficSignLocation(3)
    }
}
