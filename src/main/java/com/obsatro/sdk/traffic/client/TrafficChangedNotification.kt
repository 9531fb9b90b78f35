/*
 * Tells every listener in the client's listener collection that traffic changed. Before each call
 * it checks that the given scope is still active, and it logs at INFO when distribution starts and
 * when it finishes.
 */
package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class TrafficChangedNotification(
    private val client: TrafficClient,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the scope is inactive on entry, no listener is called, but the completion message
        // below is still logged. Only an early return from inside the loop skips it.
        if (scope.isActive) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TrafficClient.TAG,
                    LogLevel.INFO,
                    "Distributing Traffic Changed notifications",
                    null,
                )
            }
            client.listeners.forEach { listener ->
                if (scope.isActive) {
                    listener.onTrafficChanged()
                } else {
                    // Scope no longer active: stop without logging completion.
                    return
                }
            }
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClient.TAG,
                LogLevel.INFO,
                "TrafficChangedListener.onTrafficChanged completed",
                null,
            )
        }
    }
}
