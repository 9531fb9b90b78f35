/*
 * Connects the navigation tile store API to a native NDS.Live store that is built once from the
 * configuration and from two feature toggles, which are read only at construction. Availability
 * checks turn a polyline, circle or bounding box into packed tile ids at the default level of
 * detail and ask the native store about them. Map display checks always answer false. lock() hands
 * out a view tied to a locked native map handle, and it calls resetNotifier when the native global
 * reset counter has changed since the previous lock. The position, polyline and area calls log
 * failures at WARN and then drop them.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import android.content.Context
import com.obsatro.sdk.datamanagement.common.LevelOfDetail
import com.obsatro.sdk.datamanagement.datastore.LockedStoreAccess
import com.obsatro.sdk.datamanagement.datastore.featuretoggle.ExperimentalUnifiedDataStoreApi
import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.ExpireTilesAtStartOnlyFeature
import com.obsatro.sdk.datamanagement.navigationtile.featuretoggle.NdsLiveDeltaUpdatesFeature
import com.obsatro.sdk.datamanagement.navigationtiling.createPackedTileIdentifiers
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.location.GeoBias
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoCorridor
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import kotlin.concurrent.read

internal class NdsLiveStoreAccess(
    context: Context,
    config: NavigationTileStoreConfiguration,
    telemetryListener: TelemetryListener,
    private val resetNotifier: () -> Unit,
) : NavigationTileStoreAccess() {

    companion object {
        private val TAG = NdsLiveStoreAccess::class
        /**
         * All three navigation availability checks build their tile ids at this level.
         */
        internal val DEFAULT_LEVEL_OF_DETAIL = LevelOfDetail(13)
    }

    /**
     * Holds the counter seen by the last lock(). It is only read and written inside the
     * synchronized lock(). Because it starts at 0, a first lock that finds a non-zero counter
     * triggers a reset notification.
     */
    private var lastResetCounterValue = 0

    /**
     * Both feature toggles are evaluated while this property is initialized, so a toggle flipped
     * later has no effect on this instance.
     */
    internal val nativeStoreAccess =
        NativeNdsLiveStoreAccess(
            context = context,
            baseUri = config.baseUrl.toString(),
            authToken = config.apiKey,
            languageTag = config.initialLanguage.toLanguageTag(),
            prefetchRadius = config.prefetchingConfiguration.prefetchedAreaRadius,
            cacheMemory = config.cachingConfiguration.maxMemorySize,
            tileExpiration = config.cachingConfiguration.refreshPeriod,
            areaAlongRoute = config.prefetchingConfiguration.prefetchedAreaAlongRoute,
            cacheStorageConfiguration = config.cachingConfiguration.storageConfiguration,
            telemetryListener = telemetryListener,
            expireTilesAtStartOnly = isExpireTilesAtStartOnlyEnabled(),
            enableDeltaUpdates = getAreDeltaUpdatesEnabled(),
            geopoliticalView = config.geopoliticalView,
        )

    override fun isNavigationDataAvailable(polyline: List<GeoPoint>) =
        areNavigationTilesAvailable { navigationDataTilesHandle(polyline) }

    override fun isNavigationDataAvailable(circle: GeoBias) =
        areNavigationTilesAvailable { navigationDataTilesHandle(circle) }

    override fun isNavigationDataAvailable(boundingBox: GeoBoundingBox) =
        areNavigationTilesAvailable { navigationDataTilesHandle(boundingBox) }

    /**
     * This store never reports map display data as available, whatever the area or level.
     */
    override fun isMapDisplayDataAvailable(
        boundingBox: GeoBoundingBox,
        levelOfDetail: Int,
    ) = false

    override fun isMapDisplayDataAvailable(
        circle: GeoBias,
        levelOfDetail: Int,
    ) = false

    override fun isMapDisplayDataAvailable(
        polyline: List<GeoPoint>,
        levelOfDetail: Int,
    ) = false

    /**
     * Each call registers a new fetcher with the native store, and the caller has to close it to
     * unregister.
     */
    override fun createOnDemandDataFetcher() = NdsLiveStoreOnDemandDataFetcher(nativeStoreAccess)

    @ExperimentalUnifiedDataStoreApi
    @Synchronized
    override fun lock(): LockedStoreAccess {
        // After a successful return the caller owns the lock and releases it by closing the
        // returned object. Any exception after lockMap unlocks the handle and is rethrown, so the
        // handle is never left locked.
        val mapHandle = nativeStoreAccess.lockMap()
        try {
            val lockedStoreAccess = NdsLiveLockedStoreAccess(mapHandle, nativeStoreAccess)
            val globalResetCounterValue = lockedStoreAccess.globalResetCounterValue()
            // For example, with lastResetCounterValue 0, a native counter of 2 invokes the
            // notifier and stores 2, and a later lock that also reads 2 does nothing.
            if (globalResetCounterValue != lastResetCounterValue) {
                // The notifier runs before the counter is stored. If it throws, the counter stays
                // unchanged and the map is unlocked, so the next lock notifies again.
                resetNotifier.invoke()
                lastResetCounterValue = globalResetCounterValue
            }
            return lockedStoreAccess
        } catch (e: Exception) {
            nativeStoreAccess.unlock(mapHandle)
            throw e
        }
    }

    /**
     * Returns the native map handle. Any Throwable, including one from ensureOpen, is logged and
     * turned into 0L.
     */
    override val handleId: Long
        get() = runCatching {
            // The map handle is read under the native store's read lock.
            nativeStoreAccess.readWriteLock.read {
                nativeStoreAccess.ensureOpen()
                nativeStoreAccess.mapHandle
            }
        }
            .onFailure {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "handleId: Failed to get direct map handle - ${it.message}",
                        null,
                    )
                }
            }
            .getOrElse { 0L }

    @ExperimentalUnifiedDataStoreApi
    override val factoryHandleId: Long
        get() = runCatching {
            // Produces the same handle value, with the same 0L fallback, as handleId.
            nativeStoreAccess.readWriteLock.read {
                nativeStoreAccess.ensureOpen()
                nativeStoreAccess.mapHandle
            }
        }
            .onFailure {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "factoryHandleId: Failed to get direct map handle - ${it.message}",
                        null,
                    )
                }
            }
            .getOrElse { 0L }

    internal override fun clearArea(corridor: GeoCorridor) {
        // Any failure is only logged, so the caller gets no signal that the corridor was not
        // cleared.
        runCatching {
            nativeStoreAccess.clearArea(corridor)
        }.onFailure {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Failed to clear corridor - ${it.message}",
                    null,
                )
            }
        }
    }

    internal override fun markAreaExpired(corridor: GeoCorridor) {
        // As with clearArea, a failure here is logged and swallowed.
        runCatching {
            nativeStoreAccess.expireArea(corridor)
        }.onFailure {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Failed to mark corridor as expired - ${it.message}",
                    null,
                )
            }
        }
    }

    internal override fun setPosition(position: GeoPoint) {
        // A failure leaves the native store without the new position, and the caller is not told.
        runCatching {
            nativeStoreAccess.setPosition(position)
        }.onFailure {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Failed to set position - ${it.message}",
                    null,
                )
            }
        }
    }

    internal override fun setPolyline(polyline: List<GeoPoint>) {
        // A failed update is logged and swallowed, and the caller is not told.
        runCatching {
            nativeStoreAccess.setPolyline(polyline)
        }.onFailure {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Failed to set polyline - ${it.message}",
                    null,
                )
            }
        }
    }

    override fun close() {
        nativeStoreAccess.close()
    }

    /**
     * Tile ids are built inside the try, so an IllegalStateException from building them also
     * produces false. Other exception types propagate to the caller.
     */
    private fun areNavigationTilesAvailable(createTilesHandle: () -> IntArray) = try {
        nativeStoreAccess.areNavigationTilesAvailable(createTilesHandle.invoke())
    } catch (e: IllegalStateException) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.WARN,
                "Failed to check if navigation tiles are available - ${e.message}",
                null,
            )
        }
        false
    }

    /**
     * Packed ids of the navigation tiles (at the default level of detail) covered by the area.
     */
    private fun navigationDataTilesHandle(polyline: List<GeoPoint>): IntArray =
        createPackedTileIdentifiers(polyline, DEFAULT_LEVEL_OF_DETAIL.levelOfDetails)

    private fun navigationDataTilesHandle(circle: GeoBias): IntArray =
        createPackedTileIdentifiers(circle, DEFAULT_LEVEL_OF_DETAIL.levelOfDetails)

    private fun navigationDataTilesHandle(boundingBox: GeoBoundingBox): IntArray =
        createPackedTileIdentifiers(boundingBox, DEFAULT_LEVEL_OF_DETAIL.levelOfDetails)

    /**
     * Called only during construction of nativeStoreAccess.
     */
    private fun getAreDeltaUpdatesEnabled() =
        FeatureToggleController.isEnabled(NdsLiveDeltaUpdatesFeature)

    private fun isExpireTilesAtStartOnlyEnabled(): Boolean {
        return FeatureToggleController.isEnabled(ExpireTilesAtStartOnlyFeature)
    }

    @ExperimentalUnifiedDataStoreApi
    class NdsLiveLockedStoreAccess(
        val mapHandle: Long,
        val nativeStoreAccess: NativeNdsLiveStoreAccess,
    ) : LockedStoreAccess() {
        override val unifiedMapAccessHandle: Long = mapHandle

        override fun close() {
            nativeStoreAccess.unlock(mapHandle)
        }

        override fun globalResetCounterValue(): Int {
            // Reads the store-wide counter without using mapHandle, unlike globalVersionNumber.
            return nativeStoreAccess.globalResetCounterValue()
        }

        override fun globalVersionNumber(): ULong {
            return nativeStoreAccess.globalVersionNumber(mapHandle)
        }
    }
}
