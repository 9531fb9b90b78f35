/*
 * Keeps, for each subscribed bounding box, the route's map-matched traffic events whose path lies
 * in or crosses that box, and records which boxes changed. Callers first subscribe boxes, then
 * call update with the current route. Update detects a new route by its last-update time, extracts
 * the events, and then either rebuilds each box's list or only swaps events whose map references
 * changed. The changed boxes wait until notifyDataChanged hands them to the listener and clears
 * them, so update must come before notifyDataChanged.
 */
package com.obsatro.sdk.navigation.horizon.dataproviders.traffic

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoLineSegment
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.navigation.horizon.traffic.telemetry.HorizonTrafficUpdateTimestampMilliseconds
import com.obsatro.sdk.navigation.routeprojection.ProjectedRoute
import com.obsatro.sdk.routing.route.Route

/**
 * This class is responsible for updating and storing provided traffic events which are intersected with the route.
 */
class RouteTrafficProvider {

    /**
     * Boxes changed by the latest update and not yet notified; each update replaces this list
     * rather than adding to it.
     */
    private var updatedBoundingBoxes = listOf<GeoBoundingBox>()
    /**
     * Keys are exactly the subscribed boxes, because both cache passes walk only the existing
     * keys; an empty list means subscribed but holding no events.
     */
    private val trafficEventsCache = mutableMapOf<GeoBoundingBox, List<MapMatchedRouteTrafficEvent>>()

    private val routeTrafficExtractor = RouteTrafficExtractor()
    private var isRouteUpdated = false
    /**
     * Zero until a route with a last-update time is seen; a differing route timestamp marks the
     * route as new.
     */
    private var lastRouteUpdateTimestampMilliseconds = 0L

    private var dataChangedListener: RouteTrafficChangedListener? = null

