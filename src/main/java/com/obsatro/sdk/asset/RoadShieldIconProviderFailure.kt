package com.obsatro.sdk.asset

/**
 * This sealed class is used to provide information about failures that might occur while generating
 * road shield icons.
 *
 * @property message The message to associate with the failure.
 */
sealed class RoadShieldIconProviderFailure(val message: String) {
    /**
     * An unspecified failure occurred.
     *
     * @property message The message to associate with the failure.
     */
    class GenericFailure(message: String) : RoadShieldIconProviderFailure(message) {
        /**
         * The text names road shields so that log output shows its origin. The message may be
         * empty when the cause carried none.
         */
        override fun toString(): String {
            return "RoadShieldGenericFailure(message=$message)"
        }
    }
}
