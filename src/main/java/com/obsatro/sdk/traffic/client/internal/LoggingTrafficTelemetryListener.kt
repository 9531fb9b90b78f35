/*
 * Fallback telemetry listener that writes each raw record to the log at debug level and keeps no
 * state; the native telemetry adapter uses its shared instance when the client has no telemetry
 * state.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.traffic.client.telemetry.TrafficTelemetryUpdatedListener

internal class LoggingTrafficTelemetryListener : TrafficTelemetryUpdatedListener {
    override fun onTelemetryUpdate(rawRecord: RawRecord) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.DEBUG,
                "Traffic telemetry updated: $rawRecord",
                null,
            )
        }
    }

    companion object {
        val instance: LoggingTrafficTelemetryListener = LoggingTrafficTelemetryListener()
        private val logClass = LoggingTrafficTelemetryListener::class
    }
}
