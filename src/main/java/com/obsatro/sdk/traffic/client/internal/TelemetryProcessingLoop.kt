/*
 * Drains telemetry records from the channel of a DefaultTrafficTelemetryListener, converts each
 * one with toEvent and toMetricEvent, and posts every non-null result to Telemetry. The loop
 * shares two pieces of state with the listener: it receives from its channel and increments its
 * processedCount. It runs until the given scope stops being active. A failing record is logged and
 * skipped without stopping the loop.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.Telemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

/**
 * A loop processing telemetry events in a coroutine scope.
 */
internal class TelemetryProcessingLoop(private val telemetry: DefaultTrafficTelemetryListener) {

    /**
     * Run a loop processing telemetry events in a coroutine scope.
     *
     * @param scope scope to delegate processing.
     */
    internal suspend fun run(scope: CoroutineScope) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                DefaultTrafficTelemetryListener.TAG,
                LogLevel.DEBUG,
                "Default telemetry listener processor started.",
                null,
            )
        }
        // The loop condition is checked only between records; a cancellation that arrives while
        // receive is suspended surfaces as an exception in the catch block below.
        while (scope.isActive) {
            try {
                val record = telemetry.channel.receive()
                // Counted before mapping, so records that map to nothing or throw are included in
                // processedCount too.
                telemetry.processedCount++
                val telemetryEvents = listOfNotNull(
                    record.toEvent(),
                    record.toMetricEvent(),
                )

                // Both mappers return null for ids they don't handle, so an empty list means the
                // record's id is unsupported.
                if (telemetryEvents.isNotEmpty()) {
                    telemetryEvents.forEach { Telemetry.post(it) }
                    if (Logger.isLoggable(LogLevel.DEBUG)) {
                        Logger.__writeln_internal_do_not_use__(
                            DefaultTrafficTelemetryListener.TAG,
                            LogLevel.DEBUG,
                            "Telemetry event transmitted - ${telemetryEvents.joinToString(",", "[", "]")}",
                            null,
                        )
                    }
                } else {
                    if (Logger.isLoggable(LogLevel.WARN)) {
                        Logger.__writeln_internal_do_not_use__(
                            DefaultTrafficTelemetryListener.TAG,
                            LogLevel.WARN,
                            "Unsupported telemetry reading - $record",
                            null,
                        )
                    }
                }
            } catch (e: Throwable) {
                // Rethrows the cancellation exception when the scope is cancelled, so cancellation
                // is not swallowed. Other errors, such as IllegalArgumentException or
                // ClassCastException from the mappers, are only logged, and the loop moves on to
                // the next record.
                scope.ensureActive()
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        DefaultTrafficTelemetryListener.TAG,
                        LogLevel.WARN,
                        "Error processing telemetry reading - ${e.message}",
                        null,
                    )
                }
            }
        }
        // Reached only when the while check sees an inactive scope; a cancellation rethrown by
        // ensureActive leaves the function before this line.
        telemetry.channel.close()
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                DefaultTrafficTelemetryListener.TAG,
                LogLevel.DEBUG,
                "Default telemetry listener processor ended.",
                null,
            )
        }
    }
}
