/*
 * Wraps a native offboard tile store: at construction it may wipe the on-disk tile cache when the
 * base URL changed, then builds the native store from the configuration. Navigation availability
 * queries turn a geometry into a temporary native tile-identifier set, ask the native store, and
 * free the set on every path; map display queries always answer false. lock() takes a native map
 * lock and returns a locked view whose close() releases it, calling the reset callback when the
 * native reset counter has changed since the previous lock. Route and position updates are
 * forwarded with failures logged, not thrown, and the route is cut to its first 35 km.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import android.content.Context
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.preferences.PreferencesStorage
import com.obsatro.sdk.common.securityframework.Utils
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.OnDemandDataFetcher
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.datamanagement.navigationtile.internal.OffboardUniformMapAccessAdapterFactory
import com.obsatro.sdk.datamanagement.navigationtiling.createTileIdentifierSetHandle
import com.obsatro.sdk.datamanagement.navigationtiling.destroyTileIdentifierSetHandle
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoCorridor
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.io.File

/**
 * Manages navigation tiles fetched from a remote API.
 *
 * When no storage directory is configured, the on-device tile cache is removed whenever the
 * configured base URL differs from the one used previously.
 *
 * @param context Android context to use.
 * @param config configuration of this store.
 */
class OffboardNavigationTileStoreAccess internal constructor(
    context: Context,
    config: NavigationTileStoreConfiguration,
    telemetryListener: TelemetryListener,
    private val resetNotifier: () -> Unit
) : NavigationTileStoreAccess(), AutoCloseable {

    /**
     * Owns the native store: every query, lock and update goes through it, and close() releases
     * it.
     */
    private val nativeStoreAccess: NativeOffboardNavigationTileStoreAccess

    /**
     * Reset counter read at the last successful lock(). It starts at 0, so a first lock that reads
     * a non-zero counter fires resetNotifier. It is only touched inside the synchronized lock().
     */
    private var lastResetCounterValue = 0

    init {
        // The cache check runs only without a configured storage directory, and it finishes before
        // the native store is constructed.
        if (config.cachingConfiguration.storageConfiguration.directoryPath == null) {
            cleanCacheIfRequired(context, config.baseUrl.toString())
        }
        nativeStoreAccess = NativeOffboardNavigationTileStoreAccess(
            context,
            config.baseUrl.toString(),
            config.apiKey,
            config.initialLanguage.toLanguageTag(),
            config.prefetchingConfiguration.prefetchedAreaRadius,
            config.prefetchingConfiguration.prefetchedAreaAlongRoute,
            config.cachingConfiguration.storageConfiguration.directoryPath,
            config.cachingConfiguration.maxMemorySize,
            config.cachingConfiguration.storageConfiguration.maxDiskSize,
            config.prefetchingConfiguration.shouldRequestLaneTiles,
            telemetryListener
        )
    }

    override fun createOnDemandDataFetcher(): OnDemandDataFetcher = object : OnDemandDataFetcher {}

    /**
     * A native failure yields 0 with a warning logged instead of throwing; factoryHandleId behaves
     * the same way.
     */
    override val handleId: Long
        get() = runCatching { nativeStoreAccess.getDirectMapHandle() }.onFailure { failure ->
            logWarn { "handleId: Failed to get direct map handle - ${failure.message}" }
        }.getOrDefault(0)

    @ExperimentalUnifiedDataStoreApi
    override val factoryHandleId: Long
        get() = runCatching { nativeStoreAccess.getUnifiedMapHandle() }.onFailure { failure ->
            logWarn { "factoryHandleId: Failed to get unified map handle - ${failure.message}" }
        }.getOrDefault(0)

    override fun isMapDisplayDataAvailable(
        circle: GeoBias,
        levelOfDetail: Int
    ): Boolean = false

    override fun isMapDisplayDataAvailable(
        polyline: List<GeoPoint>,
        levelOfDetail: Int
    ): Boolean = false

    override fun isMapDisplayDataAvailable(
        boundingBox: GeoBoundingBox,
        levelOfDetail: Int
    ): Boolean = false

    override fun isNavigationDataAvailable(polyline: List<GeoPoint>): Boolean =
        areTilesAvailable { createTileIdentifierSetHandle(polyline) }

    override fun isNavigationDataAvailable(boundingBox: GeoBoundingBox): Boolean =
        areTilesAvailable { createTileIdentifierSetHandle(boundingBox) }

    override fun isNavigationDataAvailable(circle: GeoBias): Boolean =
        areTilesAvailable { createTileIdentifierSetHandle(circle) }

    private fun areTilesAvailable(
        createTilesHandle: () -> Long
    ): Boolean {
        // Starts at 0 so the finally block still has a value to pass when creating the set throws.
        var tilesHandle = 0L
        return try {
            tilesHandle = createTilesHandle()
            nativeStoreAccess.areTilesAvailable(tilesHandle)
        } catch (e: IllegalStateException) {
            logWarn { "Failed to check if tiles are available - ${e.message}" }
            false
        } finally {
            destroyTileIdentifierSetHandle(tilesHandle)
        }
    }

    @ExperimentalUnifiedDataStoreApi
    @Synchronized
    override fun lock(): LockedStoreAccess {
        // The native lock is taken first, so from here on any failure must release it.
        val nativeMapHandle = nativeStoreAccess.lock()
        try {
            val offboardLockedStoreAccess =
                OffboardNavigationLockedStoreAccess(nativeMapHandle, nativeStoreAccess)
            val globalResetCounterValue = offboardLockedStoreAccess.globalResetCounterValue()
            // Example: if the previous lock saw 0 and this one reads 2, the notifier runs once and
            // 2 is stored, so a later lock that also reads 2 does not notify again.
            if (globalResetCounterValue != lastResetCounterValue) {
                resetNotifier()
                lastResetCounterValue = globalResetCounterValue
            }
            return offboardLockedStoreAccess
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            nativeStoreAccess.unlock(nativeMapHandle)
            throw e
        }
    }

    override fun close() {
        nativeStoreAccess.close()
    }

    override fun markAreaExpired(corridor: GeoCorridor) {
        // Has no effect in the offboard store.
    }

    override fun clearArea(corridor: GeoCorridor) {
        // Has no effect in the offboard store.
    }

    internal override fun setPolyline(polyline: List<GeoPoint>) {
        runCatching {
            // Only the first 35 km of the route reach the native store. Errors from the truncation
            // or the native call are logged and swallowed, as in setPosition.
            val polylineUntilDistance =
                PolylineUtil.getPolylineUntilDistance(
                    polyline = polyline,
                    distance = PREFETCH_MAXIMUM_DISTANCE
                )
            nativeStoreAccess.setPolyline(polylineUntilDistance)
        }.onFailure {
            logWarn { "Failed to set polyline - ${it.message}" }
        }
    }

    internal override fun setPosition(position: GeoPoint) {
        runCatching {
            nativeStoreAccess.setPosition(position)
        }.onFailure {
            logWarn { "Failed to set position - ${it.message}" }
        }
    }

    private fun cleanCacheIfRequired(context: Context, newUrl: String) {
        PreferencesStorage(context, TT_PREFERENCE).let { storage ->
            if (newUrl != storage.getString(BASE_URI_KEY, "")) {
                cleanCacheDir(context)
                storage.putString(BASE_URI_KEY, newUrl)
            }
        }
    }

    private fun cleanCacheDir(context: Context) {
        val filePath =
            Utils.composeCacheDbStoragePath(context, "tilestore")
        // Deletes the whole parent directory of the composed tile-store path, not just that file.
        // Nothing happens if the path has no parent or the directory is absent.
        File(filePath).parentFile?.let { dir ->
            if (dir.exists()) {
                dir.deleteRecursively()
            }
        }
    }

    // Builds the message only when warnings are loggable.
    private inline fun logWarn(message: () -> String) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.WARN, message(), null)
        }
    }

    @ExperimentalUnifiedDataStoreApi
    class OffboardNavigationLockedStoreAccess internal constructor(
        val mapHandle: Long,
        internal val nativeStoreAccess: NativeOffboardNavigationTileStoreAccess
    ) : LockedStoreAccess() {
        override val unifiedMapAccessHandle: Long = mapHandle
        /**
         * The uniform adapter is built over the direct map handle when the view is created.
         * close() destroys it before releasing the native lock on mapHandle.
         */
        override val uniformMapAccessHandle: Long =
            OffboardUniformMapAccessAdapterFactory.create(nativeStoreAccess.getDirectMapHandle())

        override fun globalVersionNumber(): ULong {
            return nativeStoreAccess.globalVersionNumber(mapHandle)
        }

        override fun globalResetCounterValue(): Int {
            // Unlike globalVersionNumber, this reads the store-wide counter without passing the
            // locked map handle.
            return nativeStoreAccess.globalResetCounterValue()
        }

        override fun close() {
            OffboardUniformMapAccessAdapterFactory.destroy(uniformMapAccessHandle)
            nativeStoreAccess.unlock(mapHandle)
        }
    }

    private companion object {
        private val TAG = OffboardNavigationTileStoreAccess::class
        private const val TT_PREFERENCE = "storage-key-pref"
        private const val BASE_URI_KEY = "base_uri_key"
        /**
         * The route length limit that setPolyline applies before handing the route to the native
         * store.
         */
        private val PREFETCH_MAXIMUM_DISTANCE = Distance.kilometers(35)
    }
}
