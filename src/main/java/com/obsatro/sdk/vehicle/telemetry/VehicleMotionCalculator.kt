package com.obsatro.sdk.vehicle.telemetry

import com.obsatro.quantity.Speed
import java.io.ByteArrayOutputStream
import kotlin.math.roundToLong

/**
 * Collects speed samples of the vehicle and sends them as one delta encoded series in a
 * [VehicleMotionEvent].
 *
 * Speeds are stored in centimeters per second (datum exponent -2) and timestamps in milliseconds
 * (exponent 0). The first sample is the basis; every later one is written as the difference to the
 * one before it, as a zigzag varint.
 */
internal class VehicleMotionCalculator(
    private val vehicleTelemetryClient: VehicleTelemetryClient,
) {
    private val samples = mutableListOf<Pair<Long, Long>>()

    /**
     * Adds a speed sample taken at [timestamp] (milliseconds since the epoch).
     */
    @Synchronized
    fun addSpeedAndTimestamp(speed: Speed, timestamp: Long) {
        samples += (speed.inMetersPerSecond() * CENTIMETERS_PER_METER).roundToLong() to timestamp
    }

    /**
     * Sends the collected samples, if there are any, and starts a new series.
     */
    @Synchronized
    fun sendVehicleMotionEvent(timestamp: Long) {
        if (samples.isEmpty()) return
        val series = DeltaEncodedTimeSeries(
            datumBasis = samples.first().first,
            timestampBasis = samples.first().second,
            datumDeltas = encodeDeltas(samples.map { it.first }),
            timestampDeltas = encodeDeltas(samples.map { it.second }),
            datumDeltaExponent = DATUM_EXPONENT,
            timestampDeltaExponent = 0,
        )
        samples.clear()
        vehicleTelemetryClient.postVehicleMotionEvent(timestamp, listOf(series))
    }

    private fun encodeDeltas(values: List<Long>): ByteArray {
        val out = ByteArrayOutputStream()
        values.zipWithNext { previous, next ->
            val delta = next - previous
            var zigzag = (delta shl 1) xor (delta shr LONG_SIGN_SHIFT)
            while (zigzag and VARINT_PAYLOAD_MASK.inv() != 0L) {
                out.write(((zigzag and VARINT_PAYLOAD_MASK) or VARINT_CONTINUATION).toInt())
                zigzag = zigzag ushr VARINT_PAYLOAD_BITS
            }
            out.write(zigzag.toInt())
        }
        return out.toByteArray()
    }

    private companion object {
        const val CENTIMETERS_PER_METER = 100.0
        const val DATUM_EXPONENT = -2L
        const val LONG_SIGN_SHIFT = 63
        const val VARINT_PAYLOAD_BITS = 7
        const val VARINT_PAYLOAD_MASK = 0x7FL
        const val VARINT_CONTINUATION = 0x80L
    }
}
