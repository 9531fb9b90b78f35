package com.obsatro.sdk.map.display.ui.logo

import com.obsatro.sdk.map.display.ui.Margin

/**
 * ## LogoView UI
 *
 * Provides a view component with logo that can be added to the map.
 */
interface LogoView {
    /**
     * Determines visibility using one of available configurations:
     *
     * - Visible - [VisibilityPolicy.Visible]
     * - Invisible - [VisibilityPolicy.Invisible]
     */
    var visibilityPolicy: VisibilityPolicy

    /**
     * Specifies the current [LogoView] visibility state.
     *
     * Returns true when [LogoView] is visible, false otherwise.
     */
    val isVisible: Boolean

    /**
     * Determines margins within its parent container.
     */
    var margin: Margin

    /**
     * Determines available visibility policy
     *
     * - Visible - Shows the logo view
     * - Invisible - Hides the logo view
     */
    @JvmInline
    value class VisibilityPolicy(val value: Int) {

        /**
         * Any Int can be wrapped, so values other than the two predefined ones print as "Invalid"
         * rather than failing.
         */
        override fun toString() = when (value) {
            Visible.value -> "Visible"
            Invisible.value -> "Invisible"
            else -> "Invalid"
        }

        /**
         * Companion object that holds predefined [VisibilityPolicy] object instances.
         */
        companion object {
            /**
             * Shows the logo view.
             */
            val Visible: VisibilityPolicy = VisibilityPolicy(0)

            /**
             * Hides the logo view.
             */
            val Invisible: VisibilityPolicy = VisibilityPolicy(1)

            /**
             * Returns [VisibilityPolicy] objects.
             */
            fun values(): List<VisibilityPolicy> = listOf(
                Visible,
                Invisible,
            )
        }
    }
}
