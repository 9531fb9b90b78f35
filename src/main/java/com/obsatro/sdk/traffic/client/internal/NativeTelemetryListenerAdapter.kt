/*
 * Adapts native telemetry callbacks, which deliver raw bytes, to the client's telemetry state by
 * converting each payload to a RawRecord first.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficTelemetryUpdatedListener

internal class NativeTelemetryListenerAdapter(private val nativeClient: InternalTrafficClient) :
    NativeTrafficTelemetryUpdatedListener {
    override fun onTelemetryUpdate(rawData: ByteArray) {
        // Any exception from the conversion or from the listener is caught here and logged at
        // error level instead of reaching the caller.
        val exception = runCatching {
            nativeClient.telemetryState?.onTelemetryUpdate(rawData.toRawRecord())
            ?: run {
                LoggingTrafficTelemetryListener.instance.onTelemetryUpdate(rawData.toRawRecord())
            }
        }.exceptionOrNull()

        if (exception != null) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    InternalTrafficClient.classRef,
                    LogLevel.ERROR,
                    "onTelemetryUpdate: Failed to parse telemetry data: ${exception.message}",
                    null,
                )
            }
        }
    }
}
