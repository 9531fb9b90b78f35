/*
 * Produces a location context for a navigation session, stores it on the session's snapshot and
 * publishes a LocationContextUpdated event. The handler is called as a function of session,
 * snapshot and publisher, and it takes the provider and the engine registry from the injected
 * LocationContextService. Any exception ends up in the returned failed Result and is logged as a
 * warning; in that case the snapshot is not written and nothing is published.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.locationcontext.LocationContext

internal class LocationContextProvidingHandler(
    private val locationContextService: LocationContextService,
) : (NavigationSession, NavigationSnapshot, EventPublisher<Event>) -> Result<LocationContext> {

    override fun invoke(
        session: NavigationSession,
        snapshot: NavigationSnapshot,
        publisher: EventPublisher<Event>,
    ): Result<LocationContext> {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                LocationContextService.TAG,
                LogLevel.VERBOSE,
                "Handle location context providing",
                null,
            )
        }

        // runCatching on the service makes its provider and engine invoker reachable as receiver
        // members and turns any thrown exception into a failed Result.
        return locationContextService.runCatching {
            // Without a horizon engine an empty location context is provided.
            locationContextProvider.takeIf {
                // If the horizon engine is null, takeIf yields null and the fallback context is
                // used, with zero speed and an unlimited speed limit.
                engineInvoker.engineRegistry.horizonEngine != null
            }?.createLocationContext() ?: LocationContext(Speed.metersPerSecond(0.0), SpeedLimit.unlimited())
        }
            .onSuccess {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        LocationContextService.TAG,
                        LogLevel.VERBOSE,
                        "Handle location context providing: location context generated",
                        null,
                    )
                }
                // The snapshot is written before the event goes out, so a listener that reads the
                // session snapshot on this event sees the same context.
                session.context.snapshot.locationContext = it
                publisher.publish(LocationContextUpdated(it))
            }
            .onFailure {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        LocationContextService.TAG,
                        LogLevel.WARN,
                        "Failed to provide location context - ${it.message}",
                        null,
                    )
                }
            }
    }
}
