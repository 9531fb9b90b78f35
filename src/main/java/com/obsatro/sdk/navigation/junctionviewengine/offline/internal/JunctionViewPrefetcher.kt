/*
 * Runs one junction view generation for a single instruction and caches the result in the shared
 * store. While the function runs, the instruction sits in the store's in-progress collection, and
 * the finally block clears it on every exit. A failed generation is logged and swallowed, and it
 * leaves no cache entry.
 */
package com.obsatro.sdk.navigation.junctionviewengine.offline.internal

import com.obsatro.sdk.navigation.junctionview.JunctionViewInformation
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.junctionviewengine.common.JunctionViewStore
import com.obsatro.sdk.routing.route.instruction.Instruction

/**
 * Class prefetching generated junction views.
 *
 * @property store Store in which junction views will be stored.
 * @property instruction Maneuver for which junction views will be generated.
 * @property function Function which will generate junction views.
 */
internal class JunctionViewPrefetcher(
    private val store: JunctionViewStore,
    private val instruction: Instruction,
    private val function: (Instruction) -> List<JunctionViewInformation>,
) {
    fun prefetch() {
        try {
            store.instructionsInProgress.add(instruction)
            val junctionViews = function.invoke(instruction)
            store.junctionViewCache[instruction] = junctionViews
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    JunctionViewStore.TAG,
                    LogLevel.DEBUG,
                    "Junction Views are stored for instruction $instruction",
                    null,
                )
            }
        } catch (ex: Exception) {
            // The exception is not rethrown, so callers of prefetch see no failure; a null message
            // is logged as the text null.
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    JunctionViewStore.TAG,
                    LogLevel.ERROR,
                    "Failed to prefetch junction views: ${ex.message}",
                    null,
                )
            }
        } finally {
            // Runs after success, after a caught Exception and after an uncaught Throwable alike,
            // so the instruction does not stay marked as in progress.
            store.instructionsInProgress.remove(instruction)
        }
    }
}
