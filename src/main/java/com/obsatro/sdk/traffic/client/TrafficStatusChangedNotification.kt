/*
 * Records a new traffic status on the client and notifies its status listeners. It does this only
 * while the scope is active and only if the status differs from the one already stored.
 */
package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.traffic.TrafficStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class TrafficStatusChangedNotification(
    private val client: TrafficClient,
    private val newTrafficStatus: TrafficStatus,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            if (scope.isActive && client.trafficStatus != newTrafficStatus) {
                // The status is stored before any listener runs, so a repeat of this status is
                // skipped even if the notification stops partway.
                client.trafficStatus = newTrafficStatus
                val status = newTrafficStatus
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TrafficClient.TAG,
                        LogLevel.INFO,
                        "Distributing new traffic status: " +
                            "$status to ${client.statusListeners.size} listeners",
                        null,
                    )
                }
                // The scope is checked before each listener. If it has been cancelled, the method
                // returns at once and skips the completion log.
                client.statusListeners.forEach { listener ->
                    if (scope.isActive) {
                        listener.onTrafficStatusChanged(newTrafficStatus)
                    } else {
                        // Scope no longer active: stop without logging completion.
                        return
                    }
                }
            }
        } catch (illegalStateException: IllegalStateException) {
            // An IllegalStateException from the update or from any listener ends the loop. For
            // example, with three listeners where the second throws, only the first is notified,
            // and then this warning and the completion log follow.
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TrafficClient.TAG,
                    LogLevel.WARN,
                    "Found illegal state in traffic status callback: " +
                        "$illegalStateException",
                    null,
                )
            }
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TrafficClient.TAG,
                LogLevel.INFO,
                "TrafficStatusChangedListener.onTrafficStatusChanged completed",
                null,
            )
        }
    }
}
