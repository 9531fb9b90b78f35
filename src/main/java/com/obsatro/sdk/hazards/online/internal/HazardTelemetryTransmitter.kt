/*
 * Adds up the count and byte size of received MQTT messages and posts them now and then as one
 * hazard-tile download metric. recordMessage adds to the totals under the lock. A single-threaded
 * coroutine started at construction registers an archive and then calls transmit every two
 * minutes. close cancels that coroutine, and its completion handler calls transmit once more, so
 * totals recorded since the last pass are still posted.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.mqtt.MqttResponse
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.datamanagement.common.telemetry.DataManagementArchive
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.datamanagement.common.telemetry.HttpResponseCode
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEvent
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEventTriggerType
import com.obsatro.sdk.datamanagement.common.telemetry.MetricInfoType
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.telemetry.Telemetry
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class HazardTelemetryTransmitter : AutoCloseable {
    private val timeProvider = SystemClockTimeProvider()
    /**
     * Running with a parallelism of one keeps the loop on at most one thread at a time.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + CoroutineName("TelemetryTransmitter"))

    private val lock = ReentrantLock()
    private var pendingBytes = 0
    private var pendingCount = 0

    fun recordMessage(response: MqttResponse) {
        // The size is the UTF-8 byte length of the topic plus the message. For example, topic
        // "a/b" (3 bytes) and message "xy" (2 bytes) add 5.
        val size = response.topic.encodeToByteArray().size + response.message.encodeToByteArray().size
        lock.withLock {
            pendingBytes += size
            pendingCount++
        }
    }

    override fun close() {
        scope.cancel()
    }

    init {
        scope.launch {
            Telemetry.registerArchive(DataManagementArchive())

            while (true) {
                transmit()
                delay(transmitInterval)
            }
        }.invokeOnCompletion {
            transmit()
        }
    }

    private fun transmit() {
        if (pendingCount == 0) {
            return
        }

        try {
            val count: ULong
            val bytes: Memory

            // Taking and resetting the totals in one locked step means messages recorded while
            // posting go into the next batch, not lost or counted twice.
            lock.withLock {
                count = pendingCount.toULong()
                bytes = Memory.bytes(pendingBytes)
                pendingCount = 0
                pendingBytes = 0
            }

            Telemetry.post(
                MetricEvent(
                    downloads = listOf(
                        DataTransferInfo.WithCount(
                            count = count,
                            type = MetricInfoType.HazardTile,
                            trigger = MetricEventTriggerType.OnDemand,
                            size = bytes,
                            httpResponseCode = HttpResponseCode.Ok,
                        ),
                    ),
                    timestamp = timeProvider.currentTimeMillis(),
                ),
            )
        } catch (e: Throwable) {
            Logger.w(TAG) { "Error while transmitting telemetry download data: ${e.message}" }
        }
    }

    private companion object {
        private const val TAG = "@HazardTelemetryTransmitter"
        /**
         * 120,000 ms, or two minutes between posts.
         */
        private val transmitInterval = 120_000L.milliseconds
    }
}
