package com.obsatro.sdk.navigation.junctionview

import com.obsatro.sdk.annotations.junctionview.AlphaJunctionViewApi

/**
 * Describes whether junction view feature is enabled or disabled within
 * navigation route instruction.
 */
@AlphaJunctionViewApi
@JvmInline
value class JunctionViewMode private constructor(private val value: Long) {
    /**
     * The private constructor means these two are the only modes. Enabled is backed by 0 and
     * Disabled by 1.
     */
    companion object {
        /**
         * Junction view is enabled.
         */
        val Enabled = JunctionViewMode(0)

        /**
         * Junction view is disabled.
         */
        val Disabled = JunctionViewMode(1)
    }
}
