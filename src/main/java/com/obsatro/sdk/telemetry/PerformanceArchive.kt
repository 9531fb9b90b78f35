/*
 * Collapses a batch of CPU, memory and frame-time samples into one device performance summary and
 * encodes it as a single transport message. encode checks each event type, then
 * summarizeSampleEvents groups samples by class and takes peak memory, mean CPU and frame time,
 * and percentiles chosen by calculatePercentiles from sorted lists. The summary is stamped with
 * the current clock time and wrapped, with the last known position, in one FCD sequence. An empty
 * batch yields no messages.
 */
package com.obsatro.sdk.telemetry

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.telemetry.internal.toFcdContainer
import com.obsatro.trace.fcd.ingest.parsers.sequence
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass

internal class PerformanceArchive : Archive {

    internal data class DevicePerformanceEvent(
        val maxTotalMemoryUsageInBytes: Long?,
        val avgCpuUsageInPercent: Float?,
        val cpuUsagePercentiles: Map<Percentage, Float>,
        val avgFrameTimeInMs: Float?,
        val frameTimePercentiles: Map<Percentage, Int>,
        val timestamp: Long,
    ) {
        companion object {
            const val CPU_SIGNIFICANT_DIGITS = 1
            const val FRAME_TIME_SIGNIFICANT_DIGITS = 1
        }
    }

    internal enum class Percentage(val value: Int) {
        P50(50),
        P75(75),
        P95(95),
        /**
         * A rank of 100 lands one past the end, so calculatePercentiles clamps MAX to the last,
         * largest sample.
         */
        MAX(MAX_PERCENTAGE.toInt()),
    }

    override val supportedEventTypes: Set<KClass<out Event>> = setOf(
        CpuUsageSampleEvent::class,
        MemoryUsageSampleEvent::class,
        FrameTimeSampleEvent::class,
    )

    override fun encode(events: List<Event>, lastKnownPosition: GeoPoint?): List<TransportMessage> {
        // Any other event type throws IllegalArgumentException, so callers must filter by
        // supportedEventTypes first.
        events.forEach { event -> require(event::class in supportedEventTypes) }

        val deviceEvent = summarizeSampleEvents(events) ?: return emptyList()

        val fcdSequence = sequence { container.add(deviceEvent.toFcdContainer(lastKnownPosition)) }
        return listOf(TransportMessage(fcdSequence.toByteArray()))
    }

    private fun summarizeSampleEvents(events: List<Event>): DevicePerformanceEvent? {
        if (events.isEmpty()) return null

        val typeMap = events.groupBy { it::class }

        // A metric with no samples gets a null max or average and an empty percentile map, so a
        // missing metric stays apart from a zero reading.
        val totalMemoryUsageValues =
            typeMap[MemoryUsageSampleEvent::class]?.map {
                (it as MemoryUsageSampleEvent).memoryUsageInBytes
            }
        val cpuUsageValues =
            typeMap[CpuUsageSampleEvent::class]?.map {
                (it as CpuUsageSampleEvent).cpuUsageInPercent
            }
        val frameTimeValues =
            typeMap[FrameTimeSampleEvent::class]?.map {
                (it as FrameTimeSampleEvent).frameTimeInMs
            }

        return DevicePerformanceEvent(
            maxTotalMemoryUsageInBytes = totalMemoryUsageValues?.maxOrNull(),
            avgCpuUsageInPercent = cpuUsageValues?.average()?.toFloat(),
            cpuUsagePercentiles = calculatePercentiles(cpuUsageValues?.sorted(), cpuUsagePercentiles),
            avgFrameTimeInMs = frameTimeValues?.average()?.toFloat(),
            frameTimePercentiles = calculatePercentiles(frameTimeValues?.sorted(), frameRatePercentiles),
            timestamp = timeProvider.currentTimeMillis(),
        )
    }

    /**
     * Samples must arrive sorted ascending. For 4 samples, P50 gives 50*4/100 = 2.0, so index 2,
     * and P95 gives 3.8, which rounds to 4 and is clamped to 3.
     */
    private fun <T> calculatePercentiles(
        samples: List<T>?,
        percentiles: List<Percentage>,
    ): Map<Percentage, T> {
        if (samples == null || samples.isEmpty()) return emptyMap()
        return percentiles.associateWith { percentile ->
            // Rounded rank of the percentile, clamped to the last sample.
            val index =
                min(
                    (percentile.value * samples.size / MAX_PERCENTAGE).roundToInt(),
                    samples.size - 1,
                )
            samples[index]
        }
    }

    private companion object {
        const val MAX_PERCENTAGE = 100.0
        val timeProvider = SystemClockTimeProvider()
        val cpuUsagePercentiles = Percentage.values().toList()
        val frameRatePercentiles = Percentage.values().toList()
    }
}
