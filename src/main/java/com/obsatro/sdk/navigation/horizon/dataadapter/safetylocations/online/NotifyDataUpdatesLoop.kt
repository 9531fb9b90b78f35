/*
 * Runs until its coroutine scope is cancelled. Each pass drains the adapter's changed bounding
 * boxes, passes them to the data-updated listener, and then sleeps for one debouncing interval.
 * Changes that arrive during the sleep are batched into the next call.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.concurrent.withLock

internal suspend fun CoroutineScope.notifyDataUpdatesLoop(adapter: OnlineSafetyLocationsDataAdapter) {
    while (isActive) {
        // Copying and clearing happen in one locked step, so a box added under the same lock lands
        // in either this batch or the next one.
        val updatedBoundingBoxes = adapter.lock.withLock {
            adapter.changedBoundingBoxes.toList().also { adapter.changedBoundingBoxes.clear() }
        }

        if (updatedBoundingBoxes.isNotEmpty()) {
            // Any exception from logging or from the listener is caught and logged at ERROR, so
            // the loop keeps running. The failed batch is not retried.
            runCatching {
                if (Logger.isLoggable(LogLevel.VERBOSE)) {
                    Logger.__writeln_internal_do_not_use__(
                        "@SafetyLocations",
                        LogLevel.VERBOSE,
                        "Notify safety location data update for bounding boxes $updatedBoundingBoxes",
                        null,
                    )
                }
                adapter.dataUpdatedListener?.onDataUpdated(updatedBoundingBoxes)
            }.onFailure { e ->
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        "@SafetyLocations",
                        LogLevel.ERROR,
                        "Exception ${e::class.java.simpleName} caught in OnlineSafetyLocationsDataAdapter during " +
                            "processing onDataUpdated: ${e.message}",
                        null,
                    )
                }
            }
        }

        // For example, if two boxes are added at different moments during one sleep, the listener
        // gets both of them in a single call.
        delay(OnlineSafetyLocationsDataAdapter.DEBOUNCING_INTERVAL)
    }
}
