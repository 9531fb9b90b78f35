/*
 * Replaces the telemetry listener stored on the native client of the wrapped TPEG traffic client,
 * closing the replaced listener and logging at INFO whether telemetry is now enabled or disabled.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger

internal class NativeTrafficClient(internal val tpegTrafficClient: TpegTrafficClient) {

    fun setTelemetryListener(listener: DefaultTrafficTelemetryListener?) {
        with(tpegTrafficClient.nativeClient) {
            ensureOpen()

            // Passing the listener already set, or null twice, does nothing, so nothing is closed
            // or logged.
            if (telemetryState != listener) {
                val old = telemetryState
                // The new listener is stored before the old one is closed, and a null old one is
                // skipped.
                telemetryState = listener
                old?.close()

                val level = LogLevel.INFO
                if (Logger.isLoggable(level)) {
                    Logger.__writeln_internal_do_not_use__(
                        NativeTrafficClient.TAG,
                        level,
                        "Traffic telemetry listener ${if (listener != null) "enabled" else "disabled"}",
                        null
                    )
                }
            }
        }
    }

    internal companion object {
        val TAG = NativeTrafficClient::class
    }
}
