package com.obsatro.sdk.navigation.replanning

/**
 * Specifies how route deviation is handled during navigation
 *
 * Controls whether and how replanning is triggered when the user strays from the planned route.
 * This setting affects both the detection of deviations and the automatic recalculation of routes.
 */
@JvmInline
value class DeviationReplanningMode private constructor(private val value: Int) {
    /**
     * The private constructor limits instances to None and Automatic. Equality compares the
     * wrapped Int.
     */
    companion object {

        /**
         * No replanning - route deviations are ignored
         *
         * The route remains unchanged regardless of how far the user deviates from it.
         */
        val None =
            DeviationReplanningMode(0)

        /**
         * Automatic replanning when deviation is detected
         *
         * When the user deviates from the planned route, the system:
         * 1. Detects the deviation
         * 2. Automatically calculates a new route from the current position
         * 3. Updates the navigation with the new route
         */
        val Automatic =
            DeviationReplanningMode(1)
    }
}
