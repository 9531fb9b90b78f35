/*
 * Runs one location extrapolation on the map-matching engine inside a session write and returns
 * the result. The write block receives a factory, the snapshot and an event publisher. A non-null
 * result is stored on the context's snapshot and published as LocationMapMatched. A null result or
 * a thrown exception is only logged and yields null.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult

internal class ExtrapolationRunner(private val engineInvoker: NavigationSessionWriter) {

    companion object {
        private val logTag = ExtrapolationRunner::class
    }

    suspend fun runExtrapolation(): MapMatchingResult? {
        // Set from inside the write lambda, so it stays null if the block does not run or
        // extrapolation fails.
        var extrapolatedResult: MapMatchingResult? = null
        engineInvoker.write { factory, snapshot, eventPublisher ->
            Logger.d(logTag) { "Attempt extrapolate location when soft dr" }

            extrapolatedResult = runCatching {
                engineInvoker.engineRegistry.mapMatchingEngine
                    .extrapolateLocation(navigationSnapshot = snapshot)
            }.onSuccess { result: MapMatchingResult? ->
                if (result == null) {
                    Logger.w(logTag) { "Extrapolated location is null when soft dr" }
                } else {
                    Logger.d(logTag) { "Success in extrapolating location when soft dr" }

                    with(factory.context) {
                        // Inside with, this.snapshot is the context's snapshot, not the lambda's
                        // snapshot parameter.
                        this.snapshot.mapMatchingResult = result
                        eventPublisher.publish(LocationMapMatched(result))
                    }
                }
            }.onFailure { e ->
                Logger.w(logTag) { "Failed to extrapolate location when soft dr - ${e.message}" }
            }.getOrNull()
        }
        return extrapolatedResult
    }
}
