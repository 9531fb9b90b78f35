/*
 * Receives traffic telemetry records as a listener and hands them, without blocking, to an
 * unbounded channel. A processing loop, started at construction in this class's own coroutine
 * scope, works on that channel. Construction also registers a TrafficEventEncoder archive with
 * Telemetry and launches the loop on the given dispatcher. close cancels that scope, and from then
 * on incoming records are dropped before they are counted. When close runs, it logs a summary of
 * received and processed counts.
 */
package com.obsatro.sdk.traffic.client.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.Telemetry
import com.obsatro.sdk.traffic.client.telemetry.TrafficTelemetryUpdatedListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DefaultTrafficTelemetryListener(telemetryDispatcher: CoroutineDispatcher) :
    TrafficTelemetryUpdatedListener,
    AutoCloseable {
    private val scope = CoroutineScope(telemetryDispatcher + CoroutineName("TrafficTelemetry"))
    /**
     * Channel.UNLIMITED means trySend never fails for lack of room, only once the channel is
     * closed or cancelled. It is internal so module code, such as the loop that is given this
     * instance, can reach it.
     */
    internal val channel = Channel<RawRecord>(Channel.UNLIMITED)
    private var receivedCount = 0
    /**
     * Never written in this class; it is only read for the summary logged by close.
     */
    internal var processedCount = 0
    private var closed = false

    init {
        Telemetry.registerArchive(TrafficEventEncoder())
        // The loop is handed this listener and the launched coroutine's scope, and runs as a child
        // of scope, so cancelling scope in close cancels it too.
        scope.launch { TelemetryProcessingLoop(this@DefaultTrafficTelemetryListener).run(this) }
    }

    override fun close() {
        // A second call returns early, as does a call after the scope was cancelled by other
        // means.
        if (!scope.isActive || closed) return

        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                "Closing default telemetry listener.",
                null,
            )
        }

        // After cancellation onTelemetryUpdate drops later records, since it checks
        // scope.isActive.
        scope.cancel()
        closed = true

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Summary: received=$receivedCount, processed=$processedCount.",
                null,
            )
        }
    }

    override fun onTelemetryUpdate(rawRecord: RawRecord) {
        if (!scope.isActive || closed) return

        // Counted before trySend, so the summary's received count includes records whose send then
        // failed.
        ++receivedCount
        val result = channel.trySend(rawRecord)

        // A closed channel is also a failure, so both messages are logged then.
        if (result.isFailure) {
            val exception = result.exceptionOrNull()
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Error sending telemetry reading ($rawRecord): ${exception?.message}",
                    null,
                )
            }
        }

        if (result.isClosed) {
            val exception = result.exceptionOrNull()
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Channel closed before sending telemetry reading ($rawRecord): ${exception?.message}",
                    null,
                )
            }
        }
    }

    internal companion object {
        val TAG = DefaultTrafficTelemetryListener::class
    }
}
