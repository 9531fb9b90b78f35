package com.obsatro.sdk.navigation.horizon.unified

import kotlin.jvm.JvmInline

/**
 * Defines the different configurations to retrieve safety locations for the horizon.
 */
@JvmInline
public value class SafetyLocationsConfigurationType private constructor(private val value: Int) {
    /**
     * The constructor is private, so Kotlin code can only obtain the two companion values. The
     * else branch covers any other wrapped Int.
     */
    override fun toString(): String {
        return when (this) {
            OnlineOnly -> "OnlineOnly"
            MapDependent -> "MapDependent"
            else -> "Unknown"
        }
    }

    /**
     * OnlineOnly wraps 0 and MapDependent wraps 1. Equality compares these Ints.
     */
    public companion object {
        /**
         * Fetches safety locations only from the online safety locations provider.
         * This is the default behavior.
         */
        public val OnlineOnly: SafetyLocationsConfigurationType = SafetyLocationsConfigurationType(0)

        /**
         * Fetches safety locations from the map store used.
         */
        public val MapDependent: SafetyLocationsConfigurationType = SafetyLocationsConfigurationType(1)
    }
}
