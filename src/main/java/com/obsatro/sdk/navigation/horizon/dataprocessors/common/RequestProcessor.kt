package com.obsatro.sdk.navigation.horizon.dataprocessors.common

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.navigation.horizon.HorizonProvider
import com.obsatro.sdk.navigation.horizon.dataadapter.DataUpdatedListener
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong

/**
 * Abstract class representing a processor for handling data requests. It processes
 * requests for specific types of data and manages data subscriptions and updates.
 *
 * @property horizonDataAdapters List of adapters responsible for processing specific data types.
 * @property horizonProvider Provider for horizon data.
 * @property type The type of data this processor handles.
 * @property customDataType The type of custom data if applicable.
 */
internal abstract class RequestProcessor(
    val horizonDataAdapters: List<HorizonDataAdapter>,
    val locationDecoder: LocationDecoderWithPrefetching?,
    val horizonProvider: HorizonProvider,
    val type: HorizonProvider.DataType,
    private val customDataType: CustomDataType = CustomDataType.UNDEFINED
) : AutoCloseable {

    /**
     * Set of subscribed bounding boxes.
     */
    private val subscribedBoundingBoxes = CopyOnWriteArraySet<GeoBoundingBox>()

    /**
     * Atomic counter for tracking the current snapshot ID.
     */
    var currentSnapshotId = AtomicLong(0)

    /**
     * Starts listening to data updates from all adapters.
     */
    fun onHorizonOptionsRegistered() {
        // Every adapter gets the same listener, so updates from any adapter advance one shared
        // snapshot counter.
        horizonDataAdapters.forEach {
            it.listenToDataUpdate(dataUpdatedListener)
        }
    }

    /**
     * Unsubscribes all areas, stops listening to data updates and closes the location decoder.
     */
    override fun close() {
        // Unsubscribe before stopping listening. Adapters themselves are not closed here, but the
        // location decoder is, so it must not be reused after this.
        unsubscribeAll()
        horizonDataAdapters.forEach {
            it.stopListeningToDataUpdate()
        }
        locationDecoder?.close()
    }

    /**
     * Processes the latest request for the handled data type.
     *
     * @return `true` if there are more possible requests waiting, `false` otherwise.
     */
    abstract fun processRequest(): Boolean

    /**
     * Subscribes to the specified bounding boxes for the handled data type.
     *
     * @param boundingBoxes The list of bounding boxes to subscribe to.
     */
    fun subscribeAreas(boundingBoxes: List<GeoBoundingBox>) {
        // The set drops duplicates, but each adapter still receives the full list as given.
        subscribedBoundingBoxes.addAll(boundingBoxes)
        horizonDataAdapters.forEach {
            it.subscribe(boundingBoxes)
        }
    }

    /**
     * Unsubscribes from the specified bounding boxes for the handled data type.
     *
     * @param boundingBoxes The list of bounding boxes to unsubscribe from.
     */
    fun unsubscribeAreas(boundingBoxes: List<GeoBoundingBox>) {
        // Adapters are told first; boxes that were never subscribed are simply not found in the
        // set.
        horizonDataAdapters.forEach {
            it.unsubscribe(boundingBoxes)
        }
        subscribedBoundingBoxes.removeAll(boundingBoxes.toSet())
    }

    /**
     * Unsubscribes from all currently subscribed bounding boxes for the handled data type.
     */
    private fun unsubscribeAll() {
        horizonDataAdapters.forEach {
            // toList takes a fixed copy, so every adapter gets the same list even though the set
            // is cleared afterwards.
            it.unsubscribe(subscribedBoundingBoxes.toList())
        }
        subscribedBoundingBoxes.clear()
    }

    /**
     * Unsubscribes all areas and stops listening to data updates.
     */
    fun onHorizonOptionsUnregistered() {
        // Unlike close, the location decoder stays open so the processor can be registered again.
        unsubscribeAll()
        horizonDataAdapters.forEach {
            it.stopListeningToDataUpdate()
        }
    }

    /**
     * Listener for notifications about data updates in the bounding box area.
     */
    internal val dataUpdatedListener = object : DataUpdatedListener {
        override fun onDataUpdated(mapAreas: List<GeoBoundingBox>) {
            notifyDataChanged(mapAreas)
        }
    }

    /**
     * Runs during construction, before subclass properties are set. It must stay below
     * currentSnapshotId, whose initializer has to run first. The first notification carries
     * snapshot ID 1 and no areas.
     */
    init {
        notifyDataChanged(emptyList())
    }

    /**
     * Notifies the horizon provider that data has changed in the given map areas,
     * using a new snapshot ID.
     *
     * @param mapAreas The list of bounding boxes representing the map areas of data change.
     */
    private fun notifyDataChanged(mapAreas: List<GeoBoundingBox>) {
        // Each notification takes a fresh ID: 1, 2, 3, and so on.
        horizonProvider.notifyDataChanged(
            updateSnapshotId(),
            type,
            customDataType,
            mapAreas
        )
    }

    /**
     * Updates the snapshot ID atomically.
     *
     * @return The updated snapshot ID.
     */
    private fun updateSnapshotId(): Long = currentSnapshotId.incrementAndGet()
}
