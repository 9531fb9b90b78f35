package com.obsatro.sdk.location.mapmatched

import com.obsatro.sdk.location.GeoLocation
import kotlin.time.Duration.Companion.seconds

internal class TimestampBasedPredictionProcessor {
    companion object {
        internal val LOG_CLASS = TimestampBasedPredictionProcessor::class

        /**
         * One second either side of wall-clock now. A prediction outside it is only logged.
         */
        internal val TIMESTAMP_TOLERANCE_MILLIS = 1.seconds.inWholeMilliseconds

        /**
         * The longest the loop sleeps between two predictions: 2 s.
         */
        internal val MAX_DELAY_NANOS = 2L.seconds.inWholeNanoseconds
    }

    /**
     * Mutable state for the prediction loop, which reads and replaces it while holding lock.
     */
    internal data class LocationUpdate(
        var predictionActivated: Boolean = false,
        var predictions: List<GeoLocation> = emptyList(),
    )
}
