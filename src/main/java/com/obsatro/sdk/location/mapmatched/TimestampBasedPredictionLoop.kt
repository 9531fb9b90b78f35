/*
 * Paces delivery of predicted locations against the elapsed-realtime clock: each pass takes, under
 * the processor's lock, the earliest stored prediction still in the future, hands it to the
 * callback and sleeps until its timestamp, capped at MAX_DELAY_NANOS. The shared LocationUpdate is
 * trimmed on every pass so a delivered prediction is not handed out again, and its
 * predictionActivated flag decides whether an all-stale list still yields a fallback. The loop
 * ends only when the coroutine is cancelled.
 */
package com.obsatro.sdk.location.mapmatched

import com.obsatro.sdk.location.mapmatched.TimestampBasedPredictionProcessor.Companion.LOG_CLASS
import com.obsatro.sdk.location.mapmatched.TimestampBasedPredictionProcessor.Companion.MAX_DELAY_NANOS
import com.obsatro.sdk.location.mapmatched.TimestampBasedPredictionProcessor.Companion.TIMESTAMP_TOLERANCE_MILLIS
import com.obsatro.sdk.location.mapmatched.internal.PredictionActiveCallback
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.concurrent.withLock
import kotlin.math.min

internal suspend fun TimestampBasedPredictionProcessor.runPredictionLoop(
    onPredictionActiveCallback: PredictionActiveCallback,
) {
    while (currentCoroutineContext().isActive) {
        val currentElapsedRealtimeNanos = clock.elapsedRealtimeNanos()
        val locationUpdate =
            lock.withLock {
                val predictions = locationUpdate.predictions
                // Example: at 10.0 s with predictions at 9.5, 10.3 and 10.8 s, the 9.5 s entry is
                // dropped, 10.3 s is taken, and only 10.8 s is stored back.
                val predictionsWithAscendingTimestamp = predictions
                    .dropWhile { location ->
                        location.elapsedRealtimeNanos <= currentElapsedRealtimeNanos
                    }.toMutableList()

                (
                    predictionsWithAscendingTimestamp
                        .removeFirstOrNull()
                        ?.let { nextLocation ->
                            locationUpdate.predictionActivated = true
                            nextLocation
                        } ?: run {
                        // Until a future prediction has been delivered, an all-outdated list still
                        // yields its newest entry; the stored list then becomes empty, so that
                        // fallback is given once per stored list.
                        if (locationUpdate.predictionActivated.not()) {
                            if (Logger.isLoggable(LogLevel.DEBUG)) {
                                Logger.__writeln_internal_do_not_use__(
                                    LOG_CLASS,
                                    LogLevel.DEBUG,
                                    "All predictions were outdated, picking last one for location update",
                                    null,
                                )
                            }
                            locationUpdate.predictions.lastOrNull()
                        } else {
                            null
                        }
                    }
                    ).also {
                    locationUpdate.predictions = predictionsWithAscendingTimestamp
                }
            }

        if (locationUpdate == null) {
            // No usable prediction yet, poll again shortly.
            delay(100L)
            continue
        }

        // In the example this is 300_000_000 ns, a 300 ms sleep; for a fallback entry the
        // difference is zero or negative, so the next pass starts at once.
        val delayNanos =
            min(locationUpdate.elapsedRealtimeNanos - currentElapsedRealtimeNanos, MAX_DELAY_NANOS)

        onPredictionActiveCallback.onPredictionActive(locationUpdate)

        val currentTimeMillis = System.currentTimeMillis()
        val timestampRange =
            (currentTimeMillis - TIMESTAMP_TOLERANCE_MILLIS)..(currentTimeMillis + TIMESTAMP_TOLERANCE_MILLIS)

        // This check only logs; the prediction was already delivered and the sleep still uses the
        // capped delay.
        if (locationUpdate.elapsedRealtimeNanos - currentElapsedRealtimeNanos > MAX_DELAY_NANOS ||
            locationUpdate.time !in timestampRange
        ) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    LOG_CLASS,
                    LogLevel.DEBUG,
                    "Prediction contains incorrect timestamp:\n" +
                        "prediction: $locationUpdate;\n" +
                        "currentTimeMillis: $currentTimeMillis;\n" +
                        "currentElapsedRealtimeNanos: $currentElapsedRealtimeNanos;",
                    null,
                )
            }
        }

        // Nanoseconds to milliseconds.
        delay(delayNanos / 1_000_000L)
    }
}
