/*
 * Routes decoded locations, removals and failures to the subscription registered for a given tile,
 * and drops the call with only a debug log when that tile has no entry. Each of the three
 * operations runs under one shared ReentrantLock. The presence check and the call on the tile's
 * subscription therefore happen as one step and cannot interleave with another operation of this
 * cache.
 */
package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.common.morton.MortonTile
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.safetylocations.common.EncodedSafetyLocation
import com.obsatro.sdk.safetylocations.common.SafetyLocationsFailure
import com.obsatro.sdk.safetylocations.model.SafetyLocationId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

private const val TAG = "@SafetyLocations"

internal class TileCache {
    /**
     * Entries decide which tiles accept updates; for a tile absent here, each method below does
     * nothing but log.
     */
    val tileSubscriptions: ConcurrentHashMap<MortonTile, TileSubscription> = ConcurrentHashMap()

    /**
     * Held across the containsKey check and the following lookup, so the !! after it cannot fail
     * as long as every writer of the map takes this same lock.
     */
    val lock = ReentrantLock()

    fun notifyFailure(tile: MortonTile, failure: SafetyLocationsFailure) {
        lock.withLock {
            if (!tileSubscriptions.containsKey(tile)) {
                // Checking isLoggable first skips building the message string when debug logging
                // is off.
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Cannot notify about data failure from tile $tile because it has not been subscribed.",
                        null,
                    )
                }
                return@withLock
            }

            tileSubscriptions[tile]!!.notifyFailure(failure)
        }
    }

    fun removeLocation(id: SafetyLocationId, tile: MortonTile) {
        lock.withLock {
            if (!tileSubscriptions.containsKey(tile)) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Cannot remove data from tile $tile because it has not been subscribed.",
                        null,
                    )
                }
                return@withLock
            }

            tileSubscriptions[tile]!!.removeLocation(id)
        }
    }

    fun addLocation(safetyLocation: EncodedSafetyLocation, tile: MortonTile) {
        lock.withLock {
            if (!tileSubscriptions.containsKey(tile)) {
                if (Logger.isLoggable(LogLevel.DEBUG)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.DEBUG,
                        "Cannot receive data of tile $tile because it has not been subscribed.",
                        null,
                    )
                }
                return@withLock
            }

            tileSubscriptions[tile]!!.addLocation(safetyLocation)
        }
    }
}
