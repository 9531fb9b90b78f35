/*
 * Draws traffic sections of routes as map markers and polylines, keeps them per route, and turns
 * map clicks on them into incident and route click events. Drawing happens in
 * addOrReplaceTrafficIncidentsOnRoutes, which filters, normalizes and sorts each route's traffic
 * sections before adding one marker and one line per section. Replaced or deprecated incident
 * lists stay on the map in a separate holding list until removeDeprecatedTrafficIncidents removes
 * them. Visibility follows either a plain enabled flag (GeoJson style) or the camera zoom and
 * tilt, and the enabled setter, the add path and camera-driven callers all funnel into the same
 * two visibility routines.
 */
package com.obsatro.sdk.map.display.visualization.routing.traffic.application

import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.geojson.feature.Properties
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerClickListener
import com.obsatro.sdk.map.display.polyline.GeoJsonPolylineOptions
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.map.display.polyline.PolylineClickListener
import com.obsatro.sdk.map.display.visualization.routing.RoutingRouteDrawer
import com.obsatro.sdk.map.display.visualization.routing.internal.TrafficSectionPriorityComparator
import com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficIncident
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficIncidentClickedListener
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficVisualization
import com.obsatro.sdk.map.display.visualization.routing.util.endpointsToString
import com.obsatro.sdk.map.display.visualization.routing.util.isTrafficSectionGeometryValid
import com.obsatro.sdk.map.display.visualization.routing.util.magnitudeOfDelayToInt
import com.obsatro.sdk.map.display.visualization.routing.util.magnitudeOfDelayToStr
import com.obsatro.sdk.map.display.visualization.routing.util.markerOptions
import com.obsatro.sdk.map.display.visualization.routing.util.polylineOptions
import com.obsatro.sdk.map.display.visualization.routing.util.simpleCategoryToStr
import com.obsatro.sdk.map.display.visualization.routing.util.simpleCategoryToUpperCaseStr
import com.obsatro.sdk.map.display.visualization.routing.util.updateTrafficIncidentsLine
import com.obsatro.sdk.map.display.visualization.routing.util.updateTrafficIncidentsMarker
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Draws traffic incidents of routes on a [TomTomMap].
 *
 * @param tomtomMap The map to draw traffic incidents on
 * @param routeDrawer The route drawer to which route click events are forwarded
 */
