/*
 * Keeps one tile's hazards in memory, keyed by id with an expiration date, alongside a map from
 * each listener to the bounding boxes and hazard types it watches. putHazard and removeHazard
 * change the store and then call notifyHazardChanged, which tells each listener whose boxes and
 * types match. The callbacks name only boxes and types, and the hazards themselves are read with
 * getHazards. A coroutine launched in the constructor sweeps out expired hazards until the scope
 * or the job is cancelled.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.hazards.common.EncodedHazard
import com.obsatro.sdk.hazards.common.HazardsFailure
import com.obsatro.sdk.hazards.common.HazardsOptions
import com.obsatro.sdk.hazards.common.HazardsUpdateListener
import com.obsatro.sdk.hazards.model.HazardId
import com.obsatro.sdk.hazards.model.HazardLocation
import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives and stores all the hazards that intersect the subscribed bounding boxes.
 * Implements essential functions to maintain hazard updates to pass to the [HazardsUpdateListener].
 */

internal class TileSubscription(
    coroutineScope: CoroutineScope,
) {

    /**
     * unsubscribe removes a listener's entry once its last box is gone; subscribe creates the
     * entry even when given no boxes.
     */
    val listeners = ConcurrentHashMap<HazardsUpdateListener, TileSubscriptionOptions>()
    /**
     * Hazard id to hazard and expiration date; putHazard keeps only the highest version per id.
     */
    val hazards = ConcurrentHashMap<HazardId, Pair<EncodedHazard, Date>>()
    /**
     * Set by getHazards and reset to 0 after every sweep; zero selects the 30-minute wait.
     */
    private var lastUpdateMillis = SystemClockTimeProvider().currentTimeMillis()
    /**
     * When the tile was last subscribed, unsubscribed or read. Unlike lastUpdateMillis it is never
     * reset, so it tells how long the tile has been idle.
     */
    var lastUsedTime = SystemClockTimeProvider().currentTimeMillis()
    var job: Job?

    init {
        // Periodically drops stored hazards whose expiration date has passed
        job = coroutineScope.launch {
            while (true) {
                // Example: after a getHazards call the next sweep runs 500 ms later; with no read
                // since the last sweep it waits 1,800,000 ms. The wait is fixed before delay, so a
                // read during a long wait does not shorten it. The initial value is the
                // construction time, so the first sweep runs after 500 ms.
                var sleepTime = coalesceDuration.inWholeMilliseconds
                if (lastUpdateMillis == 0L) {
                    sleepTime = expirationMillis
                }

                delay(sleepTime)

                val currentDate = SystemClockTimeProvider().currentTimeMillis()
                // Removing during ConcurrentHashMap iteration throws no
                // ConcurrentModificationException; hazards dropped here are not reported to
                // listeners, unlike in removeHazard.
                hazards.forEach { entry ->
                    if (entry.value.second.time < currentDate) {
                        hazards.remove(entry.key)
                        Logger.d(TAG) { "TileSubscription removed expired hazard: ${entry.key}" }
                    }
                }

                lastUpdateMillis = 0
            }
        }
    }

    companion object {
        const val TAG = "@Hazards"
        val coalesceDuration = 500.milliseconds
        val expirationMillis = 30.minutes.inWholeMilliseconds
        /**
         * How long in milliseconds a tile without subscribed bounding boxes is kept after its last use.
         */
        val EXPIRATION_TIMEOUT = expirationMillis
    }

    /**
     * Removes the types from each given box; a box left empty is dropped, then the listener once
     * no boxes remain. An empty types list removes nothing, and lastUsedTime is refreshed even for
     * an unknown listener.
     */
    fun unsubscribe(
        listener: HazardsUpdateListener,
        boundingBoxes: List<GeoBoundingBox>,
        types: List<HazardType>,
    ) {
        lastUsedTime = SystemClockTimeProvider().currentTimeMillis()
        if (!listeners.containsKey(listener)) {
            Logger.w(TAG) {
                "TileSubscription cannot unsubscribe a listener which is not subscribed before."
            }
            return
        }

        boundingBoxes.forEach {
            listeners[listener]!!.boundingBoxes[it]?.removeAll(types.toSet())
            // Also true for a box this listener never subscribed, whose removal then does nothing.
            if (listeners[listener]!!.boundingBoxes[it].isNullOrEmpty()) {
                listeners[listener]!!.boundingBoxes.remove(it)
            }
        }
        if (listeners[listener]!!.boundingBoxes.isEmpty()) {
            listeners.remove(listener)
        }
    }

    /**
     * Boxes already subscribed only gain types; only boxes new to this listener are checked
     * against stored hazards for the immediate callback.
     */
    fun subscribe(
        listener: HazardsUpdateListener,
        boundingBoxes: List<GeoBoundingBox>,
        types: List<HazardType>,
    ) {
        lastUsedTime = SystemClockTimeProvider().currentTimeMillis()
        if (!listeners.containsKey(listener)) {
            listeners[listener] = TileSubscriptionOptions()
        }

        // Register listener to bounding box
        val newBoundingBoxes = mutableListOf<GeoBoundingBox>()
        boundingBoxes.forEach {
            if (!listeners[listener]!!.boundingBoxes.containsKey(it)) {
                listeners[listener]!!.boundingBoxes[it] = HashSet()
                newBoundingBoxes.add(it)
            }
            listeners[listener]!!.boundingBoxes[it]!!.addAll(types)
        }

        // Notify received data right away if intersecting with the bounding box if stored
        var subscribedTypes = mutableSetOf<HazardType>()
        var subscribedBoundingBoxes = mutableSetOf<GeoBoundingBox>()
        // Example: stored hazards of types A and B overlap new box X and the call asks for A; the
        // single callback gets box X and type A. An empty types list matches nothing here.
        hazards.filter { types.contains(it.value.first.hazard.type) }.forEach { hazard ->
            val intersectedBoundingBoxes =
                newBoundingBoxes.filter { hazard.value.first.overlapsWith(it) }
            if (intersectedBoundingBoxes.isNotEmpty()) {
                subscribedTypes.add(hazard.value.first.hazard.type)
                subscribedBoundingBoxes.addAll(intersectedBoundingBoxes)
            }
        }

        if (subscribedBoundingBoxes.isNotEmpty()) {
            listener.onDataUpdated(
                HazardsOptions(
                    subscribedBoundingBoxes.toList(),
                    subscribedTypes.toList(),
                ),
            )
        }
    }

    /**
     * Returns stored hazards overlapping any given box with an accepted type; no boxes gives an
     * empty set. The read sets lastUpdateMillis, so the next sweep comes within 500 ms.
     */
    fun getHazards(
        boundingBoxes: List<GeoBoundingBox>,
        types: List<HazardType>,
    ): HashSet<EncodedHazard> {
        var filterTypes = types
        // Unlike subscribe, an empty types list here means every type.
        if (types.isEmpty()) {
            filterTypes = HazardType.allHazardTypes
        }
        val intersectingHazards = hazards.filter { hazard ->
            boundingBoxes.any {
                hazard.value.first.overlapsWith(it) && filterTypes.contains(hazard.value.first.hazard.type)
            }
        }

        val intersectingEncodedHazards = intersectingHazards.values.map { it.first }

        val result = HashSet(intersectingEncodedHazards)

        lastUpdateMillis = SystemClockTimeProvider().currentTimeMillis()
        lastUsedTime = lastUpdateMillis

        return result
    }

    fun putHazard(encodedHazard: EncodedHazard, expirationDate: Date) {
        val currentDate = SystemClockTimeProvider().currentTimeMillis()

        // Ignore received hazard if outdated
        if (expirationDate.time <= currentDate) {
            Logger.d(TAG) {
                "TileSubscription received hazard data is outdated: ${encodedHazard.hazard.id}"
            }
            return
        }

        // Ignore received hazard if not a newer version compared to the one we already know
        if (hazards.containsKey(encodedHazard.hazard.id)) {
            val storedHazard = hazards[encodedHazard.hazard.id]
            // An equal version is ignored too: with version 3 stored, 3 is dropped and 4 replaces
            // it.
            if (storedHazard!!.first.hazard.version >= encodedHazard.hazard.version) {
                return
            }
        }

        // Area hazards are neither stored nor reported by this method.
        if (encodedHazard.hazard.location is HazardLocation.Area) {
            Logger.d(TAG) {
                "Filtered out area hazard with id: ${encodedHazard.hazard.id}"
            }
            return
        }

        Logger.d(TAG) { "TileSubscription added or updated hazard: ${encodedHazard.hazard.id}" }

        hazards[encodedHazard.hazard.id] = Pair(encodedHazard, expirationDate)

        notifyHazardChanged(encodedHazard)
    }

    /**
     * Unknown ids do nothing; a removed hazard is reported by its own type and location to
     * listeners whose boxes overlap it and whose types include it.
     */
    fun removeHazard(hazardId: HazardId) {
        if (hazards.containsKey(hazardId)) {
            Logger.d(TAG) { "TileSubscription removed hazard: $hazardId" }
            val affectedHazard = hazards[hazardId]
            // The hazard is removed before listeners are notified, so a reload from the callback
            // no longer returns it.
            hazards.remove(hazardId)
            notifyHazardChanged(affectedHazard!!.first)
        }
    }

    /**
     * Each listener gets all its boxes and the union of their types: boxes X{A,B} and Y{B} give
     * types A and B.
     */
    fun notifyFailure(failure: HazardsFailure) {
        Logger.e(TAG) {
            "TileSubscription error ${failure::class.java.simpleName} onFailure: ${failure.message}"
        }
        listeners.forEach {
            val listener = it.key
            val subscriptionOptions = it.value
            val detectedBoundingBoxes = subscriptionOptions.boundingBoxes.keys.toList()
            val detectedTypes =
                subscriptionOptions.boundingBoxes.values.flatten().toSet().toList()
            val options = HazardsOptions(detectedBoundingBoxes, detectedTypes)
            listener.onFailure(options, failure)
        }
    }

    /**
     * Check if the hazardData is intersecting any of the subscribed bounding boxes and with at
     * least one of the types subscribed.
     * If the data changed, notify and pass all affected bounding boxes and the hazard's type to the listener.
     */
    fun notifyHazardChanged(hazard: EncodedHazard) {
        // Each listener gets at most one synchronous call, naming only its matching boxes and just
        // this hazard's type, not the boxes' full type sets.
        listeners.forEach {
            val listener = it.key
            val subscriptionOptions = it.value

            val detectedBoundingBoxes = mutableMapOf<GeoBoundingBox, HashSet<HazardType>>()
            subscriptionOptions.boundingBoxes.forEach { entry ->
                val isIntersectingType =
                    entry.value.contains(hazard.hazard.type)
                val isIntersectingBoundingBox = hazard.overlapsWith(entry.key)
                if (isIntersectingBoundingBox && isIntersectingType) {
                    detectedBoundingBoxes[entry.key] = entry.value
                }
            }

            if (detectedBoundingBoxes.isNotEmpty()) {
                val options = HazardsOptions(
                    detectedBoundingBoxes.keys.toList(),
                    listOf(hazard.hazard.type),
                )
                listener.onDataUpdated(options)
            }
        }
    }
}
