/*
 * Session write block that reacts to a route replanning engine failure. Each failure is logged at
 * WARN under the ReplanningUtils tag when that level is enabled. Only a ReplanningFailure also
 * adds a history entry to the session, pairing its replanning reason with a Failure status that
 * wraps the engine's failure details; every other failure kind is only logged.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RouteReplanningStatus
import com.obsatro.sdk.navigation.replanning.RouteReplanningEngineFailure

internal class ReplanningFailureHandler(
    private val failure: RouteReplanningEngineFailure,
    private val writer: ReplanningUtils,
) : (NavigationSession, EventPublisher<Event>) -> Unit {
    override fun invoke(session: NavigationSession, eventPublisher: EventPublisher<Event>) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                ReplanningUtils.TAG,
                LogLevel.WARN,
                "Route replanning failed: $failure",
                null,
            )
        }

        when (failure) {
            is RouteReplanningEngineFailure.ReplanningFailure -> writer.addHistoryEntry(
                session,
                failure.replanningReason,
                RouteReplanningStatus.Failure(failure.replanningFailure),
            )

            else -> Unit
        }
    }
}
