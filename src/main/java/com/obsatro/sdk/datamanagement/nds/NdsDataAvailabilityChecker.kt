/*
 * Answers whether map display or navigation data covers a polyline, circle or bounding box. It
 * listens to the store's access changes and keeps a granted flag. Each query first computes the
 * tile IDs for the area through a lambda, then asks ndsStore.storeAccess about every tile. A query
 * returns true only when access is granted, the tile set is non-empty and every tile is present.
 * An IOException is logged and the answer becomes false. Queries hold the read lock, so a release
 * request waits for queries in flight before clearing the flag.
 */
package com.obsatro.sdk.datamanagement.nds

import com.obsatro.sdk.datamanagement.datastore.DataAvailabilityChecker
import com.obsatro.sdk.datamanagement.navigationtiling.destroyTileIdentifierSetHandle
import com.obsatro.sdk.datamanagement.navigationtiling.getPackedTileIDs
import com.obsatro.sdk.datamanagement.nds.internal.BoundingBoxTileSetLambda
import com.obsatro.sdk.datamanagement.nds.internal.GeoBiasTileSetLambda
import com.obsatro.sdk.datamanagement.nds.internal.PackedBoundingBoxTilesLambda
import com.obsatro.sdk.datamanagement.nds.internal.PackedGeoBiasTilesLambda
import com.obsatro.sdk.datamanagement.nds.internal.PackedTileIdentifiersLambda
import com.obsatro.sdk.datamanagement.nds.internal.TileIdentifierSetLambda
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

internal class NdsDataAvailabilityChecker(private val ndsStore: NdsStore) :
    StoreAccessChangedListener, DataAvailabilityChecker, AutoCloseable {

    /**
     * Written only under the write lock of mutex and read only under its read lock.
     */
    private var mapAccessGranted = false
    private val mutex = ReentrantReadWriteLock()

    init {
        ndsStore.sync.addListener(this)
    }

    override val storeAccessChangedListenerId: String
        get() = TAG

    override fun onReadOnlyAccessGranted(mapChanged: Boolean) {
        mutex.writeLock().withLock {
            mapAccessGranted = true
        }
    }

    /**
     * The callback runs at once inside the write lock, after queries in flight have finished, so
     * no query sees the store after release is acknowledged.
     */
    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) {
        mutex.writeLock().withLock {
            mapAccessGranted = false
            accessReleased.invoke()
        }
    }

    override fun isMapDisplayDataAvailable(polyline: List<GeoPoint>, levelOfDetail: Int): Boolean =
        isMapDisplayDataAvailable(PackedTileIdentifiersLambda(polyline, levelOfDetail))

    override fun isMapDisplayDataAvailable(circle: GeoBias, levelOfDetail: Int): Boolean =
        isMapDisplayDataAvailable(PackedGeoBiasTilesLambda(circle, levelOfDetail))

    override fun isMapDisplayDataAvailable(
        boundingBox: GeoBoundingBox,
        levelOfDetail: Int,
    ): Boolean = isMapDisplayDataAvailable(PackedBoundingBoxTilesLambda(boundingBox, levelOfDetail))

    /**
     * The early return leaves the inline read block, and the read lock is still released. An empty
     * tile array gives false, not true.
     */
    private fun isMapDisplayDataAvailable(getTiles: () -> IntArray): Boolean = mutex.read {
        if (!mapAccessGranted) {
            return false
        }
        try {
            val tileIds = getTiles()
            // all stops at the first missing tile, so later tiles are not checked.
            tileIds.isNotEmpty() && tileIds.all { ndsStore.storeAccess.isMapDisplayTileAvailable(it) }
        } catch (e: IOException) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Failed to get map display data availability",
                    e,
                )
            }
            return false
        }
    }

    override fun isNavigationDataAvailable(polyline: List<GeoPoint>): Boolean {
        return isNavigationDataAvailable(TileIdentifierSetLambda(polyline))
    }

    override fun isNavigationDataAvailable(circle: GeoBias): Boolean =
        isNavigationDataAvailable(GeoBiasTileSetLambda(circle))

    override fun isNavigationDataAvailable(boundingBox: GeoBoundingBox): Boolean =
        isNavigationDataAvailable(BoundingBoxTileSetLambda(boundingBox))

    /**
     * The lambda yields a native tile set handle rather than an array. The handle is freed in
     * finally on every path. If the lambda throws, 0L is passed, because the variable starts at
     * zero.
     */
    private fun isNavigationDataAvailable(getTilesHandle: () -> Long): Boolean = mutex.read {
        if (!mapAccessGranted) {
            return false
        }
        var tilesHandle = 0L
        return try {
            tilesHandle = getTilesHandle()
            val packedTileIDs = getPackedTileIDs(tilesHandle)
            // Exceptions other than IOException are not caught and reach the caller, though the
            // finally block still runs.
            packedTileIDs.isNotEmpty() && packedTileIDs.all { ndsStore.storeAccess.isNavigationTileAvailable(it) }
        } catch (e: IOException) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Failed to get navigation data availability",
                    e,
                )
            }
            return false
        } finally {
            destroyTileIdentifierSetHandle(tilesHandle)
        }
    }

    /**
     * The listener is removed first, so no later grant can set the flag again. Then the flag is
     * cleared, and queries after that return false.
     */
    override fun close() {
        ndsStore.sync.removeListener(this)
        mutex.writeLock().withLock { mapAccessGranted = false }
    }

    private companion object {
        private const val TAG = "NdsDataAvailabilityChecker"
    }
}
