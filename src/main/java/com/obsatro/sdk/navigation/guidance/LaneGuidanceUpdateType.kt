package com.obsatro.sdk.navigation.guidance

/**
 * An enumerated list of lane guidance update types.
 */
@JvmInline
value class LaneGuidanceUpdateType(private val value: Int) {
    /**
     * Equality compares the wrapped Int: Started is 0, Ended is 1.
     */
    companion object {
        /**
         * Indicates that lane guidance has started.
         */
        val Started = LaneGuidanceUpdateType(0)

        /**
         * Indicates that lane guidance has ended.
         */
        val Ended = LaneGuidanceUpdateType(1)
    }
}
