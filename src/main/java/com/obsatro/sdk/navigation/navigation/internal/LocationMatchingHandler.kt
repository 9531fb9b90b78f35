/*
 * Matches the snapshot's location with the map-matching engine reached through owner. On success
 * it stores the result in the session's context snapshot and then publishes a LocationMapMatched
 * event, so subscribers can already read the stored result. On failure it logs at WARN and returns
 * the failed Result instead of throwing; nothing is stored or published in that case.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult

/**
 * Event handler responsible for performing location matching
 */
internal class LocationMatchingHandler(
    private val owner: EngineInvokerHolder2,
) : (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Result<MapMatchingResult> {

    override operator fun invoke(
        navigationSession: NavigationSession,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ): Result<MapMatchingResult> {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                EngineInvokerHolder2.logClass,
                LogLevel.VERBOSE,
                "Handle location matching",
                null,
            )
        }

        // runCatching turns any exception from the engine into a failed Result, so the caller
        // decides how to continue.
        return runCatching {
            owner.engineInvoker.engineRegistry.mapMatchingEngine.matchLocation(snapshot)
        }
            .onSuccess {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        EngineInvokerHolder2.logClass,
                        LogLevel.VERBOSE,
                        "Handle location matching: location matched",
                        null,
                    )
                }
                // The store comes before the publish so that handlers reacting to the event see
                // the new result in the session.
                navigationSession.context.snapshot.mapMatchingResult = it
                publisher.publish(LocationMapMatched(it))
            }
            .onFailure { exception ->
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        EngineInvokerHolder2.logClass,
                        LogLevel.WARN,
                        "Failed to map match a new location - ${exception.message}",
                        null,
                    )
                }
            }
    }
}
