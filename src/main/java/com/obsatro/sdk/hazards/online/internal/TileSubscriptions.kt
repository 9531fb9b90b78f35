/*
 * Keeps hazard subscriptions keyed by tile in a concurrent map and passes a data failure to the
 * subscription of its tile.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.hazards.common.HazardsFailure
import com.obsatro.sdk.logging.logger.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope

internal class TileSubscriptions(
    val coroutineScope: CoroutineScope,
) {
    val subscriptions = ConcurrentHashMap<MortonTile, TileSubscription>()
    val lock = ReentrantLock()

    fun notifyDataFailure(
        tile: MortonTile,
        failure: HazardsFailure,
    ) {
        // Holding the lock keeps the membership check and the lookup below together, so the entry
        // cannot vanish between them as long as removals take the same lock.
        lock.withLock {
            if (!subscriptions.containsKey(tile)) {
                Logger.d("@Hazards") { "Cannot notify about data failure from tile $tile because it has not been subscribed." }
                // For a tile with no subscription, the failure is only logged at debug level and
                // then dropped.
                return
            }

            subscriptions[tile]!!.notifyFailure(failure)
        }
    }
}
