/*
 * Holds the safety locations known for one tile, together with each listener's interest, stored as
 * a map from bounding box to the set of location types wanted there. subscribe and unsubscribe
 * maintain that map. addLocation and removeLocation change the store and call back every listener
 * that has a box overlapping the location and includes its type. subscribe also reports stored
 * locations that fall in newly added boxes. findLocations answers queries and refreshes
 * lastUpdateMillis, and notifyFailure passes a failure to every listener along with its whole
 * subscription.
 */
package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.safetylocations.common.EncodedSafetyLocation
import com.obsatro.sdk.safetylocations.common.SafetyLocationsFailure
import com.obsatro.sdk.safetylocations.common.SafetyLocationsOptions
import com.obsatro.sdk.safetylocations.common.SafetyLocationsUpdateListener
import com.obsatro.sdk.safetylocations.model.SafetyLocationId
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TileSubscription {
    /**
     * Keyed by location id, so each id has at most one encoded location, which is replaced when a
     * different one arrives.
     */
    val locations = ConcurrentHashMap<SafetyLocationId, EncodedSafetyLocation>()
    val listeners =
        ConcurrentHashMap<SafetyLocationsUpdateListener, BoundingBoxSubscriptions>()
    /**
     * Set at construction and refreshed by every findLocations call.
     */
    var lastUpdateMillis = SystemClockTimeProvider().currentTimeMillis()

    /**
     * Only the location and listener maps are compared, so lastUpdateMillis does not affect
     * equality or the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TileSubscription) return false

        if (locations != other.locations) return false
        if (listeners != other.listeners) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locations.hashCode()
        result = 31 * result + listeners.hashCode()
        return result
    }

    override fun toString(): String {
        return "TileSubscription(data=$locations, listeners=$listeners)"
    }

    fun subscribe(listener: SafetyLocationsUpdateListener, boundingBoxes: List<GeoBoundingBox>, types: List<SafetyLocationType>) {
        // A listener's first subscription creates its empty box map.
        if (!listeners.containsKey(listener)) {
            listeners[listener] = BoundingBoxSubscriptions()
        }
        val newBoundingBoxes: MutableList<GeoBoundingBox> = mutableListOf()
        boundingBoxes.forEach {
            // Only boxes not yet present count as new; existing boxes just merge the types. E.g.
            // with A holding {X}, subscribe([A, B], [Y]) gives A {X, Y} and B {Y}, and only B is
            // checked for existing locations.
            if (!listeners[listener]!!.boundingBoxes.containsKey(it)) {
                listeners[listener]!!.boundingBoxes.put(it, HashSet())
                newBoundingBoxes.add(it)
            }
            listeners[listener]!!.boundingBoxes[it]!!.addAll(types)
        }

        // Check whether the user should be notified if there are existing locations in his new subscriptions.
        val locationTypes = mutableSetOf<SafetyLocationType>()
        val boundingBoxes = mutableSetOf<GeoBoundingBox>()
        // Stored locations are filtered by the requested types only; an empty types list matches
        // nothing here.
        locations.entries.filter { types.contains(it.value.safetyLocation.type) }.associate { it.toPair() }.forEach { entry: Map.Entry<SafetyLocationId, EncodedSafetyLocation> ->
            entry.value.let { location ->
                val boxes = newBoundingBoxes.mapNotNull { if (location.overlapsWith(it)) it else null }
                // A location that overlaps at least one new box adds its type and all the new
                // boxes it overlaps.
                if (boxes.isNotEmpty()) {
                    locationTypes.add(location.safetyLocation.type)
                    boundingBoxes.addAll(boxes)
                }
            }
        }

        // At most one aggregated callback is sent, and none when nothing matched.
        if (boundingBoxes.isNotEmpty()) {
            listener.onDataUpdated(
                SafetyLocationsOptions(
                    boundingBoxes.toList(),
                    locationTypes.toList(),
                ),
            )
        }
    }

    fun unsubscribe(listener: SafetyLocationsUpdateListener, boundingBoxes: List<GeoBoundingBox>, types: List<SafetyLocationType>) {
        // An unknown listener only logs a warning and changes nothing.
        if (!listeners.containsKey(listener)) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    "@SafetyLocations",
                    LogLevel.WARN,
                    "cannot unsubscribe a listener which is not subscribed before.",
                    null,
                )
            }
            return
        }

        boundingBoxes.forEach { boundingBox: GeoBoundingBox ->
            val supportedTypes = listeners[listener]!!.boundingBoxes[boundingBox]
            if (supportedTypes != null) {
                // Boxes the listener never subscribed are skipped, and a box is dropped once it
                // has no types left.
                supportedTypes.removeAll(types.toSet())
                if (supportedTypes.isEmpty()) {
                    listeners[listener]!!.boundingBoxes.remove(boundingBox)
                }
            }
        }

        // Once no boxes remain, the listener is removed entirely, so a later unsubscribe only logs
        // the warning.
        if (listeners[listener]!!.boundingBoxes.isEmpty()) {
            listeners.remove(listener)
        }
    }

    fun findLocations(boundingBoxes: List<GeoBoundingBox>, types: List<SafetyLocationType>): HashSet<EncodedSafetyLocation> {
        // Unlike subscribe, an empty types list here means all types.
        val finalTypes = types.ifEmpty { SafetyLocationType.allSafetyLocationTypes }
        val result: MutableMap<SafetyLocationId, EncodedSafetyLocation> = mutableMapOf()
        locations.forEach { entry ->
            val location = entry.value
            // A location qualifies if it overlaps any requested box and its type is allowed;
            // collecting by id keeps one entry per location.
            if (boundingBoxes.any { location.overlapsWith(it) } &&
                finalTypes.contains(location.safetyLocation.type)
            ) {
                result[entry.key] = location
            }
        }
        val enumerable = HashSet(result.values)
        // Every query refreshes the timestamp, even one that returns an empty set.
        lastUpdateMillis = SystemClockTimeProvider().currentTimeMillis()

        return enumerable
    }

    fun addLocation(safetyLocation: EncodedSafetyLocation) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                "@SafetyLocations",
                LogLevel.DEBUG,
                "onReceived safetylocation, id: ${safetyLocation.safetyLocation.id}, openLR: ${safetyLocation.openLocationReference}",
                null,
            )
        }
        val id = safetyLocation.safetyLocation.id
        // Re-delivering a location equal to the stored one is ignored with no notification; a new
        // or changed location is stored and notified.
        if (locations.containsKey(id)) {
            val storedLocation = locations[id]!!
            if (storedLocation == safetyLocation) {
                return
            }
        }
        locations[id] = safetyLocation
        notifyLocationUpdated(safetyLocation)
    }

    fun removeLocation(id: SafetyLocationId) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__("@SafetyLocations", LogLevel.DEBUG, "onRemoved: $id", null)
        }
        if (locations.containsKey(id)) {
            val storedLocation = locations[id]!!
            // Listeners are notified before removal with the stored location, so they get the
            // boxes it occupied; an unknown id does nothing.
            notifyLocationUpdated(storedLocation)
            locations.remove(id)
        }
    }

    fun notifyFailure(failure: SafetyLocationsFailure) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__("@SafetyLocations", LogLevel.WARN, "onFailure: ${failure.message}", null)
        }

        // Each listener receives all its boxes and the union of their types, with duplicates
        // removed through toSet.
        this.listeners.forEach {
            it.key.onFailure(
                SafetyLocationsOptions(
                    it.value.boundingBoxes.keys.toList(),
                    it.value.boundingBoxes.values.flatten().toSet().toList(),
                ),
                failure,
            )
        }
    }

    private fun notifyLocationUpdated(location: EncodedSafetyLocation) {
        this.listeners.forEach { entry: Map.Entry<SafetyLocationsUpdateListener, BoundingBoxSubscriptions> ->
            val boundingBoxesSubscription = entry.value.boundingBoxes.filter {
                location.overlapsWith(it.key) && it.value.contains(location.safetyLocation.type)
            }
            if (boundingBoxesSubscription.isNotEmpty()) {
                entry.key.onDataUpdated(
                    SafetyLocationsOptions(
                        boundingBoxesSubscription.keys.toList(),
                        listOf(location.safetyLocation.type),
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * 30 minutes is 1,800,000 milliseconds.
         */
        val EXPIRY_MILLIS = 30.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }
}
