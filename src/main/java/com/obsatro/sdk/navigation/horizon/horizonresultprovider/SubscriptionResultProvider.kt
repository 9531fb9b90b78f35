package com.obsatro.sdk.navigation.horizon.horizonresultprovider

import com.obsatro.sdk.navigation.horizon.Horizon
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPath
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonResult
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonSnapshotState

/**
 * The Subscription Result Provider class. It is responsible for caching the Horizon's position
 * and snapshot and publishing it in a HorizonResult.
 * It keeps track of the update and reset counters.
 */
internal class SubscriptionResultProvider {
    companion object {
        private const val TAG = "@Horizon"
    }

    /* Number of detected resets of the horizon paths. */
    private var resetCounter = 0

    /* Number of horizon updates. */
    private var updateCounter = 0

    /**
     * A helper structure to accumulate data sets received from horizon.
     * The parts of the data could come from different horizon updates, but since receiving these parts is a constant
     * stream, the accumulated data appears as horizon data received in one contiguous update.
     */
    class HorizonCache(
        var snapshot: HorizonSnapshot? = null,
        var position: HorizonPosition? = null,
    )

    /* Variable that holds the last computed state of the horizon. */
    private var cache: HorizonCache = HorizonCache()

    /**
     * Helper method that can verify if the horizon paths are temporarily not available.
     *
     * @param horizonPaths [HorizonPath] objects that can be used as input.
     * @return True if the horizon paths are temporarily not available.
     */
    fun areHorizonPathsTemporarilyUnavailable(horizonPaths: List<HorizonPath>): Boolean {
        /**
         * False before the first updatePaths call. True only when the cached snapshot had paths
         * and the new list is empty.
         */
        return cache.snapshot != null && !cache.snapshot!!.paths.isEmpty() && horizonPaths.isEmpty()
    }

    /**
     * Helper method to get the horizon result of the cache, with the specified horizon options.
     *
     * @param horizonOptions [HorizonOptions] object that can be used as input.
     * @return The [HorizonResult] of the cache, with the specified horizon options.
     */
    fun getHorizonResult(horizonOptions: HorizonOptions): HorizonResult? {
        // No result until both a snapshot and a position are cached. Calling updatePosition(null)
        // makes this return null again.
        if (cache.snapshot == null || cache.position == null) {
            return null
        }
        return HorizonResult(horizonOptions, cache.snapshot!!, cache.position!!)
    }

    /**
     * Increases the [updateCounter] field used in the next [updatePaths] call.
     */
    fun increaseUpdateCounter() {
        ++updateCounter
    }

    /**
     * Helper method to update the horizon paths accumulated in a snapshot and accompanied by a counter.
     *
     * @param mainPathId Optional [Int] object that can be used as input.
     * @param horizonPaths List of [HorizonPath] that will be accumulated in a snapshot.
     */
    fun updatePaths(mainPathId: Int?, horizonPaths: List<HorizonPath>) {
        // The counters are copied into the snapshot, so later increments show only in the next
        // snapshot.
        val newState = HorizonSnapshotState(updateCounter, resetCounter)
        cache.snapshot = HorizonSnapshot(horizonPaths, newState, mainPathId)
    }

    /**
     * Helper method to update the position of the cached [HorizonPosition].
     *
     * @param newPosition [HorizonPosition] object that can be used as input.
     */
    fun updatePosition(newPosition: HorizonPosition?) {
        cache.position = newPosition
    }

    /**
     * Helper method to update the reset counter, based on the new path ids provided in a horizon paths update.
     *
     * @param horizon [Horizon] that can be used as input.
     * @param mainPathId Optional [Int] object that can be used as input.
     */
    fun updateResetCounter(horizon: Horizon, mainPathId: Int?) {
        // If the id has no entry in the map, currentPath is null and the counter stays unchanged.
        val currentPath = horizon.paths[mainPathId]
        // Resets are checked only when the main path has parent id 0.
        if (currentPath?.parentPathId == 0) {
            // Reads the snapshot from the previous update. Calling updatePaths first would compare
            // the new paths with themselves.
            val oldPaths = cache.snapshot?.paths
            // With no earlier paths there is nothing to lose, so this counts as an overlap.
            // Example: old ids {3, 4} and new {7, 8} increase the counter; new {4, 9} do not.
            val anyOldPathIsInTheNewPathIds = oldPaths.isNullOrEmpty() || horizon.paths.keys.any { newPathId ->
                oldPaths.any { oldPath -> oldPath.pathId == newPathId }
            }
            if (!anyOldPathIsInTheNewPathIds) {
                ++resetCounter
            }
        }
    }
}
