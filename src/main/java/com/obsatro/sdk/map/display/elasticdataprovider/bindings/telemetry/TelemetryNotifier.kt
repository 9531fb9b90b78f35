/*
 * Receives data-request, download and source-switch callbacks (marked as coming from native code),
 * turns each into a telemetry event, hands it to every registered listener and then posts it to
 * Telemetry. Construction registers two archives with Telemetry and then creates the native
 * instance, whose handle is exposed through nativeHandle; close() destroys that instance and
 * zeroes the handle. A single lock guards the listener list and the last data source seen.
 * Listeners added later are told about that source at once.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.telemetry

import com.obsatro.quantity.Memory
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.datamanagement.common.telemetry.CacheRequestInfo
import com.obsatro.sdk.datamanagement.common.telemetry.DataManagementArchive
import com.obsatro.sdk.datamanagement.common.telemetry.DataTransferInfo
import com.obsatro.sdk.datamanagement.common.telemetry.MetricEvent
import com.obsatro.sdk.maps.telemetry.MapDataSourceSwitchedEvent
import com.obsatro.sdk.maps.telemetry.MapsFcdArchive
import com.obsatro.sdk.telemetry.Telemetry

internal class TelemetryNotifier : AutoCloseable {
    private val listeners = mutableListOf<TelemetryListener>()
    /**
     * Zero until createInstance returns, and again after close.
     */
    private var nativeObjectHandle: Long = 0
    /**
     * Null until the first source switch; replayed to each newly added listener.
     */
    private var currentDataSource: DataSource? = null
    /**
     * Listener callbacks run while this lock is held, so a slow listener delays every other
     * notification and any add or remove.
     */
    private val lock = Object()
    private val timeProvider = SystemClockTimeProvider()

    init {
        val telemetry = Telemetry
        telemetry.registerArchive(DataManagementArchive())
        telemetry.registerArchive(MapsFcdArchive())

        nativeObjectHandle = createInstance()
    }

    private external fun createInstance(): Long

    private external fun destroyInstance(handle: Long)

    // Called from native code; value is either a request id or a request count depending on isId.
    private fun onDataRequestedEvent(
        value: Long,
        isId: Boolean,
        dataType: DataType,
        cacheStatus: CacheStatus
    ) {
        // isId picks the variant: value 42 with isId true gives WithId(id = 42), with false gives
        // WithCount(count = 42). toULong keeps the bits, so -1 becomes ULong.MAX_VALUE.
        val requestInfo = when {
            isId -> CacheRequestInfo.WithId(
                id = value.toULong(),
                type = dataType.metricInfoType,
                status = cacheStatus.cacheRequestState
            )
            else -> CacheRequestInfo.WithCount(
                count = value.toULong(),
                type = dataType.metricInfoType,
                status = cacheStatus.cacheRequestState
            )
        }

        // Holding the lock keeps add and remove from changing the list mid-iteration; the
        // Telemetry post runs after the lock is released.
        synchronized(lock) {
            listeners.forEach {
                it.onDataRequestedEvent(requestInfo)
            }
        }

        postEvent(requestInfo)
    }

    // Called from native code; value is either a download id or a download count depending on isId.
    private fun onDataDownloadedEvent(
        value: Long,
        isId: Boolean,
        dataType: DataType,
        triggerType: TriggerType,
        responseStatus: HttpResponseStatus,
        size: Int
    ) {
        val transferInfo = when {
            // The variant is chosen as in onDataRequestedEvent; size is an Int byte count wrapped
            // with Memory.bytes.
            isId -> DataTransferInfo.WithId(
                id = value.toULong(),
                type = dataType.metricInfoType,
                trigger = triggerType.triggerType,
                size = Memory.bytes(size),
                httpResponseCode = responseStatus.httpResponseCode
            )
            else -> DataTransferInfo.WithCount(
                count = value.toULong(),
                type = dataType.metricInfoType,
                trigger = triggerType.triggerType,
                size = Memory.bytes(size),
                httpResponseCode = responseStatus.httpResponseCode
            )
        }

        synchronized(lock) {
            listeners.forEach {
                it.onDataDownloadedEvent(transferInfo)
            }
        }

        postEvent(transferInfo)
    }

    private fun onDataSourceSwitchedEvent(dataSource: DataSource) {
        val changedEvent = MapDataSourceSwitchedEvent(
            dataSourceType = dataSource.dataSourceType,
            timestamp = timeProvider.currentTimeMillis()
        )

        synchronized(lock) {
            // This is set in the same locked block as the notification, so a listener added
            // concurrently gets the new source either here or from the replay in addListener,
            // never neither.
            currentDataSource = dataSource

            listeners.forEach {
                it.onMapDataSourceSwitchedEvent(changedEvent)
            }
        }

        postEvent(changedEvent)
    }

    /**
     * The item is wrapped in a one-element list with a fresh timestamp; this overload and the next
     * differ only in which MetricEvent field carries it.
     */
    private fun postEvent(dataTransferInfo: DataTransferInfo) {
        Telemetry.post(
            event = MetricEvent(
                downloads = listOf(dataTransferInfo),
                timestamp = timeProvider.currentTimeMillis()
            )
        )
    }

    private fun postEvent(cacheRequestInfo: CacheRequestInfo) {
        Telemetry.post(
            event = MetricEvent(
                requests = listOf(cacheRequestInfo),
                timestamp = timeProvider.currentTimeMillis()
            )
        )
    }

    /**
     * The switch event already carries its own timestamp, so it is posted as is.
     */
    private fun postEvent(mapDataSourceSwitchedEvent: MapDataSourceSwitchedEvent) {
        Telemetry.post(mapDataSourceSwitchedEvent)
    }

    fun addListener(listener: TelemetryListener) {
        synchronized(lock) {
            // Adding the same listener twice is ignored, so it gets one call per event and no
            // second replay.
            if (!listeners.contains(listener)) {
                listeners += listener
                // The replay runs under the lock, so no switch can slip in between registration
                // and the replay.
                notifyCurrentStates(listener)
            }
        }
    }

    fun removeListener(listener: TelemetryListener) {
        synchronized(lock) {
            // Removing a listener that is not registered changes nothing.
            listeners -= listener
        }
    }

    private fun notifyCurrentStates(listener: TelemetryListener) {
        synchronized(lock) {
            // The lock is reentrant, so taking it again inside addListener is fine. Nothing is
            // replayed before the first switch, and the replayed event is stamped with the current
            // time, not the time of the original switch.
            currentDataSource?.let { dataSource ->
                listener.onMapDataSourceSwitchedEvent(
                    MapDataSourceSwitchedEvent(
                        dataSourceType = dataSource.dataSourceType,
                        timestamp = timeProvider.currentTimeMillis()
                    )
                )
            }
        }
    }

    override fun close() {
        // Only the native instance is released; listeners stay registered.
        destroyInstance(nativeObjectHandle)
        nativeObjectHandle = 0
    }

    /**
     * Reads 0 after close.
     */
    internal val nativeHandle: Long
        get() = nativeObjectHandle
}
