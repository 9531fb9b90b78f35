/*
 * Pairs a LaneClient with a mutable list of Lane items, and ensureOpen throws once the session is
 * closed.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.route.domain.Lane
import com.obsatro.sdk.map.display.route.domain.LaneClient

internal class LaneClientSession(
    val laneClient: LaneClient,
) : AutoCloseable {

    private var closed = false
    val items = ArrayList<Lane>()

    fun ensureOpen() {
        if (closed) throw IllegalStateException("Instance has been closed.")
    }

    override fun close() {
        // Closing must happen on the main thread, and calls after the first return early.
        MainThreadChecker.assertMainThread()

        if (closed) {
            return
        }

        items.clear()

        closed = true
    }
}
