/*
 * Adapts the onboard engine to the MapMatchingEngine interface. Each call first rejects a closed
 * engine. It then holds the onboard engine's read lock while it checks map access and calls the
 * matcher. Calls may therefore overlap with each other, but not with access changes or closing,
 * which take the write lock. Without map access, extrapolation yields null and matching forwards
 * the unmatched location.
 */
package com.obsatro.sdk.navigation.mapmatching.offline.internal

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingEngine
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult
import com.obsatro.sdk.navigation.mapmatching.common.toFallbackMapMatchingResult
import kotlin.concurrent.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Suppress("DEPRECATION_ERROR")
internal class OfflineMapMatchingEngine(
    ndsStore: NdsStore,
    timeProvider: SystemTimeProvider,
) : MapMatchingEngine {

    private val engine = OnboardMapMatchingEngine(
        ndsStore = ndsStore,
        timeProvider = timeProvider
    )

    override fun close() {
        engine.close()
    }

    override fun extrapolateLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult? {
        // Once close has run, check throws IllegalStateException with this message.
        check(!engine.isClosed) { "Instance has been closed." }
        return engine.mutex.readLock().withLock {
            if (!engine.hasMapAccess) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OnboardMapMatchingEngine",
                        LogLevel.WARN,
                        "extrapolateLocation(): no map access, nothing matched, returning null",
                        null
                    )
                }
                return null
            }
            val matchedLocation = navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation
            // Time elapsed since the last matched location was recorded
            val elapsed = (engine.timeProvider.elapsedRealtimeNanos() - matchedLocation.location.elapsedRealtimeNanos)
                .toDuration(DurationUnit.NANOSECONDS)
            // The elapsed time is passed in nanoseconds. With now at 5_000_000_000 and the last
            // match at 4_200_000_000, the matcher gets 800_000_000, which is 0.8 s.
            engine.mapMatcher.retrieveMapMatchedExtrapolatedLocation(navigationSnapshot, elapsed.inWholeNanoseconds)
        }
    }

    override fun matchLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult {
        check(!engine.isClosed) { "Instance has been closed." }
        return engine.mutex.readLock().withLock {
            if (!engine.hasMapAccess) {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        "OnboardMapMatchingEngine",
                        LogLevel.WARN,
                        "matchLocation(): no map access, nothing matched, forwarding original",
                        null
                    )
                }
                // Unlike extrapolateLocation, this path never returns null. It turns the raw
                // location snapshot into a fallback result.
                navigationSnapshot.locationSnapshot.toFallbackMapMatchingResult()
            } else {
                engine.mapMatcher.retrieveMapMatchedLocation(navigationSnapshot)
            }
        }
    }

    override fun toString() = "OfflineMapMatchingEngine@${hashCode()}"
}
