/*
 * Receives safety-location update callbacks for the adapter. A data update adds its bounding boxes
 * to the adapter's changed set under the adapter lock, and the notify loop later drains them from
 * there. A failure is only logged at WARN and marks nothing as changed.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.safetylocations.online

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.safetylocations.common.SafetyLocationsFailure
import com.obsatro.sdk.safetylocations.common.SafetyLocationsOptions
import com.obsatro.sdk.safetylocations.common.SafetyLocationsUpdateListener
import kotlin.concurrent.withLock

internal class SafetyLocationListener(
    private val adapter: OnlineSafetyLocationsDataAdapter,
) : SafetyLocationsUpdateListener {

    /**
     * The boxes are not forwarded right away; they wait for the next pass of the notify loop.
     */
    override fun onDataUpdated(options: SafetyLocationsOptions) {
        if (Logger.isLoggable(LogLevel.VERBOSE)) {
            Logger.__writeln_internal_do_not_use__(
                "@SafetyLocations",
                LogLevel.VERBOSE,
                "Safety location update is received. " +
                    "Safety location data in ${options.boundingBoxes.size} bounding boxes " +
                    "changed.",
                null,
            )
        }

        // The lock is taken only for the add, after logging, so the section shared with the notify
        // loop and the cache listener stays short.
        adapter.lock.withLock {
            adapter.changedBoundingBoxes.addAll(
                options.boundingBoxes,
            )
        }
    }

    override fun onFailure(
        options: SafetyLocationsOptions,
        failure: SafetyLocationsFailure,
    ) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                "@SafetyLocations",
                LogLevel.WARN,
                "Safety location failure: ${failure.message}",
                null,
            )
        }
    }
}
