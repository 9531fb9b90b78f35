/*
 * Turns telemetry map-data-source switch events into MapDataSource callbacks for registered
 * listeners. The telemetry listener is attached to the notifier when the first listener is added
 * and detached when the last is removed. The latest known source is cached and replayed to each
 * newly added listener. All state is guarded by locking the listener set, so callbacks run while
 * that lock is held. After close, adding and removing listeners do nothing.
 */
package com.obsatro.sdk.map.display.mapdatastore.common.mapdatastoreinfo

import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry.TelemetryListener
import com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry.TelemetryNotifier
import com.obsatro.sdk.maps.telemetry.DataSourceType
import com.obsatro.sdk.maps.telemetry.MapDataSourceSwitchedEvent

internal class DefaultMapDataStoreInfo(
    private val telemetryNotifier: TelemetryNotifier,
) : MapDataStoreInfo, AutoCloseable {

    private var closed = false
    private val dataSourceChangedListeners = mutableSetOf<MapDataSourceChangedListener>()
    private var currentMapDataSource: MapDataSource? = null

    /**
     * Only source-switch events matter here, so download and request events are ignored.
     */
    private val telemetryListener = object : TelemetryListener {
        override fun onDataDownloadedEvent(dataTransferInfo: DataTransferInfo) {
            // ignored
        }

        override fun onDataRequestedEvent(cacheRequestInfo: CacheRequestInfo) {
            // ignored
        }

        override fun onMapDataSourceSwitchedEvent(mapDataSourceSwitchedEvent: MapDataSourceSwitchedEvent) {
            synchronized(dataSourceChangedListeners) {
                currentMapDataSource = toMapDataSource(mapDataSourceSwitchedEvent.dataSourceType)
                // An unmapped type clears the cached source, so nothing is sent and later
                // listeners get no replay until a mapped type arrives.
                val mapDataSourceInfoValue = currentMapDataSource ?: return
                dataSourceChangedListeners.forEach {
                    it.onMapDataSourceChanged(mapDataSourceInfoValue)
                }
            }
        }
    }

    /**
     * Cache hits count as Online, the same as the online service.
     */
    private fun toMapDataSource(dataSourceType: DataSourceType) = when (dataSourceType) {
        DataSourceType.onlineService, DataSourceType.cache -> MapDataSource.Online
        DataSourceType.offlineMap -> MapDataSource.Offline
        else -> null
    }

    override fun addMapDataSourceChangedListener(listener: MapDataSourceChangedListener) {
        synchronized(dataSourceChangedListeners) {
            if (!closed) {
                // Attaches only when the set goes from empty to one listener, so the notifier gets
                // one subscription however many listeners exist.
                if (dataSourceChangedListeners.isEmpty()) {
                    telemetryNotifier.addListener(telemetryListener)
                }
                // Adding a duplicate returns false, so an already-registered listener is not
                // notified again.
                if (dataSourceChangedListeners.add(listener)) {
                    // immediately inform the listener if we already know a type
                    currentMapDataSource?.let {
                        listener.onMapDataSourceChanged(it)
                    }
                }
            }
        }
    }

    override fun removeMapDataSourceChangedListener(listener: MapDataSourceChangedListener) {
        synchronized(dataSourceChangedListeners) {
            if (!closed) {
                dataSourceChangedListeners.remove(listener)
                if (dataSourceChangedListeners.isEmpty()) {
                    telemetryNotifier.removeListener(telemetryListener)
                }
            }
        }
    }

    override fun close() {
        synchronized(dataSourceChangedListeners) {
            if (!closed) {
                dataSourceChangedListeners.clear()
                telemetryNotifier.removeListener(telemetryListener)
                // The flag is set last, under the lock, so later add or remove calls are ignored.
                closed = true
            }
        }
    }
}