@Suppress("TooManyFunctions")
internal class DefaultTrafficVisualization(
    tomtomMap: TomTomMap,
    private val routeDrawer: RoutingRouteDrawer,
    private val style: RouteTrafficIncidentStyle = RouteTrafficIncidentStyle(),
    private val useGeoJsonStyle: Boolean = false,
) : TrafficVisualization {

    /**
     * Mutable because replaceMap swaps the target map; later marker and polyline additions, camera
     * reads and close all use whichever map is current.
     */
    private var tomTomMap = tomtomMap

    /**
     * Controls the visibility of traffic incidents on the map. The default value is `true`.
     *
     * With the GeoJson style the markers and lines are shown or hidden directly, otherwise
     * their visibility is updated for the current camera zoom and tilt.
     */
    override var trafficIncidentsEnabled: Boolean = true
        set(value) {
            // Setting the same value again returns early, so it neither logs nor walks every
            // incident.
            if (value == field) {
                return
            }
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    "Traffic Incidents Enabled changed to: $value.",
                    null,
                )
            }
            // The field is written before the update because both visibility routines read
            // trafficIncidentsEnabled rather than taking the new value as an argument.
            field = value
            // The GeoJson path only flips isVisible on every marker and line, while the other path
            // recomputes per-incident visibility from the current camera zoom and tilt.
            if (useGeoJsonStyle) {
                updateTrafficIncidentsVisibility()
            } else {
                updateVisibilityOfAllTrafficIncidents(
                    tomTomMap.cameraPosition.zoom,
                    tomTomMap.cameraPosition.tilt,
                )
            }
        }

    /**
     * Read once from the map passed at construction and not refreshed by replaceMap; together with
     * useGeoJsonStyle it decides whether lines are created and updated as GeoJson polylines.
     */
    private val premium = tomtomMap.isPremium

    /**
     * Current incidents per route; only these are searched on clicks, returned by
     * getTrafficIncidents and touched by visibility updates.
     */
    private val routeIncidents = mutableMapOf<RouteId, List<TrafficIncident>>()
    /**
     * Incident lists that are still drawn but no longer current; they are ignored by clicks and
     * visibility updates and are erased only by removeDeprecatedTrafficIncidents or clearAll.
     */
    private val deprecatedIncidents = mutableListOf<List<TrafficIncident>>()

    /**
     * A copy-on-write set lets the click handlers iterate a snapshot, so a listener that adds or
     * removes listeners during a callback does not disturb the ongoing loop, and the set holds
     * each listener once.
     */
    private val trafficIncidentClickedListeners = CopyOnWriteArraySet<TrafficIncidentClickedListener>()

    /**
     * Attach listeners to enable interactivity
     */
    private val markerClickListener = MarkerClickListener {
        // Kept as a field so the identical instance can be unregistered in close.
        onMarkerClicked(it)
    }
    private val polylineClickListener = PolylineClickListener {
        onPolylineClicked(it)
    }

    /**
     * Runs after the two listener properties above are initialized, because Kotlin initializes
     * properties and init blocks in declaration order; moving this block above them would register
     * uninitialized listeners.
     */
    init {
        tomTomMap.addMarkerClickListener(markerClickListener)
        tomTomMap.addPolylineClickListener(polylineClickListener)
    }

    private fun onMarkerClicked(marker: Marker) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "On marker clicked, marker id: ${marker.id}",
                null,
            )
        }
        // Searches every current incident of every route linearly and takes the first marker with
        // a matching id; markers of deprecated incidents never match.
        val incidentClicked: TrafficIncident? = routeIncidents.values.flatten().find { incident ->
            incident.marker.id == marker.id
        }
        // A click on a marker that is not one of the current incidents notifies nobody.
        incidentClicked?.let {
            trafficIncidentClickedListeners.forEach {
                it.onTrafficIncidentClicked(
                    incidentClicked.section,
                    incidentClicked.marker,
                    incidentClicked.line,
                )
            }
        }
    }

    /**
     * Handle traffic changes for [routes] based on the camera [zoomLevel]
     */
    fun addOrReplaceTrafficIncidentsOnRoutes(routes: List<Route>, zoomLevel: Double) {
        // For each route the new incidents are built before the old list is touched, so for a
        // moment both sets are drawn. Example: route A had 3 incidents and now gets 2; the old 3
        // move to deprecatedIncidents, routeIncidents[A] holds the 2, and 5 markers are on the map
        // until removeDeprecatedTrafficIncidents runs.
        routes.forEach { route ->
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    TrafficSection.trafficDelayLogMessage("Adding traffic incidents to Route: ${route.id}", route.sections.trafficSections),
                    null,
                )
            }
            route.sections.trafficSections.forEach {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        it.sectionLocation.endpointsToString(),
                        null,
                    )
                }
            }
            // The passed zoomLevel is only used to build lines in the non-GeoJson, non-premium
            // case; the final visibility update below reads the live camera instead.
            val newIncidents = createTrafficIncidents(route.sections.trafficSections, zoomLevel)
            val onRouteIncidents = routeIncidents[route.id]
            // A route seen for the first time has no previous list, so nothing is deprecated for
            // it.
            onRouteIncidents?.let {
                deprecatedIncidents.add(it)
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        TrafficSection.trafficDelayLogMessage("Deprecated traffic incidents", it.map(TrafficIncident::section)),
                        null,
                    )
                }
            }
            routeIncidents[route.id] = newIncidents
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    TrafficSection.trafficDelayLogMessage("Added traffic incidents to Route ${route.id}", newIncidents.map(TrafficIncident::section)),
                    null,
                )
            }
        }
        // Visibility is refreshed once after all routes are processed, covering both new and kept
        // incidents of every route.
        if (useGeoJsonStyle) {
            updateTrafficIncidentsVisibility()
        } else {
            updateVisibilityOfAllTrafficIncidents(tomTomMap.cameraPosition.zoom, tomTomMap.cameraPosition.tilt)
        }
    }

    /**
     * Add listener invoked when traffic incident is clicked on the map
     * @param listener The listener to notify
     */
    override fun addTrafficIncidentClickedListener(listener: TrafficIncidentClickedListener) {
        // Registration goes through addOrThrow rather than a plain add on the set.
        trafficIncidentClickedListeners.addOrThrow(listener)
    }

    /**
     * Clear all traffic data from the map
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun clearAll() {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                TrafficSection.trafficDelayLogMessage("Clearing all traffic incidents on route", routeIncidents.values.flatten().map(TrafficIncident::section)),
                null,
            )
        }
        // Markers and lines are removed from the map before the map of lists is emptied, since
        // afterwards the references would be lost; deprecated incidents are then removed as well.
        routeIncidents.values.flatten().forEach {
            it.marker.remove()
            it.line.remove()
        }
        routeIncidents.clear()
        removeDeprecatedTrafficIncidents()
    }

    /**
     * Clear traffic data of [alternativeRoutes]
     *
     * @param alternativeRoutes routes to clear data for
     */
    fun clearAlternativeRoutesData(alternativeRoutes: List<Route>) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "Clearing alternative routes: $alternativeRoutes",
                null,
            )
        }
        // Routes without an entry are skipped and the remove below is then a no-op; deprecated
        // lists that came from these routes are left for removeDeprecatedTrafficIncidents.
        alternativeRoutes.forEach {
            routeIncidents[it.id]?.let {
                it.forEach {
                    it.line.remove()
                    it.marker.remove()
                }
            }

            routeIncidents.remove(it.id)
        }
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.INFO,
                TrafficSection.trafficDelayLogMessage("Cleared alternative routes", alternativeRoutes.flatMap { it.sections.trafficSections }),
                null,
            )
        }
    }

    /**
     * Removes the click listeners from the map and clears all traffic data.
     */
    fun close() {
        // Listeners are removed only from the map that is current now.
        tomTomMap.removeMarkerClickListener(markerClickListener)
        tomTomMap.removePolylineClickListener(polylineClickListener)
        clearAll()
    }

    /**
     * Deprecating traffic incidents on route [routeId]. To complete the operation,
     * call [removeDeprecatedTrafficIncidents].
     *
     * @param routeId id of the route to deprecated
     */
    fun deprecateTrafficIncidentsOf(routeId: RouteId) {
        // Does nothing for a route with no current incidents; otherwise the list moves to the
        // holding list and stays drawn, so getTrafficIncidents returns null for that route
        // afterwards.
        routeIncidents[routeId]?.let {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    TrafficSection.trafficDelayLogMessage("Deprecating traffic incidents for Route: $routeId", it.map(TrafficIncident::section)),
                    null,
                )
            }
            deprecatedIncidents.add(it)
            routeIncidents.remove(routeId)
        }
    }

    /**
     * Get list of traffic incidents for [route]. Returns null if route's
     * incidents haven't been calculated yet.
     *
     * @return list of traffic incidents or null
     */
    override fun getTrafficIncidents(route: Route): List<TrafficIncident>? {
        // Null when the route was never added, was cleared or was deprecated; an empty list when
        // it was added but none of its sections survived filtering.
        return routeIncidents[route.id]
    }

    /**
     * Remove all previously deprecated incidents.
     */
    fun removeDeprecatedTrafficIncidents() {
        // Every held list is flattened so each incident's line and marker are removed, then the
        // holding list is emptied, so calling this twice removes nothing the second time.
        deprecatedIncidents.flatten().forEach {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    TrafficSection.trafficDelayLogMessage("Removing deprecated traffic incident", listOf(it.section)),
                    null,
                )
            }
            it.line.remove()
            it.marker.remove()
        }
        deprecatedIncidents.clear()
    }

    /**
     * Remove listener invoked when traffic incident is clicked on the map
     * @param listener The listener to remove
     */
    override fun removeTrafficIncidentClickedListener(listener: TrafficIncidentClickedListener) {
        // Removing a listener that was never added has no effect.
        trafficIncidentClickedListeners.remove(listener)
    }

    /**
     * Change map to [map] to display traffic incidents on.
     */
    fun replaceMap(map: TomTomMap) {
        // Both listeners are added to the new map so clicks there are handled; they are not
        // removed from the previous map here.
        tomTomMap = map
        map.addMarkerClickListener(markerClickListener)
        map.addPolylineClickListener(polylineClickListener)
    }

    private fun onPolylineClicked(polyline: Polyline) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.DEBUG,
                "On polyline clicked, polyline id: ${polyline.id}",
                null,
            )
        }
        // Same lookup as for markers, but by line id; incident listeners are notified before the
        // route click is forwarded.
        val incidentClicked: TrafficIncident? = routeIncidents.values.flatten().find { incident ->
            incident.line.id == polyline.id
        }
        incidentClicked?.let {
            trafficIncidentClickedListeners.forEach {
                it.onTrafficIncidentClicked(
                    incidentClicked.section,
                    incidentClicked.marker,
                    incidentClicked.line,
                )
            }
        }

        var routeClicked: RouteId? = null
        // The labeled return@run leaves both nested loops at the first match, while return@forEach
        // only skips a route whose list is null or empty.
        run {
            routeIncidents.keys.forEach { routeId ->
                val trafficIncidents = routeIncidents[routeId]
                if (trafficIncidents.isNullOrEmpty()) return@forEach
                trafficIncidents.forEach { incident ->
                    if (incident.line.id == polyline.id) {
                        routeClicked = routeId
                        return@run
                    }
                }
            }
        }

        // The route drawer is told about the click only when the polyline belongs to a current
        // incident, so clicks on unrelated polylines are not forwarded from here.
        routeClicked?.let { id ->
            routeDrawer.notifyRouteClicked(id)
        }
    }

    /**
     * Used in GeoJson style, where zoom and tilt are ignored and every current incident is simply
     * shown or hidden by the enabled flag.
     */
    private fun updateTrafficIncidentsVisibility() {
        routeIncidents.values.flatten().forEach {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    TrafficSection.trafficDelayLogMessage("Updating traffic incident visibility to $trafficIncidentsEnabled", listOf(it.section)),
                    null,
                )
            }
            it.marker.isVisible = trafficIncidentsEnabled
            it.line.isVisible = trafficIncidentsEnabled
        }
    }

    /**
     * Update zoom-related properties of all traffic incidents.
     *
     * @param zoomLevel zoom level of the map
     * @param tilt tilt of the map camera
     * @return result of updating the incident markers
     */
    fun updateVisibilityOfAllTrafficIncidents(zoomLevel: Double, tilt: Double): Boolean {
        // Markers and lines of all routes are updated together; only the marker update's result is
        // returned and the line update's result is discarded.
        return routeIncidents.values.flatten().let {
            val result = it.updateTrafficIncidentsMarker(style, zoomLevel, tilt, trafficIncidentsEnabled)
            // The last argument is true exactly when lines were created as GeoJson polylines in
            // createTrafficIncidents, so the update matches how each line was built.
            it.updateTrafficIncidentsLine(style, zoomLevel, trafficIncidentsEnabled, useGeoJsonStyle || premium)
            return result
        }
    }

    /**
     * Turns raw traffic sections into drawn incidents in four steps: filter, drop indefinite
     * magnitudes, sort by priority, then add a marker and a line per section; the returned list
     * holds only sections that were actually drawn.
     */
    private fun createTrafficIncidents(
        incidents: List<TrafficSection>,
        zoomLevel: Double,
    ): List<TrafficIncident> {
        // Jams shorter than the delay threshold are skipped.
        val origValidIncidents = incidents.filter { incident ->
            (
                incident.isTrafficSectionGeometryValid() &&
                    (incident.delay >= delayThreshold || incident.simpleCategory != SimpleCategory.JAM)
                ).also {
                // Both invalid geometry and too-short jams are logged as invalid sections. Example
                // with the one-minute threshold: a JAM of 30 seconds is dropped, a JAM of exactly
                // 1 minute is kept because the check is >=, and a ROAD_CLOSURE with zero delay is
                // kept whatever its delay.
                if (!it) {
                    if (Logger.isLoggable(LogLevel.INFO)) {
                        Logger.__writeln_internal_do_not_use__(
                            TAG,
                            LogLevel.INFO,
                            TrafficSection.trafficDelayLogMessage("Invalid traffic section", listOf(incident)),
                            null,
                        )
                    }
                }
            }
        }

        val validIncidents = origValidIncidents.map { traffic ->
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Traffic section: $traffic",
                    null,
                )
            }
            // A copy is built with a null magnitude for INDEFINITE sections, copying every other
            // field, while road closures keep INDEFINITE. Example: an INDEFINITE JAM reaches the
            // marker and line builders with no magnitude, an INDEFINITE ROAD_CLOSURE keeps it.
            if (traffic.magnitudeOfDelay == MagnitudeOfDelay.INDEFINITE &&
                traffic.simpleCategory != SimpleCategory.ROAD_CLOSURE
            ) {
                // Drop the indefinite magnitude of delay.
                TrafficSection(
                    traffic.sectionLocation,
                    traffic.routeOffset,
                    traffic.length,
                    traffic.simpleCategory,
                    traffic.effectiveSpeed,
                    traffic.delay,
                    null,
                    traffic.tec,
                    traffic.id,
                )
            } else {
                traffic
            }
        }
            .sortedWith<TrafficSection>(Comparator(TrafficSectionPriorityComparator))

        // The sorted order from TrafficSectionPriorityComparator is the order in which markers and
        // lines are added and the order of the returned list.
        val addedIncidents: MutableList<TrafficIncident> = mutableListOf()
        validIncidents.forEach section@{ section ->
            val markerPosition = section.sectionLocation.startPoint ?: run {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.INFO,
                        TrafficSection.trafficDelayLogMessage("Invalid traffic section, missing start point", listOf(section)),
                        null,
                    )
                }
                return@section
            }

            // In GeoJson style the marker carries its data as a JSON properties string. Delay is
            // given in whole minutes, so 90 seconds becomes 1, and effectCode and causeCode become
            // JSON null when the section has no tec; only the first cause is used.
            val marker = if (this.useGeoJsonStyle) {
                tomTomMap.addMarker(
                    GeoJsonMarkerOptions(
                        sourceId = "routingVisualizationTrafficIncidentMarkers",
                        coordinate = markerPosition,
                        properties = Properties(
                            json = JsonObject(
                                mapOf(
                                    "magnitudeOfDelay" to JsonPrimitive(section.magnitudeOfDelayToStr()),
                                    "simpleCategory" to JsonPrimitive(section.simpleCategoryToStr()),
                                    "delay" to JsonPrimitive(section.delay.inWholeMinutes),
                                    "effectCode" to JsonPrimitive(section.tec?.effectCode),
                                    "causeCode" to JsonPrimitive(section.tec?.causes?.firstOrNull()?.mainCauseCode),
                                ),
                            ).toString(),
                        ),
                        tag = VISUALIZATION_TAG,
                    ),
                )
            } else {
                tomTomMap.addMarker(section.markerOptions(style, markerPosition))
            }

            // Lines are GeoJson polylines when either GeoJson style or premium is on; GeoJson
            // style uses its own line source, premium alone uses the route traffic source, and
            // only the remaining case uses the passed zoomLevel.
            val line = if (this.useGeoJsonStyle || this.premium) {
                tomTomMap.addPolyline(
                    GeoJsonPolylineOptions(
                        sourceId = if (this.useGeoJsonStyle) "routingVisualizationTrafficIncidentLines" else "route-traffic - Source",
                        coordinates = section.sectionLocation.geometry,
                        properties = Properties(
                            json = JsonObject(
                                mapOf(
                                    "magnitudeOfDelay" to JsonPrimitive(section.magnitudeOfDelayToStr()),
                                    "effectCode" to JsonPrimitive(section.tec?.effectCode),
                                    "causeCode" to JsonPrimitive(section.tec?.causes?.firstOrNull()?.mainCauseCode),
                                    "delay" to JsonPrimitive(section.delay.inWholeMinutes),
                                    "magnitude" to JsonPrimitive(section.magnitudeOfDelayToInt()),
                                    "category" to JsonPrimitive(section.simpleCategoryToUpperCaseStr()),
                                ),
                            ).toString(),
                        ),
                        tag = VISUALIZATION_TAG,
                    ),
                )
            } else {
                tomTomMap.addPolyline(section.polylineOptions(zoomLevel, style))
            }

            // Each incident binds one line and one marker to its section; the click handlers find
            // incidents through these ids.
            val newIncident = TrafficIncident(line, marker, section)
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.INFO,
                    buildString {
                        append("Traffic incident, marker id: ")
                        append(newIncident.marker.id)
                        append(", polyline id: ")
                        append(newIncident.line.id)
                        append(", trafficSection id: ")
                        append(section.id)
                        append(", offset: ")
                        append(section.routeOffset)
                        append(", magnitudeOfDelay: ")
                        append(section.magnitudeOfDelay)
                        append(".")
                    },
                    null,
                )
            }
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.DEBUG,
                    "Traffic incident, trafficSection: $section}.",
                    null,
                )
            }
            // Only sections that reached this point are added, so the result can be shorter than
            // the input.
            addedIncidents.add(newIncident)
        }
        return addedIncidents
    }

    companion object {
        /**
         * Jams with a delay below this value are filtered out in createTrafficIncidents; other
         * categories ignore it.
         */
        private val delayThreshold = 1.toDuration(DurationUnit.MINUTES)
        /**
         * The class reference itself serves as the log tag for every log call here.
         */
        private val TAG = DefaultTrafficVisualization::class

        // Source of the markers and lines added by this visualization.
        const val VISUALIZATION_TAG = "com.obsatro.sdk.map.display.visualization"
    }
}
