/*
 * Removes hazards whose expiry time has passed from a tile subscription for as long as the
 * subscription's job stays active. Each pass reads the current time, removes every entry whose
 * time is at or before it, then waits one coalesce period.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal class ExpiredDataCleanupLoop(private val subscription: TileSubscription) {
    suspend fun run() {
        // A null or inactive job ends the loop, but this is checked only between passes.
        while (subscription.job?.isActive == true) {
            try {
                if (subscription.hazards.isNotEmpty()) {
                    val now = SystemClockTimeProvider().currentTimeMillis()

                    // The filter builds a separate map first, so removeHazard never changes the
                    // map being iterated.
                    subscription.hazards.filter { it.value.second.time <= now }
                        .forEach { subscription.removeHazard(it.key) }
                }

                delay(TileSubscription.coalesceDuration)
            } catch (e: Throwable) {
                // Cancellation ends the loop; other errors are logged and retried after a pause.
                if (e is CancellationException) throw e
                Logger.w(TAG) { "Error occurred during expired data cleanup: ${e.message}" }
                delay(TileSubscription.coalesceDuration)
            }
        }
    }

    private companion object {
        private const val TAG = "@Hazards"
    }
}
