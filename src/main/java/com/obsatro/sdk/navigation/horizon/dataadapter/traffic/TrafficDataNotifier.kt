/*
 * Runs a polling loop for the traffic data adapter. Each pass atomically clears two change flags.
 * For each flag that was set, it notifies the listener and stamps the last traffic update time.
 * Status changes are handled before data changes, then the loop sleeps for the adapter's update
 * delay. It stops once the scope is cancelled or the adapter is closed.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.traffic

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficUpdateTimestampMilliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls the pending traffic status and traffic data flags and notifies the listener until the
 * scope is cancelled or the adapter is closed.
 */
internal suspend fun TrafficDataAdapter.notifyChanges(scope: CoroutineScope) {
    // Both conditions are checked only between passes, so a close during a pass still lets that
    // pass finish its notifications.
    while (scope.isActive && !closed) {
        // getAndSet(false) reads and clears atomically, so several status changes between passes
        // collapse into one notification.
        if (trafficStatusChanged.getAndSet(false)) {
            try {
                // An empty list marks a status change with no bounding boxes; with a null listener
                // nothing is sent, yet the timestamp still updates.
                dataUpdatedListener?.onDataUpdated(emptyList())
                HorizonTrafficUpdateTimestampMilliseconds.lastTpegTrafficUpdate = System.currentTimeMillis()
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        "@Traffic",
                        LogLevel.VERBOSE,
                        "Notify traffic status change.",
                        null,
                    )
                }
            } catch (e: Throwable) {
                // Listener failures are logged and swallowed so polling continues; the flag stays
                // cleared, so that change is not retried.
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        "@Traffic",
                        LogLevel.ERROR,
                        "Exception caught during processing onDataUpdated with a traffic status change: ${e.message}",
                        null,
                    )
                }
            }
        }
        if (trafficChanged.getAndSet(false)) {
            try {
                val jobs = collectChangedBoxes()
                // With no collected boxes the listener is skipped and the timestamp kept, though
                // the flag is already cleared.
                if (jobs.isNotEmpty()) {
                    dataUpdatedListener?.onDataUpdated(jobs)
                    HorizonTrafficUpdateTimestampMilliseconds.lastTpegTrafficUpdate = System.currentTimeMillis()
                    if (Logger.isLoggable(LogLevel.VERBOSE)) {
                        Logger.__writeln_internal_do_not_use__(
                            "@Traffic",
                            LogLevel.VERBOSE,
                            "Notify traffic data update in bounding boxes $jobs.",
                            null,
                        )
                    }
                }
            } catch (e: Throwable) {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        "@Traffic",
                        LogLevel.ERROR,
                        "Exception caught during processing onDataUpdated with a traffic data change: ${e.message}",
                        null,
                    )
                }
            }
        }
        // delay is cancellable, so cancelling the scope while waiting ends the loop by throwing
        // here.
        delay(TrafficDataAdapter.updateDelay)
    }
}
