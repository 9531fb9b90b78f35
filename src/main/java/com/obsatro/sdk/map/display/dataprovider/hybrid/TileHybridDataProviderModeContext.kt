package com.obsatro.sdk.map.display.dataprovider.hybrid

import android.net.Uri
import com.obsatro.sdk.map.display.dataprovider.DataProvider

/**
 * The two data providers of a hybrid data provider, the one in use and the requests running on
 * it. Callers hold the lock of the hybrid data provider while they use it.
 */
internal class TileHybridDataProviderModeContext(
    private val onlineDataProvider: DataProvider,
    private val offlineDataProvider: DataProvider,
    private val modeChangeListener: ModeChangeListener,
) : AutoCloseable {

    private var mode: HybridMode = HybridMode.online

    /**
     * The requests not closed yet, in the order they were made.
     */
    val requests: MutableList<TileHybridDataProviderRequest> = mutableListOf()

    /**
     * The data provider of the current mode.
     */
    val dataProviderHandler: DataProvider
        get() = when (mode) {
            HybridMode.online -> onlineDataProvider
            HybridMode.offline -> offlineDataProvider
        }

    fun canDataProvidersHandle(uri: Uri): Boolean =
        onlineDataProvider.canHandle(uri) || offlineDataProvider.canHandle(uri)

    fun addRequest(request: TileHybridDataProviderRequest) {
        requests.add(request)
    }

    fun removeRequest(request: TileHybridDataProviderRequest) {
        requests.remove(request)
    }

    /**
     * Switches to [newMode] when it differs from the current one: every running request is made
     * again on the provider of the new mode, and the listener is told.
     */
    fun checkForModeChange(newMode: HybridMode) {
        if (newMode == mode) return
        mode = newMode
        requests.forEach { request ->
            request.replaceRequest(
                dataProviderHandler.requestResource(request.uri, request.allowCaching, request.listener),
            )
        }
        notifyCurrentMode()
    }

    fun notifyCurrentMode() {
        modeChangeListener.onModeChanged(mode)
    }

    override fun close() {
        requests.clear()
        onlineDataProvider.close()
        offlineDataProvider.close()
    }
}
