/*
 * Wraps a native map matcher, owned by one MapMatcherSession built at construction, behind the
 * MapMatchingEngine interface. Both match calls first check the session is open, then pass the
 * snapshot to the matcher. Extrapolation also passes how long ago the snapshot's matched location
 * was taken. After close, both match calls throw IllegalStateException.
 */
package com.obsatro.sdk.navigation.mapmatching.unified.internal

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Unified map matching engine implementation.
 */
internal class UnifiedMapMatchingEngine(
    storeAccessProvider: StoreAccessProvider,
    timeProvider: SystemTimeProvider,
) : MapMatchingEngine {

    /**
     * The session creates the native matcher and adapts it to the store access during its own
     * construction, so the engine can match at once.
     */
    private val session = MapMatcherSession(
        storeAccessProvider = storeAccessProvider,
        timeProvider = timeProvider,
    )

    override fun matchLocation(
        navigationSnapshot: NavigationSnapshot,
    ): MapMatchingResult {
        check(!session.closed) { "Instance has been closed." }
        return session.mapMatcher.retrieveMapMatchedLocation(
            navigationSnapshot = navigationSnapshot,
        )
    }

    override fun extrapolateLocation(
        navigationSnapshot: NavigationSnapshot,
    ): MapMatchingResult? {
        check(!session.closed) { "Instance has been closed." }
        // Example: a provider time of 5_000_000_000 ns and a location stamp of 4_200_000_000 ns
        // pass an age of 800_000_000 ns to the matcher.
        val locationTimestamp =
            navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation.location.elapsedRealtimeNanos
        return session.mapMatcher.retrieveMapMatchedExtrapolatedLocation(
            navigationSnapshot,
            (session.timeProvider.elapsedRealtimeNanos() - locationTimestamp)
                .toDuration(DurationUnit.NANOSECONDS).inWholeNanoseconds,
        )
    }

    override fun close() {
        // Session close returns early once closed, so calling close again does nothing.
        session.close()
    }

    override fun toString(): String = "UnifiedMapMatchingEngine@${hashCode()}"
}
