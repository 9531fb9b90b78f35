/*
 * Caches map-matched traffic events for each subscribed bounding box and serves them as horizon
 * data snapshots. The listeners registered in init only raise atomic flags. A background coroutine
 * wakes every updateDelay, refetches every cached box when a flag was raised, swaps in the sets
 * that differ and reports those boxes to dataUpdatedListener. subscribe fills the cache,
 * unsubscribe empties it and provide merges it. close unregisters the listeners and cancels the
 * polling, after which subscribe, unsubscribe and provide throw IllegalStateException.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.traffic

import com.obsatro.quantity.Distance
import com.obsatro.sdk.datamanagement.datastore.StoreAccessProvider
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.mapreferences.unified.UnifiedPathSegment
import com.obsatro.sdk.navigation.horizon.dataadapter.DataType
import com.obsatro.sdk.navigation.horizon.dataadapter.DataUpdatedListener
import com.obsatro.sdk.navigation.horizon.dataadapter.GeoMapReferences
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataAdapter
import com.obsatro.sdk.navigation.horizon.dataadapter.HorizonDataSnapshot
import com.obsatro.sdk.navigation.horizon.dataadapter.LocationDecoderWithPrefetching
import com.obsatro.sdk.navigation.horizon.dataadapter.ResolvedDataObject
import com.obsatro.sdk.navigation.horizon.dataadapter.TrafficEventDataObject
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.traffic.TrafficChangedListener
import com.obsatro.sdk.traffic.TrafficStatusChangedListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class TrafficDataAdapter(
    private val traffic: Traffic,
    private val dataStore: StoreAccessProvider,
) : HorizonDataAdapter {

    /**
     * Set only by close; subscribe, unsubscribe and provide check it before touching the cache.
     */
    var closed = false

    private val scope = CoroutineScope(Dispatchers.Default + CoroutineName("TrafficDataAdapter"))

    /**
     * Read from the polling coroutine; while it is null, detected changes still update the cache
     * but nobody is told.
     */
    var dataUpdatedListener: DataUpdatedListener? = null

    /**
     * Cleared with compareAndSet on each tick, so any number of change events between two ticks
     * collapse into a single refetch.
     */
    val trafficChanged = AtomicBoolean(false)

    val trafficStatusChanged = AtomicBoolean(false)

    /**
     * A key being present is what marks a box as subscribed; the value is the last fetched event
     * set for that box.
     */
    private val trafficCache = ConcurrentHashMap<GeoBoundingBox, Set<ResolvedDataObject>>()

    private val trafficChangedListener = TrafficChangedListener {
        Logger.v(TAG) { "Traffic changed" }
        trafficChanged.set(true)
    }

    private val trafficStatusChangedListener = TrafficStatusChangedListener {
        Logger.v(TAG) { "Traffic status changed $it" }
        trafficStatusChanged.set(true)
    }

    init {
        Logger.v(TAG) { "TrafficDataAdapter created" }
        traffic.addTrafficChangedListener(trafficChangedListener)
        traffic.addTrafficStatusChangedListener(trafficStatusChangedListener)
        // Runs on Dispatchers.Default until close cancels the scope. If both flags are set in one
        // tick, the second pass usually reports nothing because the first pass already refreshed
        // the cache.
        scope.launch {
            while (isActive) {
                // Waiting comes first, so the earliest change check happens one updateDelay after
                // construction.
                delay(updateDelay.inWholeMilliseconds)

                // Trigger call back in case there are any changes
                if (trafficChanged.compareAndSet(true, false)) {
                    val changedBoxes = collectChangedBoxes()
                    if (changedBoxes.isNotEmpty()) {
                        dataUpdatedListener?.onDataUpdated(changedBoxes)
                    }
                }
                if (trafficStatusChanged.compareAndSet(true, false)) {
                    val changedBoxes = collectChangedBoxes()
                    if (changedBoxes.isNotEmpty()) {
                        dataUpdatedListener?.onDataUpdated(changedBoxes)
                    }
                }
            }
        }
    }

    /**
     * Refetches every subscribed box and returns only the boxes whose events differ from the
     * cache. A box counts as unchanged only if the sizes match and each new event has an existing
     * event with equal type, id, category, delay, effect code, references and times. Example:
     * cached 2 events, fetched 3 gives changed at once; cached 2, fetched 2 with one delay
     * differing also gives changed.
     */
    fun collectChangedBoxes(): List<GeoBoundingBox> {
        val currentBoxes = trafficCache.keys.toList() // Snapshot of the keys, as the cache is updated below

        // Use mapNotNull to collect changed boxes
        return currentBoxes.mapNotNull { currentBox ->

            // Fetch the current set of traffic events
            val newTrafficEvents = fetchTrafficEvents(currentBox)
            val existingTrafficEvents = trafficCache[currentBox] ?: emptySet()

            // Compare newTrafficEvents with existingTrafficEvents and return the box if it changed
            if (newTrafficEvents.size != existingTrafficEvents.size ||
                !newTrafficEvents.all { newEvent ->
                    existingTrafficEvents.any { existingEvent ->
                        if (newEvent.dataObject !is TrafficEventDataObject ||
                            existingEvent.dataObject !is TrafficEventDataObject
                        ) {
                            // Entries that are not traffic event objects never match, so any such
                            // entry makes its box count as changed.
                            return@any false
                        }
                        val newDataObject = newEvent.dataObject as TrafficEventDataObject
                        val existingDataObject = existingEvent.dataObject as TrafficEventDataObject
                        if (newDataObject.dataType != existingDataObject.dataType) {
                            return@any false
                        }
                        val newMatchedEvent = newDataObject.mapMatchedTrafficEvent
                        val existingMatchedEvent = existingDataObject.mapMatchedTrafficEvent
                        val newTrafficEvent = newMatchedEvent.trafficEvent
                        val existingTrafficEvent = existingMatchedEvent.trafficEvent
                        newTrafficEvent.id == existingTrafficEvent.id &&
                        newTrafficEvent.category == existingTrafficEvent.category &&
                        newTrafficEvent.delay == existingTrafficEvent.delay &&
                        newTrafficEvent.effectCode == existingTrafficEvent.effectCode &&
                        newMatchedEvent.mapReferences == existingMatchedEvent.mapReferences &&
                        newMatchedEvent.stopTime == existingMatchedEvent.stopTime &&
                        newMatchedEvent.startTime == existingMatchedEvent.startTime &&
                        newMatchedEvent.turnSpecificReferences == existingMatchedEvent.turnSpecificReferences &&
                        newMatchedEvent.turnSpecificMainJamId == existingMatchedEvent.turnSpecificMainJamId
                    }
                }) {
                // The cache is replaced before the box is reported, so the next tick compares
                // against this fetch.
                // replace only writes to a box that is still subscribed.
                trafficCache.replace(currentBox, newTrafficEvents)?.let { currentBox } // Return the changed box
            } else {
                // mapNotNull drops these, so unchanged boxes are neither rewritten nor reported.
                null // Return null if the box didn't change
            }
        }
    }

    /**
     * Queries the traffic client for one box and converts each event into a linear resolved
     * object. A failed result yields an empty set. The LinkedHashSet keeps fetch order and drops
     * entries that are equal.
     */
    private fun fetchTrafficEvents(boundingBox: GeoBoundingBox) = LinkedHashSet<ResolvedDataObject>().apply {
        traffic.getMapMatchedTrafficEvents(
            listOf(boundingBox),
            dataStore
        ).takeIf { it.isSuccess() }?.value()?.trafficEvents?.forEach { event ->
            check(event.mapReferences.isNotEmpty()) { "Traffic event map reference is empty" }
            // check throws IllegalStateException for an event without references, and the cast
            // below throws if the first reference is not a UnifiedPathSegment.
            val dataObject = TrafficEventDataObject(event, DataType.Traffic)

            // Convert the first path segment into unified map references
            val unifiedPathSegment = event.mapReferences[0] as UnifiedPathSegment
            // Only the first path segment is converted; any further references of the event are
            // not part of the geometry.
            val globalMap = unifiedPathSegment.versionId
            // The tail offset goes on the first arc and the head offset on the last, with zero
            // elsewhere. With arcs A, B, C this gives A(tail, 0), B(0, 0), C(0, head). A single
            // arc carries both offsets.
            val unifiedMapReferences = UnifiedMapReferences(
                globalMap,
                unifiedPathSegment.arcs.mapIndexed { index, unifiedArc ->
                    UnifiedMapReference(
                        unifiedArc.featureReference,
                        unifiedArc.length,
                        if (index == 0) unifiedPathSegment.tailOffset else Distance.ZERO,
                        if (index == unifiedPathSegment.arcs.lastIndex) unifiedPathSegment.headOffset else Distance.ZERO,
                        Distance.ZERO,
                    )
                }
            )
            val geoMapReferences = GeoMapReferences.Linear(unifiedMapReferences)

            val resolvedDataObject = ResolvedDataObject(
                dataObject,
                geoMapReferences
            )
            add(resolvedDataObject)
        }
    }

    override val type: DataType
        get() = DataType.Traffic

    /**
     * The early return makes repeated calls harmless; the flag is set only after the listeners are
     * removed and the scope is cancelled.
     */
    override fun close() {
        if (closed) return
        Logger.v(TAG) { "Closing TrafficDataAdapter" }
        traffic.removeTrafficChangedListener(trafficChangedListener)
        traffic.removeTrafficStatusChangedListener(trafficStatusChangedListener)
        scope.cancel()
        closed = true
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    override fun listenToDataUpdate(listener: DataUpdatedListener) {
        dataUpdatedListener = listener
    }

    override fun stopListeningToDataUpdate() {
        dataUpdatedListener = null
    }

    override fun update(positioningData: LocationDecoderWithPrefetching?) {
        // Update traffic is no-op as its based on client library change events
    }

    /**
     * Boxes that are already cached are skipped, so subscribing twice does not refetch. While
     * traffic data is unavailable an empty set is cached. A later status change then refetches the
     * box, and a nonempty result differs in size, so the box gets reported.
     */
    override fun subscribe(boundingBoxes: List<GeoBoundingBox>) {
        check(!closed) { "Instance has been closed." }
        boundingBoxes.forEach { geoBoundingBox ->
            if (trafficCache.containsKey(geoBoundingBox)) return@forEach

            val set = if (traffic.trafficStatus.trafficDataAvailable) {
                fetchTrafficEvents(geoBoundingBox)
            } else {
                Logger.v(TAG) { "Traffic data is not available" }
                emptySet()
            }
            trafficCache[geoBoundingBox] = set
            Logger.v(TAG) { "Get data from traffic client for bounding box $geoBoundingBox." }
        }
    }

    /**
     * Removing the key stops the polling from refreshing the box, and provide then returns nothing
     * for it.
     */
    override fun unsubscribe(boundingBoxes: List<GeoBoundingBox>) {
        check(!closed) { "Instance has been closed." }
        boundingBoxes.forEach {
            if (trafficCache.containsKey(it)) {
                trafficCache.remove(it)
            }
        }
    }

    /**
     * Boxes that are not subscribed add nothing, and distinct removes events that are cached under
     * several overlapping boxes.
     */
    override fun provide(boundingBoxes: List<GeoBoundingBox>): HorizonDataSnapshot {
        check(!closed) { "Instance has been closed." }
        return HorizonDataSnapshot(
            objects = boundingBoxes.map { geoBoundingBox ->
                trafficCache[geoBoundingBox] ?: emptyList()
            }.flatten().distinct()
        )
    }

    /**
     * Only the overload without a decoder is served; this one always throws.
     */
    override fun provide(
        boundingBoxes: List<GeoBoundingBox>,
        locationDecoder: LocationDecoderWithPrefetching,
    ): HorizonDataSnapshot = throw UnsupportedOperationException("This method is not supported in TrafficDataAdapter")

    override fun toString(): String = "TrafficDataAdapter@${hashCode()}"

    companion object {
        /**
         * The polling period. The listener can be called at most twice per period, once for each
         * flag.
         */
        val updateDelay = 500.milliseconds

        private const val TAG = "@Traffic"
    }
}
