/*
 * Receives traffic status changes as serialized TrafficCommon.TrafficStatus bytes, decodes them,
 * logs the result at info level and passes it to the client's traffic status listener. If no
 * listener is set, the update is dropped and DiscardedStatusLogger logs a warning instead.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.traffic.client.infrastructure.NativeTrafficStatusChangedListener
import com.obsatro.sdk.traffic.client.protos.TrafficCommon

internal class NativeTrafficStatusListenerAdapter(private val nativeClient: InternalTrafficClient) :
    NativeTrafficStatusChangedListener {
    override fun onTrafficStatusChanged(trafficStatus: ByteArray) {
        // Parse errors and any exception thrown by the listener are caught together, and both are
        // logged as protobuf parse failures instead of being thrown to the caller.
        val exception = runCatching {
            val status = TrafficCommon.TrafficStatus.parseFrom(trafficStatus).toTrafficStatus()
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    InternalTrafficClient.classRef,
                    LogLevel.INFO,
                    "Traffic status changed: $status",
                    null,
                )
            }
            nativeClient.trafficStatusChangedListener?.onTrafficStatusChanged(status)
            ?: run {
                // instance() calls invoke on the shared logger.
                DiscardedStatusLogger.instance()
            }
        }.exceptionOrNull()

        exception?.let {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    InternalTrafficClient.classRef,
                    LogLevel.ERROR,
                    "onTrafficStatusChanged: Failed to parse the protobuf object: ${it.message}",
                    null,
                )
            }
        }
    }
}
