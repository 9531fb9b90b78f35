/*
 * Wraps one Duration that governs metered-network use for map updates: Duration.INFINITE forbids
 * metered connections, and any other value allows them.
 */
package com.obsatro.sdk.datamanagement.nds.update

import java.util.Objects
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Network connectivity settings for map updates.
 */
public class NetworkConnectivityConfiguration(
    public val regionAgeForMeteredConnections: Duration,
) {

    public val isMeteredAllowed: Boolean
        get() = regionAgeForMeteredConnections != Duration.INFINITE

    /**
     * Maps true to zero days and false to Duration.INFINITE, the only two values the checking
     * constructor of NdsStoreUpdaterConfiguration accepts.
     */
    public constructor(isMeteredAllowed: Boolean) : this(if (isMeteredAllowed) METERED_ALLOWED_ON_DEFAULT else Duration.INFINITE)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConnectivityConfiguration) return false
        // The flag is derived from the duration, so equal durations always give equal flags, and
        // the second check never changes the result.
        return regionAgeForMeteredConnections == other.regionAgeForMeteredConnections &&
            isMeteredAllowed == other.isMeteredAllowed
    }

    override fun hashCode(): Int = Objects.hash(regionAgeForMeteredConnections, isMeteredAllowed)

    override fun toString(): String =
        "NetworkConnectivityConfiguration(regionAgeForMeteredConnections=$regionAgeForMeteredConnections)"

    public companion object {
        private val METERED_ALLOWED_ON_DEFAULT = 0.toDuration(DurationUnit.DAYS)
    }
}
