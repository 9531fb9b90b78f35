package com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation

/**
 * Represents different options for safety locations count.
 */
sealed class SafetyLocationCountOptions {
    /**
     * Represents all available safety locations to show.
     */
    object All : SafetyLocationCountOptions()

    /**
     * Represents number of safety locations to show.
     *
     * @property count number of safety locations to show.
     */
    class NumberOfLocations(val count: Int) : SafetyLocationCountOptions() {
        /**
         * Zero is accepted; a negative count makes construction throw IllegalArgumentException.
         */
        init {
            require(count >= 0) {
                "Number of safety locations must be non-negative."
            }
        }
    }
}
