/*
 * Wraps a native map-tile store behind a Kotlin object. The constructor turns its settings into a
 * serialized protobuf configuration, creates the native instance, keeps its address in handle, and
 * keeps a second native address in mapHandle. Each public method takes readWriteLock, checks with
 * ensureOpen that handle is not zero, converts its Kotlin arguments (points, corridors, areas)
 * into protobuf bytes where needed, and passes them with a native address to an external function.
 * Only areNavigationTilesAvailable takes the read lock; every other method that reaches native
 * code takes the write lock. close frees the native instance and zeroes both handles, after which
 * every guarded call throws.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import android.content.Context
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.common.securityframework.EncryptionKeyManager
import com.obsatro.sdk.common.securityframework.Utils
import com.obsatro.sdk.datamanagement.datastore.Areas
import com.obsatro.sdk.datamanagement.ndslivemap.protos.NdsliveMap
import com.obsatro.sdk.location.GeoCorridor
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.reflect.KClass
import kotlin.time.Duration

/**
 * The init block consumes every constructor argument except prefetchRadius and areaAlongRoute,
 * which are kept for setPosition and setPolyline.
 */
internal class NativeNdsLiveStoreAccess(
    context: Context,
    baseUri: String,
    authToken: String,
    languageTag: String,
    private val prefetchRadius: Distance,
    cacheMemory: Memory,
    tileExpiration: Duration,
    private val areaAlongRoute: AreaAlongRoute?,
    cacheStorageConfiguration: CacheStorageConfiguration,
    telemetryListener: TelemetryListener,
    expireTilesAtStartOnly: Boolean,
    enableDeltaUpdates: Boolean,
    geopoliticalView: String,
) : AutoCloseable {

    /**
     * Address of the native instance; ensureOpen treats zero as closed.
     */
    private var handle: Long = 0

    /**
     * Second native address, obtained from handle right after creation and set back to zero by
     * close.
     */
    internal var mapHandle: Long = 0

    /**
     * Properties and init blocks run in declaration order, so this block runs before readWriteLock
     * exists and must not use the lock.
     */
    init {
        // Falls back to the app's persistent cache directory when the storage configuration gives
        // no path.
        val cacheDirectory = cacheStorageConfiguration.directoryPath ?: Utils.getPersistentCacheDirectoryPath(context)
        val cacheSize = cacheStorageConfiguration.maxDiskSize

        Utils.cleanObsoleteCacheLocations(context, cacheDirectory.resolve("ndslive-cache"))

        // Tile expiration is truncated to whole seconds, so 90.9 s is sent as 90. The storage key
        // is the stored key bytes for NDSLIVE_CACHE_KEY_ALIAS decoded as UTF-8 text. For the
        // validation key, BigInteger drops leading zero digits, so a digest whose first byte is
        // 0x0a would print as 31 characters without the padding.
        val configurationBuilder = NdsliveMap.NdsLiveMapConfiguration.newBuilder()
            .setBaseUri(baseUri)
            .setAuthToken(authToken)
            .setLanguageTag(languageTag)
            .setCacheMemoryMb(cacheMemory.inWholeMebibytes())
            .setTileExpirationSeconds(tileExpiration.inWholeSeconds)
            .setExpireTilesAtStartOnly(expireTilesAtStartOnly)
            .setEnableDeltaUpdates(enableDeltaUpdates)
            .setCacheStorageDirectoryPath(cacheDirectory.toString())
            .setCacheStorageKey(
                EncryptionKeyManager.getEncryptionKey(context, NDSLIVE_CACHE_KEY_ALIAS).decodeToString(),
            )
            // The cache is tied to the base URI through its zero-padded MD5 hex hash.
            .setCacheStorageValidationKey(
                MessageDigest.getInstance("MD5")
                    .digest(baseUri.toByteArray())
                    .let { BigInteger(1, it).toString(16).padStart(32, '0') },
            )
            .setCacheStorageSizeMb(cacheSize.inWholeMebibytes())
        // The geopolitical view is set only for a non-empty value; otherwise the builder keeps its
        // default.
        if (geopoliticalView.isNotEmpty()) {
            configurationBuilder.setGeopoliticalView(geopoliticalView)
        }
        val ndsLiveMapConfigurationByteArray = configurationBuilder.build().toByteArray()
        // The telemetry listener object is handed to native code together with the configuration
        // bytes.
        handle = createNativeNdsLiveMap(
            ndsLiveMapConfigurationByteArray,
            telemetryListener,
        )

        mapHandle = getNativeMapHandle(handle)
    }

    /**
     * Guards handle and every native call. A writer excludes all other callers, while readers
     * exclude only writers.
     */
    internal val readWriteLock = ReentrantReadWriteLock()

    /**
     * Sends the point with priority 0 and with prefetchRadius truncated to whole meters, then
     * narrowed to Int.
     */
    fun setPosition(position: GeoPoint) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            setNativeNdsLiveMapPosition(
                handle,
                position.latitude,
                position.longitude,
                0,
                prefetchRadius.inWholeMeters().toInt(),
            )
        }
    }

    fun setPolyline(polyline: List<GeoPoint>) {
        // The check runs before locking, so a polyline with fewer than two points returns with a
        // warning even after close, without throwing.
        val polylineSizeLimit = 2
        if (polyline.size < polylineSizeLimit) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    kClass,
                    LogLevel.WARN,
                    "NDSLive: less than $polylineSizeLimit points in polyline is not enough for prefetching tiles along polyline",
                    null,
                )
            }
            return
        }

        readWriteLock.writeLock().withLock {
            ensureOpen()
            val corridorWidth = areaAlongRoute?.corridorWidth
            val corridorMinLength = areaAlongRoute?.corridorMinLength

            // Without a corridor width nothing is sent, and corridorMinLength alone has no effect.
            if (corridorWidth != null) {
                // Integer halving: a 1000 m width gives a 500 m radius, and a 999 m width gives
                // 499.
                val prefetchedAreaRadiusMeters = corridorWidth.inWholeMeters() / 2
                // When corridorMinLength is set, only the leading part of the polyline up to that
                // distance is sent; otherwise the whole polyline is sent.
                val prefetchedPolyline = corridorMinLength?.let {
                    PolylineUtil.getPolylineUntilDistance(polyline, it)
                } ?: polyline
                val polylineBuilder = NdsliveMap.Polyline.newBuilder()
                prefetchedPolyline.forEach { point ->
                    polylineBuilder.addVertices(
                        NdsliveMap.Coordinate.newBuilder()
                            .setLatitude(point.latitude)
                            .setLongitude(point.longitude)
                            .build(),
                    )
                }
                setNativeNdsLiveMapPolyline(
                    handle,
                    polylineBuilder.build().toByteArray(),
                    0,
                    prefetchedAreaRadiusMeters,
                )
            } else {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        kClass,
                        LogLevel.WARN,
                        "NDSLive: Prefetching area along route is not defined",
                        null,
                    )
                }
            }
        }
    }

    /**
     * Returns whatever lockNative yields for this instance's handle, under the write lock.
     */
    fun lockMap(): Long {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            return@lockMap lockNative(handle)
        }
    }

    /**
     * Passes its mapHandle argument, not the field of the same name, together with handle.
     */
    fun unlock(mapHandle: Long) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            return unlockNative(handle, mapHandle)
        }
    }

    /**
     * Sends the corridor as a path of coordinates plus a width in whole meters narrowed to Int.
     * clearArea builds the same message for the clearing call.
     */
    fun expireArea(corridor: GeoCorridor) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            val polylineBuilder = NdsliveMap.Polyline.newBuilder()
            corridor.positions.forEach { point ->
                polylineBuilder.addVertices(
                    NdsliveMap.Coordinate.newBuilder()
                        .setLatitude(point.latitude)
                        .setLongitude(point.longitude)
                        .build(),
                )
            }
            // The corridor width is converted separately from the points, so a corridor with no
            // positions still produces a message with an empty path.
            val protoCorridor = NdsliveMap.Corridor.newBuilder()
                .setPath(polylineBuilder.build())
                .setWidthInMeters(corridor.width.inWholeMeters().toInt())
                .build()
            return expireAreaNative(handle, protoCorridor.toByteArray())
        }
    }

    fun clearArea(corridor: GeoCorridor) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            val polylineBuilder = NdsliveMap.Polyline.newBuilder()
            corridor.positions.forEach { point ->
                polylineBuilder.addVertices(
                    NdsliveMap.Coordinate.newBuilder()
                        .setLatitude(point.latitude)
                        .setLongitude(point.longitude)
                        .build(),
                )
            }
            val protoCorridor = NdsliveMap.Corridor.newBuilder()
                .setPath(polylineBuilder.build())
                .setWidthInMeters(corridor.width.inWholeMeters().toInt())
                .build()
            return clearAreaNative(handle, protoCorridor.toByteArray())
        }
    }

    /**
     * Uses the read lock, so several availability checks may run at once, but never during a
     * write-locked call.
     */
    fun areNavigationTilesAvailable(packedTileIds: IntArray): Boolean = readWriteLock.read {
        ensureOpen()
        areNavigationTilesAvailableNative(
            handle,
            packedTileIds,
        )
    }

    /**
     * Returns the native fetcher id, which unregisterOnDemandDataFetcher and fetchAreasOnDemand
     * take back as fetcherId.
     */
    fun registerOnDemandDataFetcher(): Long {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            return registerOnDemandDataFetcherNative(handle)
        }
    }

    fun unregisterOnDemandDataFetcher(fetcherId: Long) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            return unregisterOnDemandDataFetcherNative(
                handle,
                fetcherId,
            )
        }
    }

    /**
     * toProtoFetchAreas drops corridors with fewer than two points, and the call passes priority
     * 0.
     */
    fun fetchAreasOnDemand(fetcherId: Long, areas: Areas) {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            fetchAreasOnDemandNative(
                handle,
                fetcherId,
                areas.toProtoFetchAreas().toByteArray(),
                0,
            )
        }
    }

    /**
     * Passes the given mapHandle, not handle, to native code. toULong keeps all 64 bits, so a
     * native -1 reads as 18446744073709551615.
     */
    fun globalVersionNumber(mapHandle: Long): ULong {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            return this.globalVersionNumberNative(mapHandle).toULong()
        }
    }

    /**
     * Reads the counter through handle, unlike globalVersionNumber, which reads through a map
     * handle.
     */
    fun globalResetCounterValue(): Int {
        readWriteLock.writeLock().withLock {
            ensureOpen()
            return this.globalResetCounterValueNative(handle)
        }
    }

    /**
     * Calling it again does nothing: the second call finds handle zero. It takes the write lock so
     * it cannot free the instance during another call.
     */
    override fun close() {
        readWriteLock.writeLock().withLock {
            if (handle != 0L) {
                destroyNativeNdsLiveMap(handle)
                handle = 0
                mapHandle = 0
            }
        }
    }

    /**
     * Reads handle without locking of its own, so it is called only while readWriteLock is held.
     */
    internal fun ensureOpen() {
        if (handle == 0L) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    /**
     * The external functions below, except createNativeNdsLiveMap, all take a native address as
     * their first argument.
     */
    private external fun createNativeNdsLiveMap(
        navigationTileStoreConfiguration: ByteArray,
        telemetryListener: TelemetryListener,
    ): Long

    private external fun destroyNativeNdsLiveMap(address: Long)
    private external fun setNativeNdsLiveMapPosition(
        handle: Long,
        latitude: Double,
        longitude: Double,
        priority: Int,
        prefetchedAreaRadiusMeters: Int,
    )

    private external fun setNativeNdsLiveMapPolyline(
        handle: Long,
        polylineProtoSerialized: ByteArray,
        priority: Int,
        prefetchedAreaRadiusMeters: Long,
    )

    private external fun lockNative(handle: Long): Long
    private external fun unlockNative(handle: Long, mapHandle: Long)

    private external fun expireAreaNative(nativeObjectAddress: Long, corridorProtoSerialized: ByteArray)

    private external fun clearAreaNative(nativeObjectAddress: Long, corridorProtoSerialized: ByteArray)

    private external fun areNavigationTilesAvailableNative(handle: Long, packedTileIds: IntArray): Boolean

    private external fun registerOnDemandDataFetcherNative(handle: Long): Long

    private external fun unregisterOnDemandDataFetcherNative(
        handle: Long,
        fetcherId: Long,
    )

    private external fun fetchAreasOnDemandNative(
        handle: Long,
        fetcherId: Long,
        updateAreaProtoSerialized: ByteArray,
        priority: Int,
    )

    private external fun globalVersionNumberNative(mapHandle: Long): Long
    private external fun globalResetCounterValueNative(handle: Long): Int

    private external fun getNativeMapHandle(handle: Long): Long

    private companion object {
        /**
         * Class passed to the logger as the source of the warnings.
         */
        val kClass: KClass<NativeNdsLiveStoreAccess> = NativeNdsLiveStoreAccess::class

        /**
         * Builds one Corridor for each input corridor with at least two positions and skips
         * shorter ones with a warning. With no usable corridors, the message holds none.
         */
        fun com.obsatro.sdk.datamanagement.datastore.Areas.toProtoFetchAreas() =
            NdsliveMap.FetchAreas.newBuilder().apply {
                corridors.forEach { corridor ->
                    if (corridor.positions.size < 2) {
                        if (Logger.isLoggable(LogLevel.WARN)) {
                            Logger.__writeln_internal_do_not_use__(
                                kClass,
                                LogLevel.WARN,
                                "NDSLive: less than 2 points in corridor is not enough for prefetching tiles along corridor",
                                null,
                            )
                        }
                    } else {
                        val polylineBuilder = NdsliveMap.Polyline.newBuilder()
                        corridor.positions.forEach { point ->
                            polylineBuilder.addVertices(
                                NdsliveMap.Coordinate.newBuilder()
                                    .setLatitude(point.latitude)
                                    .setLongitude(point.longitude)
                                    .build(),
                            )
                        }
                        addCorridors(
                            NdsliveMap.Corridor.newBuilder()
                                .setPath(polylineBuilder.build())
                                .setWidthInMeters(corridor.width.inWholeMeters().toInt())
                                .build(),
                        )
                    }
                }
            }.build()

        /**
         * Loads the native library when the companion object is initialized, before any external
         * function is called.
         */
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }

        /**
         * Alias under which EncryptionKeyManager keeps the cache storage key.
         */
        private const val NDSLIVE_CACHE_KEY_ALIAS: String = "ndslive-cache-storage-key"
    }
}