    /**
     * Checks first for any path point inside the box, then for any consecutive segment crossing
     * it. For example, a two-point path with one point on each side of the box is caught only by
     * the segment test. A single-point path forms no segment, and an empty path returns false.
     */
    private fun trafficEventIntersectedWithBoundingBox(
        trafficEvent: MapMatchedRouteTrafficEvent,
        boundingBox: GeoBoundingBox,
    ): Boolean {
        if (trafficEvent.trafficEvent.path.isNotEmpty()) {
            trafficEvent.trafficEvent.path.forEach { point ->
                if (boundingBox.contains(point)) {
                    return true
                }
            }
        }
        trafficEvent.trafficEvent.path.windowed(size = 2).forEach { (first, second) ->
            if (boundingBox.intersectsWith(GeoLineSegment(first, second))) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true even when the same events are rebuilt unchanged; only a box that stays empty
     * reports no change, while one that goes from events to none reports a change.
     */
    private fun replaceCache(
        mapMatchedTraffics: List<MapMatchedRouteTrafficEvent>,
        boundingBox: GeoBoundingBox,
    ): Boolean {
        // Changed when the box held events before or holds events now.
        var updated = !trafficEventsCache[boundingBox].isNullOrEmpty()
        val intersectedTrafficEvents = mapMatchedTraffics.filter { trafficEvent ->
            trafficEventIntersectedWithBoundingBox(trafficEvent, boundingBox)
        }
        if (intersectedTrafficEvents.isNotEmpty()) {
            updated = true
        }
        trafficEventsCache[boundingBox] = intersectedTrafficEvents
        return updated
    }

    /**
     * Only events already cached can be replaced: a new event is logged as a warning and not
     * added, and cached events missing from the input stay cached.
     */
    private fun updateCache(
        mapMatchedTraffics: List<MapMatchedRouteTrafficEvent>,
        boundingBox: GeoBoundingBox,
    ): Boolean {
        var updated = false
        val cachedTrafficEvents = trafficEventsCache[boundingBox].orEmpty().toMutableList()
        val intersectedTrafficEvents = mapMatchedTraffics.filter { trafficEvent ->
            trafficEventIntersectedWithBoundingBox(trafficEvent, boundingBox)
        }
        // A box that was empty takes the whole intersecting set, as on a first fill.
        if (cachedTrafficEvents.isEmpty() && intersectedTrafficEvents.isNotEmpty()) {
            Logger.i(TAG) {
                "MapMatched route is longer and traffic now intersects with the $boundingBox, update traffic cache."
            }
            trafficEventsCache[boundingBox] = intersectedTrafficEvents
            return true
        }
        // Events are matched by equality of their trafficEvent, so a match whose map references
        // differ replaces the cached entry at the same index.
        intersectedTrafficEvents.forEach { newTraffic ->
            val eventIndex = cachedTrafficEvents.indexOfFirst { cachedTraffic ->
                cachedTraffic.trafficEvent == newTraffic.trafficEvent
            }
            if (eventIndex != -1) {
                val mapReferences = newTraffic.mapReferences
                val cachedMapReferences = cachedTrafficEvents[eventIndex].mapReferences
                val mapReferencesUpdated = mapMatchedTrafficChanged(
                    newUnifiedMapReferences = mapReferences,
                    cachedUnifiedMapReferences = cachedMapReferences,
                )
                if (mapReferencesUpdated) {
                    Logger.i(TAG) {
                        "MapMatched traffic has changed in $boundingBox, update traffic cache."
                    }
                    cachedTrafficEvents[eventIndex] = newTraffic
                    updated = true
                }
            } else {
                Logger.w(TAG) { "Unexpected traffic change detected when there is no route update." }
            }
        }
        trafficEventsCache[boundingBox] = cachedTrafficEvents
        return updated
    }

    /**
     * Compares feature references by count and containment. Cached [A,B] against new [B,A] is
     * unchanged, and against new [A,C] is changed. Cached [A,B] against new [A,A] is unchanged,
     * since the counts match and A is contained.
     */
    private fun mapMatchedTrafficChanged(
        newUnifiedMapReferences: UnifiedMapReferences,
        cachedUnifiedMapReferences: UnifiedMapReferences,
    ): Boolean {
        val referenceSet = newUnifiedMapReferences.references.map {
            it.featureReference
        }
        val cachedReferenceSet = cachedUnifiedMapReferences.references.map {
            it.featureReference
        }
        return cachedReferenceSet.size != referenceSet.size ||
            !cachedReferenceSet.containsAll(referenceSet)
    }

    private fun updateTrafficCache(mapMatchedTraffics: List<MapMatchedRouteTrafficEvent>): List<GeoBoundingBox> {
        // A set, so each changed box is reported once.
        val updatedBoundingBox = mutableSetOf<GeoBoundingBox>()
        if (isRouteUpdated) {
            Logger.i(TAG) { "Route has been updated, replace all traffic events, total number: ${mapMatchedTraffics.size}." }
            val eventContainer = mapMatchedTraffics.map { mapMatchedTraffic -> mapMatchedTraffic.trafficEvent }
            eventContainer.forEach { trafficEvent ->
                Logger.i(TAG) {
                    "Traffic event: id: ${trafficEvent.id}, category: ${trafficEvent.category}, " +
                        "delay: ${trafficEvent.delay}, length: ${trafficEvent.length}"
                }
            }

            trafficEventsCache.keys.forEach {
                val hasChanged = replaceCache(mapMatchedTraffics, it)
                if (hasChanged) {
                    updatedBoundingBox.add(it)
                }
            }
        } else {
            trafficEventsCache.keys.forEach {
                val hasChanged = updateCache(mapMatchedTraffics, it)
                if (hasChanged) {
                    updatedBoundingBox.add(it)
                }
            }
        }
        return updatedBoundingBox.toList()
    }

    private fun resetRouteUpdateState() {
        isRouteUpdated = false
    }

    fun update(route: Route?, projectedRoute: ProjectedRoute?) {
        // Cleared on every call, so the full rebuild runs only on the call that sees a new
        // timestamp. A null route or a missing timestamp takes the incremental path.
        resetRouteUpdateState()
        route?.modificationHistory?.lastUpdate?.timeWithZone?.timeInMillis?.let { updateTs ->
            if (updateTs != lastRouteUpdateTimestampMilliseconds) {
                Logger.i(TAG) {
                    "Route has been updated. " +
                        "Update time is changed from $lastRouteUpdateTimestampMilliseconds to $updateTs. " +
                        "Route creation time is: ${route.modificationHistory.creation.timeWithZone.timeInMillis}"
                }
                Logger.i(TAG) { "The route has ${route.sections.trafficSections.size} traffic sections." }
                route.sections.trafficSections.forEach {
                    Logger.i(TAG) { it.toString() }
                }
                isRouteUpdated = true
                lastRouteUpdateTimestampMilliseconds = updateTs
                // Also publishes the timestamp to the shared horizon traffic telemetry holder.
                HorizonTrafficUpdateTimestampMilliseconds.lastRouteTrafficUpdate = updateTs
            }
        }
        val mapMatchedTraffics = routeTrafficExtractor.extract(route, projectedRoute)
        updatedBoundingBoxes = updateTrafficCache(mapMatchedTraffics)
    }

    fun notifyDataChanged() {
        if (updatedBoundingBoxes.isNotEmpty()) {
            // Passes a copy, then clears the list, so a second call without an update sends
            // nothing.
            dataChangedListener?.onDataChanged(updatedBoundingBoxes.toList())
            updatedBoundingBoxes = listOf()
        }
    }

    fun getMapMatchedTrafficEvent(boundingBox: GeoBoundingBox): MapMatchedRouteTrafficEventsResult {
        // The map version is always zero here. Duplicate events are dropped, and an unsubscribed
        // box yields an empty list.
        return MapMatchedRouteTrafficEventsResult(
            GlobalMapVersionId(0uL),
            trafficEventsCache[boundingBox].orEmpty().distinct(),
        )
    }

    fun subscribe(boundingBoxes: List<GeoBoundingBox>) {
        boundingBoxes.forEach {
            // Subscribing a box again keeps its cached events.
            trafficEventsCache.putIfAbsent(it, listOf())
        }
    }

    fun unsubscribe(boundingBoxes: List<GeoBoundingBox>) {
        // Removing a key drops that box's events; a resubscribed box starts empty until the next
        // update fills it.
        trafficEventsCache.keys.removeAll(boundingBoxes.toSet())
    }

    fun setDataChangedListener(listener: RouteTrafficChangedListener?) {
        dataChangedListener = listener
    }

    private companion object {
        const val TAG = "@Horizon-route-traffic"
    }
}
