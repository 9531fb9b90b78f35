package com.obsatro.sdk.datamanagement.navigationtile

import android.content.Context
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.securityframework.Utils
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.io.File
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

/**
 * Owns one native navigation tile store that fetches tiles from the navigation tile service. Every
 * call except close throws IllegalStateException once the instance is closed; calls use the native
 * handle only while holding the lock, so close cannot free it underneath them.
 */
internal class NativeOffboardNavigationTileStoreAccess(
    context: Context,
    baseUri: String,
    apiKey: String,
    languageTag: String,
    private val prefetchRadius: Distance,
    private val areaAlongRoute: AreaAlongRoute?,
    cacheDirectory: File?,
    cacheMemory: Memory,
    cacheDiskSize: Memory,
    requestLaneTiles: Boolean,
    telemetryListener: TelemetryListener,
) : AutoCloseable {

    /**
     * Zero means no native object: close has run.
     */
    private var handle: Long

    private val readWriteLock = ReentrantReadWriteLock()

    init {
        // Without a configured directory the tile store database goes to the app cache location.
        val cachePath = cacheDirectory?.absolutePath
            ?: File(Utils.composeCacheDbStoragePath(context, TILE_STORE_DB_NAME)).parentFile?.absolutePath
            ?: context.cacheDir.absolutePath
        handle = createNative(
            baseUri,
            apiKey,
            languageTag,
            cachePath,
            cacheMemory.inWholeMebibytes(),
            cacheDiskSize.inWholeMebibytes(),
            requestLaneTiles,
            telemetryListener,
        )
    }

    fun getDirectMapHandle(): Long = readWriteLock.read {
        ensureOpen()
        getDirectMapHandleNative(handle)
    }

    fun getUnifiedMapHandle(): Long = readWriteLock.read {
        ensureOpen()
        getUnifiedMapHandleNative(handle)
    }

    /**
     * Checks the tiles of a native tile identifier set against the tiles held by the store.
     */
    fun areTilesAvailable(tileIdentifierSetHandle: Long): Boolean = readWriteLock.read {
        ensureOpen()
        areTilesAvailableNative(handle, tileIdentifierSetHandle)
    }

    /**
     * Locks the map and returns the locked map handle, to be passed back to [unlock].
     */
    fun lock(): Long = readWriteLock.writeLock().withLock {
        ensureOpen()
        lockNative(handle)
    }

    fun unlock(mapHandle: Long) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            unlockNative(handle, mapHandle)
        }
    }

    /**
     * Prefetches tiles around the position within the configured radius.
     */
    fun setPosition(position: GeoPoint) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            setPositionNative(
                handle,
                position.latitude,
                position.longitude,
                prefetchRadius.inWholeMeters().toInt(),
            )
        }
    }

    /**
     * Prefetches tiles along the polyline. Without a configured area along the route the
     * polyline is not sent, as is a polyline of fewer than two points.
     */
    fun setPolyline(polyline: List<GeoPoint>) {
        val corridorWidth = areaAlongRoute?.corridorWidth
        if (corridorWidth == null || polyline.size < MIN_POLYLINE_SIZE) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Polyline of ${polyline.size} points not used for prefetching tiles",
                    null,
                )
            }
            return
        }
        readWriteLock.writeLock().withLock {
            ensureOpen()
            setPolylineNative(
                handle,
                polyline.map { it.latitude }.toDoubleArray(),
                polyline.map { it.longitude }.toDoubleArray(),
                (corridorWidth.inWholeMeters() / 2).toInt(),
            )
        }
    }

    /**
     * The signed native value is reinterpreted as unsigned.
     */
    fun globalVersionNumber(mapHandle: Long): ULong = readWriteLock.read {
        ensureOpen()
        globalVersionNumberNative(mapHandle).toULong()
    }

    fun globalResetCounterValue(): Int = readWriteLock.read {
        ensureOpen()
        globalResetCounterValueNative(handle)
    }

    override fun close() {
        readWriteLock.writeLock().withLock {
            // A second close does nothing because handle is already 0.
            if (handle != 0L) {
                destroyNative(handle)
                handle = 0L
            }
        }
    }

    private fun ensureOpen() {
        check(handle != 0L) { "Instance has been closed." }
    }

    @Suppress("LongParameterList")
    private external fun createNative(
        baseUri: String,
        apiKey: String,
        languageTag: String,
        cachePath: String,
        cacheMemoryMb: Long,
        cacheDiskSizeMb: Long,
        requestLaneTiles: Boolean,
        telemetryListener: TelemetryListener,
    ): Long

    private external fun destroyNative(handle: Long)

    private external fun getDirectMapHandleNative(handle: Long): Long

    private external fun getUnifiedMapHandleNative(handle: Long): Long

    private external fun areTilesAvailableNative(handle: Long, tileIdentifierSetHandle: Long): Boolean

    private external fun lockNative(handle: Long): Long

    private external fun unlockNative(handle: Long, mapHandle: Long)

    private external fun setPositionNative(
        handle: Long,
        latitude: Double,
        longitude: Double,
        prefetchedAreaRadiusMeters: Int,
    )

    private external fun setPolylineNative(
        handle: Long,
        latitudes: DoubleArray,
        longitudes: DoubleArray,
        prefetchedAreaRadiusMeters: Int,
    )

    private external fun globalVersionNumberNative(mapHandle: Long): Long

    private external fun globalResetCounterValueNative(handle: Long): Int

    private companion object {
        private val TAG = NativeOffboardNavigationTileStoreAccess::class

        private const val TILE_STORE_DB_NAME = "tilestore"

        private const val MIN_POLYLINE_SIZE = 2

        /**
         * The companion object is initialized before the first instance, so the library is loaded
         * before init calls createNative.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }
}
