/*
 * Holds the settings for automatic NDS store updates. It lists which region sets to keep updated:
 * all regions, relevant regions with a radius and update interval, or regions along a route with a
 * radius. It also sets the data removal strategy. Construction needs at least one of the three
 * region settings, and each nested type gives its own defaults.
 */
package com.obsatro.sdk.datamanagement.nds.update.automatic

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.nds.update.NetworkConnectivityConfiguration
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class AutomaticNdsStoreUpdaterConfiguration(
    val allRegions: AllRegions? = null,
    val relevantRegions: RelevantRegions? = null,
    val regionsAlongRoute: RegionsAlongRoute? = null,
    val dataRemovalStrategy: DataRemovalStrategy = DataRemovalStrategy.Disabled,
) {
    init {
        // Calling the constructor with all three region settings null, as in
        // AutomaticNdsStoreUpdaterConfiguration(), throws IllegalArgumentException.
        require(
            allRegions != null ||
                relevantRegions != null ||
                regionsAlongRoute != null,
        ) { "At least one of the regions update configurations should be enabled" }
    }

    /**
     * AllRegions has no state, so every instance is equal and shares one hash code, which keeps
     * the outer data class's equality stable.
     */
    class AllRegions {
        override fun equals(other: Any?): Boolean = other is AllRegions

        override fun hashCode(): Int = AllRegions::class.java.hashCode()

        override fun toString(): String = "AllRegions()"
    }

    /**
     * The private constructor means callers can only use the two companion values, which wrap 0
     * and 2.
     */
    @JvmInline
    value class DataRemovalStrategy private constructor(private val value: Int) {
        companion object {
            val Disabled = DataRemovalStrategy(0)
            val CompleteRemoval = DataRemovalStrategy(2)
        }

        /**
         * The comparison is on the wrapped Int, and any value other than 0 or 2 falls to the else
         * branch.
         */
        override fun toString(): String =
            when (this) {
                Disabled -> "DataRemovalStrategy.Disabled"
                CompleteRemoval -> "DataRemovalStrategy.CompleteRemoval"
                else -> "DataRemovalStrategy.Misconfigured"
            }
    }

    data class RegionsAlongRoute(
        val radius: Distance = DEFAULT_RADIUS,
        val networkConnectivity: NetworkConnectivityConfiguration = DEFAULT_NETWORK_CONNECTIVITY,
    ) {
        companion object {
            @Suppress("MemberVisibilityCanBePrivate")
            val DEFAULT_RADIUS = Distance.ZERO

            @Suppress("MemberVisibilityCanBePrivate")
            val DEFAULT_NETWORK_CONNECTIVITY = NetworkConnectivityConfiguration(true)
        }
    }

    data class RelevantRegions(
        val radius: Distance = DEFAULT_RADIUS,
        val updateInterval: Duration = DEFAULT_UPDATE_INTERVAL,
        val networkConnectivity: NetworkConnectivityConfiguration = DEFAULT_NETWORK_CONNECTIVITY,
    ) {
        companion object {
            @Suppress("MemberVisibilityCanBePrivate")
            val DEFAULT_RADIUS = Distance.ZERO

            /**
             * The default interval is zero minutes.
             */
            @Suppress("MemberVisibilityCanBePrivate")
            val DEFAULT_UPDATE_INTERVAL = 0.toDuration(DurationUnit.MINUTES)

            @Suppress("MemberVisibilityCanBePrivate")
            val DEFAULT_NETWORK_CONNECTIVITY = NetworkConnectivityConfiguration(true)
        }
    }
}
