package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Road type.
 */
@JvmInline
value class RoadType private constructor(
    @Suppress("unused")
    private val value: Int,
) {
    /**
     * Only these four instances exist. A null RoadType in RegionalSpeedLimit stands for more than
     * one road type.
     */
    companion object {
        /** Motorway. */
        val Motorway = RoadType(0)

        /** Controlled access. */
        val ControlledAccess = RoadType(1)

        /** Outside urban area. */
        val OutsideUrban = RoadType(2)

        /** Urban area. */
        val Urban = RoadType(3)
    }
}
