/*
 * Chooses between offline and online tile serving by checking whether the NDS store holds map
 * display data for every tracked tile request. Store access callbacks set the access flag and fill
 * in or recompute each request's offline availability, while each new request computes its own
 * availability up front; both paths then schedule a mode check. getNewMode reports offline only
 * when access is granted and every request is known to be available offline. One lock, also handed
 * to the mode change scheduler, guards this state, and after close the callbacks and
 * requestResource do nothing beyond releasing access or returning an empty handle.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid

import android.net.Uri
import com.obsatro.sdk.common.uri.getTileOptions
import com.obsatro.sdk.datamanagement.common.LevelOfDetail
import com.obsatro.sdk.datamanagement.nds.AccessReleasedCallback
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.OfflineFirstNewModeReference
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.OfflineFirstRequestRemovedHandler
import com.obsatro.sdk.map.display.dataprovider.tile.getGeoBoundingBox

internal class TileHybridDataProviderOfflineFirst internal constructor(
    internal val modeContext: TileHybridDataProviderModeContext,
    private val ndsStore: NdsStore,
) : DataProvider, StoreAccessChangedListener {
    /**
     * Set only by the store access callbacks; while false, availability checks yield null
     * (unknown) instead of true or false.
     */
    private var isMapAccessGranted: Boolean = false
    private var isClosed: Boolean = false

    internal val lock: Any = Any()

    internal val modeChangeScheduler = ModeChangeScheduler.create(
        modeContext,
        OfflineFirstNewModeReference(this),
        lock
    )

    override val storeAccessChangedListenerId: String = LISTENER_ID

    init {
        modeChangeScheduler.scheduleNotifyCurrentMode()
        this.ndsStore.sync.addListener(listener = this)
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Initialized.", null)
        }
    }

    override fun canHandle(uri: Uri): Boolean = modeContext.canDataProvidersHandle(uri)

    override fun close() {
        synchronized(lock) {
            // The isClosed check makes repeated close calls only log, so the listener, scheduler
            // and context are each closed at most once.
            if (!isClosed) {
                ndsStore.sync.removeListener(listener = this)
                modeChangeScheduler.close()
                modeContext.close()
                isClosed = true
            }
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Closed.", null)
        }
    }

    fun getNewMode(): HybridMode {
        // Example: with access granted and request availabilities true, true, null, all() fails on
        // the null, so the mode stays online; with no requests at all, all() is true and granted
        // access alone gives offline.
        return if (isMapAccessGranted && areAllTilesAvailableOffline()) {
            HybridMode.offline
        } else {
            HybridMode.online
        }
    }

    override fun onReadOnlyAccessGranted(mapChanged: Boolean) = synchronized(lock) {
        if (!isClosed) {
            isMapAccessGranted = true
            // A changed map makes earlier answers stale, so every request is rechecked; otherwise
            // only requests whose availability is still null, such as those made while access was
            // absent, are filled in.
            if (mapChanged) {
                recalculateTilesAvailability()
            } else {
                calculateTilesAvailabilityForTilesWithUnknownAvailability()
            }
            modeChangeScheduler.scheduleCheckForModeChange()
        }
        Unit
    }

    override fun onReadOnlyAccessReleaseRequested(accessReleased: AccessReleasedCallback) =
        synchronized(lock) {
            if (!isClosed) {
                // Stored availability values are left as they are; getNewMode still answers online
                // because this flag is now false.
                isMapAccessGranted = false
                modeChangeScheduler.scheduleCheckForModeChange()
            }
            // Invoked inside the lock even after close, once the flag has been cleared.
            accessReleased.invoke()
        }

    override fun requestResource(
        uri: Uri,
        allowCaching: Boolean,
        listener: DataProviderListener,
    ): AutoCloseable = synchronized(lock) {
        // After close the caller gets an empty handle and no underlying request is started.
        if (isClosed) {
            return AutoCloseable {}
        }

        val boundingBox = uri.getGeoBoundingBox()
        // Null when store access is not granted yet; onReadOnlyAccessGranted fills it in later.
        val isAvailableOffline = isDataAvailableInNdsStore(
            boundingBox = boundingBox,
            uri = uri
        )

        modeChangeScheduler.scheduleCheckForModeChange()

        // The underlying request starts at once through the shared handler whatever the current
        // mode; the wrapper keeps the uri and bounding box so availability can be recomputed
        // later.
        TileHybridDataProviderRequest(
            uri,
            allowCaching,
            listener,
            boundingBox,
            isAvailableOffline,
            modeContext.dataProviderHandler.requestResource(
                uri,
                allowCaching,
                listener
            ),
            OfflineFirstRequestRemovedHandler(this)
        ).also { request -> modeContext.addRequest(request) }
    }

    private fun getRequestsWithUnknownAvailability() =
        modeContext.requests.filter { it.isAvailableOffline == null }

    private fun areAllTilesAvailableOffline(): Boolean {
        return modeContext.requests.all { it.isAvailableOffline == true }
    }

    private fun calculateTilesAvailabilityForTilesWithUnknownAvailability() {
        for (request in getRequestsWithUnknownAvailability()) {
            request.isAvailableOffline =
                isDataAvailableInNdsStore(
                    boundingBox = request.boundingBox,
                    uri = request.uri
                )
        }
    }

    private fun recalculateTilesAvailability() {
        for (request in modeContext.requests) {
            request.isAvailableOffline =
                isDataAvailableInNdsStore(
                    boundingBox = request.boundingBox,
                    uri = request.uri
                )
        }
    }

    /**
     * Returns null without access, false when the tile has no bounding box, otherwise the store's
     * answer at the level of detail derived from the tile's zoom level.
     */
    private fun isDataAvailableInNdsStore(boundingBox: GeoBoundingBox?, uri: Uri): Boolean? {
        if (!isMapAccessGranted) return null

        if (boundingBox == null) return false

        // If the uri's tile options cannot be read, a warning is logged and a default
        // LevelOfDetail is used instead.
        val levelOfDetail = uri.getTileOptions().fold(
            onSuccess = { tileOptions ->
                LevelOfDetail(levelOfDetails = tileOptions.zoomLevel.toNDSScale())
            },
            onFailure = {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "Unable to get tile options for uri = $uri.",
                        null
                    )
                }
                LevelOfDetail()
            },
        )

        return ndsStore.isMapDisplayDataAvailable(
            boundingBox = boundingBox,
            levelOfDetail = levelOfDetail.levelOfDetails,
        )
    }

    /**
     * A null result makes isDataAvailableInNdsStore report false, so such a tile keeps the
     * provider online.
     */
    private fun Uri.getGeoBoundingBox() =
        getTileOptions().fold(
            onSuccess = {
                it.getGeoBoundingBox()
            },
            onFailure = {
                if (Logger.isLoggable(LogLevel.WARN)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.WARN,
                        "Unable to get tile options for uri = $this.",
                        null
                    )
                }
                null
            }
        )

    // Converts a map zoom level to an NDS level of detail.
    private fun Int.toNDSScale(): Int = (this - 1).coerceIn(LEVEL_DETAILS_MINIMUM..LEVEL_DETAILS_MAXIMUM)

    companion object {
        private val TAG = TileHybridDataProviderOfflineFirst::class

        // Zoom becomes level of detail as zoom minus one, clamped to this range: zoom 1 gives 0,
        // zoom 10 gives 9, zoom 20 gives 15.
        private const val LEVEL_DETAILS_MINIMUM = 0
        private const val LEVEL_DETAILS_MAXIMUM = 15

        private val LISTENER_ID = "HybridDataProvider"
    }
}
