/*
 * Counts received MQTT messages and their UTF-8 topic-plus-message byte sizes, then reports the
 * totals as one download metric event, every two minutes and once more when the loop ends.
 * recordMessage adds to two counters under a lock and can be called from any thread. flushPending,
 * called from the background loop and its completion handler, snapshots the counters, resets them
 * and posts the event. close cancels the scope, which ends the loop and triggers the final flush.
 */
package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.datamanagement.common.telemetry.DataManagementArchive
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEvent
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.Telemetry
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TelemetryTransmitter : AutoCloseable {
    private val timeProvider = SystemClockTimeProvider()
    /**
     * A parallelism of one means the loop body never runs concurrently with itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineName("TelemetryTransmitter"))
    private val lock = ReentrantLock()
    /**
     * Written together under the lock and reset to zero together after each flush.
     */
    private var pendingBytes = 0
    private var pendingCount = 0

    init {
        // Reports the accumulated download volume periodically and once more when the loop ends.
        scope.launch {
            // The archive is registered once, before the first flush can post anything.
            Telemetry.registerArchive(DataManagementArchive())
            while (true) {
                // Flushing before the delay means an empty first pass simply returns.
                flushPending()
                delay(flushInterval)
            }
        }.invokeOnCompletion {
            // Runs once the loop ends, for example after close, so messages recorded since the
            // last tick are still reported.
            flushPending()
        }
    }

    fun recordMessage(response: MqttResponse) {
        // Sizes are counted in UTF-8 bytes, e.g. topic "a/b" (3 bytes) plus message "é" (2 bytes)
        // adds 5.
        val topicBytes = response.topic.toByteArray(Charsets.UTF_8).size
        val messageBytes = response.message.toByteArray(Charsets.UTF_8).size
        val bytes = topicBytes + messageBytes
        // Taking the lock makes both increments one step relative to the reset in flushPending.
        lock.withLock {
            pendingBytes += bytes
            pendingCount++
        }
    }

    override fun close() {
        scope.cancel()
    }

    private fun flushPending() {
        val count = pendingCount
        // With no recorded messages no event is posted, so idle periods report nothing.
        if (count == 0) {
            return
        }

        // Any exception from building or posting the event is caught and logged as a warning, so
        // the loop keeps running.
        runCatching {
            val size = Memory.bytes(pendingBytes)
            lock.withLock {
                pendingCount = 0
                pendingBytes = 0
            }
            // The count goes out as a ULong with a fixed SpeedCamTile type, OnDemand trigger and
            // Ok response code.
            Telemetry.post(
                MetricEvent(
                    downloads = listOf(
                        DataTransferInfo.WithCount(
                            count.toULong(),
                            MetricInfoType.SpeedCamTile,
                            MetricEventTriggerType.OnDemand,
                            size,
                            HttpResponseCode.Ok,
                        ),
                    ),
                    timestamp = timeProvider.currentTimeMillis(),
                ),
            )
        }.onFailure {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    "@TelemetryTransmitter",
                    LogLevel.WARN,
                    "Error while transmitting telemetry download data: ${it.message}",
                    null,
                )
            }
        }
    }

    private companion object {
        /**
         * 120,000 ms is two minutes between flushes.
         */
        val flushInterval = 120_000L.toDuration(DurationUnit.MILLISECONDS)
    }
}
