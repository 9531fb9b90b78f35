/*
 * Picks online mode while the network reports connected and offline otherwise. Network updates
 * arrive through a handler registered at construction, which stores the new state under the lock
 * and schedules a mode check. Requests are passed straight to the shared handler and tracked in
 * the mode context without bounding box or availability data. Close unregisters the handler and
 * closes the scheduler and context once; later requests get an empty handle.
 */
package com.obsatro.sdk.map.display.dataprovider.hybrid

import android.net.Uri
import com.obsatro.sdk.common.networkstate.isConnected
import com.obsatro.sdk.common.networkstate.NetworkStateProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.dataprovider.DataProvider
import com.obsatro.sdk.map.display.dataprovider.DataProviderListener
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.OnlineFirstNetworkStateHandler
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.OnlineFirstNewModeReference
import com.obsatro.sdk.map.display.dataprovider.hybrid.internal.OnlineFirstRequestRemovedHandler

internal class TileHybridDataProviderOnlineFirst internal constructor(
    internal val modeContext: TileHybridDataProviderModeContext,
    private val networkStateProvider: NetworkStateProvider,
) : DataProvider {
    /**
     * Starts as not connected, so until the first network update arrives getNewMode reports
     * offline.
     */
    private var networkState = NetworkStateProvider.NetworkState.NOT_CONNECTED

    private var isClosed: Boolean = false

    internal val lock: Any = Any()

    private val modeChangeScheduler = ModeChangeScheduler.create(
        modeContext,
        OnlineFirstNewModeReference(this),
        lock
    )

    private val networkStateHandler = OnlineFirstNetworkStateHandler(this)

    init {
        modeChangeScheduler.scheduleNotifyCurrentMode()
        networkStateProvider.addNetworkStateUpdateListener(
            networkStateHandler
        )
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "Initialized.", null)
        }
    }

    override fun canHandle(uri: Uri): Boolean = modeContext.canDataProvidersHandle(uri)

    override fun close() {
        synchronized(lock) {
            if (!isClosed) {
                networkStateProvider.removeNetworkStateUpdateListener(
                    networkStateHandler
                )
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
        return if (networkState.isConnected()) {
            HybridMode.online
        } else {
            HybridMode.offline
        }
    }

    internal fun onNetworkStateUpdate(newNetworkState: NetworkStateProvider.NetworkState) {
        synchronized(lock) {
            if (!isClosed) {
                // Updates that arrive after close are dropped, so no mode check is scheduled on
                // the closed scheduler.
                networkState = newNetworkState
                modeChangeScheduler.scheduleCheckForModeChange()
            }
        }
    }

    override fun requestResource(
        uri: Uri,
        allowCaching: Boolean,
        listener: DataProviderListener,
    ): AutoCloseable = synchronized(lock) {
        // After close no underlying request is started and the caller gets an empty handle.
        if (isClosed) return AutoCloseable {}

        // Bounding box and offline availability stay null because this provider decides on
        // connectivity alone.
        TileHybridDataProviderRequest(
            uri,
            allowCaching,
            listener,
            null,
            null,
            modeContext.dataProviderHandler.requestResource(uri, allowCaching, listener),
            OnlineFirstRequestRemovedHandler(this)
        ).also { request -> modeContext.addRequest(request) }
    }

    companion object {
        private val TAG = TileHybridDataProviderOnlineFirst::class
    }
}
