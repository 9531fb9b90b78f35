package com.obsatro.sdk.location.mapmatched

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.mapmatched.internal.PredictionActiveCallback
import com.obsatro.sdk.location.mapmatched.internal.PredictionProcessor
import java.util.concurrent.locks.ReentrantLock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Keeps the latest predictions of the map matcher and, in [processPredictions], hands them out one
 * at a time when they are due.
 *
 * @property scope scope in which the prediction job runs.
 * @property clock source of the elapsed-realtime clock used to pace the predictions.
 */
internal class TimestampBasedPredictionProcessor(
    val scope: CoroutineScope,
    val clock: SystemTimeProvider,
) : PredictionProcessor {

    /**
     * Guards [locationUpdate], which the provider writes and the prediction loop reads.
     */
    val lock = ReentrantLock()

    /**
     * The predictions waiting to be delivered.
     */
    var locationUpdate = LocationUpdate()

    /**
     * The running prediction job, or `null` when none runs.
     */
    var job: Job? = null

    override suspend fun processPredictions(onPredictionActiveCallback: PredictionActiveCallback) {
        runPredictionLoop(onPredictionActiveCallback)
    }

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
