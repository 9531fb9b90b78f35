package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Regional speed limit type.
 *
 * Indicates the type of speed limit. It can be limited to a specific speed, unlimited, variable or unavailable.
 */
@JvmInline
value class RegionalSpeedLimitType private constructor(
    @Suppress("unused")
    private val value: Int,
) {
    /**
     * RegionalSpeedLimit carries a speed only for Limited. The private constructor allows just
     * these four instances, which are compared by their Int.
     */
    companion object {
        /** Limited to a specific speed. */
        val Limited = RegionalSpeedLimitType(0)

        /** Unlimited speed. */
        val Unlimited = RegionalSpeedLimitType(1)

        /** Variable speed limit. */
        val Variable = RegionalSpeedLimitType(2)

        /** Speed limit unavailable. */
        val Unavailable = RegionalSpeedLimitType(3)
    }
}
