/*
 * Draws routes on the map through GeoJSON. Each added route becomes a polyline in the shared
 * RouteLines source, with optional departure and destination markers and a list of instruction
 * overlays built on demand, all tracked per route in routeStates. add registers the route last,
 * after marking every earlier route as not main when the new one is followable. update rewrites
 * the isMain flag, shows or hides instructions, swaps in new instructions while keeping the one
 * already drawn, and then uses progress to leave one instruction on the map. remove and removeAll
 * take off the map what each route's state recorded.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.collections.binarySearchByOrFirstAfter
import com.obsatro.sdk.geojson.feature.Feature
import com.obsatro.sdk.geojson.toGeoJsonObject
import com.obsatro.sdk.geojson.toGeoJsonProperties
import com.obsatro.sdk.geojson.toGeoJsonRgbColor
import com.obsatro.sdk.geojson.toJsonString
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.geojson.application.GeoJsonService
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId
import com.obsatro.sdk.map.display.marker.GeoJsonMarkerOptions
import com.obsatro.sdk.map.display.polyline.domain.Polyline
import com.obsatro.sdk.map.display.polyline.domain.PolylineId
import com.obsatro.sdk.map.display.route.GeoJsonInstruction
import com.obsatro.sdk.map.display.route.domain.Route
import com.obsatro.sdk.map.display.route.domain.RouteClient
import com.obsatro.sdk.map.display.route.domain.RouteId
import com.obsatro.sdk.map.display.route.domain.RouteUpdate

/**
 * Implementation of [RouteClient] for `GeoJson`.
 */
internal class GeoJsonRouteClient(
    private val geoJsonService: GeoJsonService,
    private val geoJsonMarkerClient: GeoJsonMarkerClient,
    private val geoJsonPolylineClient: GeoJsonPolylineClient,
) : RouteClient {

    /**
     * Both name lists are fixed in the companion object and do not depend on which routes have
     * been added.
     */
    override fun routeLayerNames(): List<String> = routeLayers

    override fun markerLayerNames(): List<String> = markerLayers

    /**
     * Holds per-route bookkeeping: the polyline source, the marker ids and the instruction list,
     * so that update and remove can reach them. An entry exists only from the end of add until
     * remove.
     */
    private val routeStates = mutableMapOf<RouteId, RouteState>()

    override fun add(route: Route): Route {
        // Throws IllegalArgumentException when the route has no GeoJSON source id, before anything
        // is drawn. The polyline below still goes into the shared routeSourceId, not into this id.
        requireNotNull(route.geoJsonSourceId)
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.DEBUG,
                "Adding, " + "route=${route.id.value},followable=${route.followable}, progress=${route.progress}, " + "departureVisible=${route.departureMarkerVisible}, destinationVisible=${route.destinationMarkerVisible}, " + "color=${route.color.toGeoJsonRgbColor()}, instructions count=${route.instructions.size}, " + "areInstructionsVisible=${route.areInstructionsVisible}",
                null,
            )
        }

        //Since we know that main route is always one, so we need to set all other routes as non-main
        if (route.followable) {
            // Runs before this route is put in routeStates, so only earlier routes are marked not
            // main. A non-followable route leaves their flags alone.
            routeStates.keys.forEach { routeId -> updateMainFlag(routeId, false) }
        }

        val routeId = route.id
        val routeState = RouteState(route)

        // The polyline id reuses the route id's value, the same value that updateMainFlag wraps in
        // a GeoJsonFeatureId and remove wraps in a PolylineId. isMain is stored as the string
        // "true" or "false".
        val polyline = Polyline(
            id = PolylineId(route.id.value),
            coordinates = route.geometry,
            geoJsonSourceId = routeSourceId,
            featureProperties = mapOf("isMain" to route.followable.toString()).toGeoJsonProperties(),
        )
        geoJsonPolylineClient.add(polyline)
        // Recorded after the polyline is added; remove deletes the polyline only when this is set.
        routeState.sourceId = routeSourceId

        if (route.departureMarkerVisible) {
            // Uses the explicit departure point when one is given, else the first geometry point.
            // first() throws on an empty list, so a visible departure marker with no departure
            // needs at least one geometry point.
            val marker = GeoJsonMarkerConverter.toMarker(GeoJsonMarkerOptions(
                sourceId = "RouteMarkers",
                coordinate = route.departure ?: route.geometry.first(),
                properties = mapOf("type" to RouteMarkerType.DEPARTURE.toString()).toGeoJsonProperties(),
            ))
            geoJsonMarkerClient.add(marker)
            // remove deletes this marker later by this id.
            routeState.departureMarkerId = marker.id
        }

        if (route.destinationMarkerVisible) {
            // Mirrors the departure case with the last geometry point as the fallback; last()
            // likewise throws on an empty geometry.
            val marker = GeoJsonMarkerConverter.toMarker(GeoJsonMarkerOptions(
                sourceId = "RouteMarkers",
                coordinate = route.destination ?: route.geometry.last(),
                properties = mapOf("type" to RouteMarkerType.DESTINATION.toString()).toGeoJsonProperties(),
            ))
            geoJsonMarkerClient.add(marker)
            routeState.destinationMarkerId = marker.id
        }

        if (route.areInstructionsVisible) {
            // The list is only built and stored here; this class draws an instruction only from
            // the progress branch of update.
            addInstructions(routeState)
        }

        routeStates[routeId] = routeState
        return route
    }

    /**
     * Calling this again is a no-op while a list exists, so the same route is never converted
     * twice. [route] gives the instructions, by default those the route was added with.
     */
    private fun addInstructions(routeState: RouteState, route: Route = routeState.route) {
        // removeInstructions sets the list back to null, which lets a later call rebuild it,
        // possibly from a newer route passed in by update.
        if (routeState.instructions != null) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "Instructions already added for route[${routeState.route.id}]",
                    null,
                )
            }
            return
        }
        val routeGeometry = route.geometry
        val instructions = route.instructions
        val routeOffsets = route.routeOffsets

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.DEBUG,
                "Adding instructions for route[${route.id}], instructions: ${instructions.size}, routeGeometry:${routeGeometry.size}, routeOffsets:${routeOffsets.size}",
                null,
            )
        }

        // Each instruction is converted together with the route geometry and the route offsets;
        // update later matches and searches the result by routeOffset.
        routeState.instructions = with(GeoJsonInstruction) {
            instructions.toGeoJsonInstructions(routeGeoPoints = routeGeometry, routeOffsets = routeOffsets)
        }
    }

    private fun removeInstructions(routeState: RouteState) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.DEBUG,
                "Removing instructions, route[${routeState.route.id}]",
                null,
            )
        }
        val instructions = routeState.instructions
        if (instructions == null) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "Instructions already removed for route[${routeState.route.id}]",
                    null,
                )
            }
            return
        }
        // Every instruction in the list is asked to remove itself, drawn or not, since this loop
        // does not check isAdded.
        instructions.forEach { geoJsonInstruction ->
            geoJsonInstruction.remove(geoJsonPolylineClient, geoJsonMarkerClient)
        }
        // A null list lets addInstructions rebuild it, and makes the progress branch of update do
        // nothing until then.
        routeState.instructions = null
    }

    /**
     * Applies the update in four steps: main flag, instruction visibility, instruction
     * replacement, then progress. Each step is skipped when its field in routeUpdate is null.
     */
    override fun update(route: Route, routeUpdate: RouteUpdate) {
        // This branch runs even for routes not in routeStates; updateMainFlag only logs a warning
        // when the feature is missing.
        routeUpdate.followable?.run {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "Updating, route id=${route.id.value}, followable=${routeUpdate.followable}",
                    null,
                )
            }
            if (routeUpdate.followable == true) {
                val routeId = route.id
                // Marks every known route not main, this one included, then promotes this one;
                // reversing the two lines would leave no route main. Example: with routes A (main)
                // and B, followable=true on B sets A and B to false, then B to true.
                routeStates.keys.forEach { routeId -> updateMainFlag(routeId, false) }
                updateMainFlag(routeId, true)
            } else {
                // followable=false only clears this route's flag; no other route is promoted in
                // its place.
                updateMainFlag(route.id, false)
            }
        } ?: run {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "Skipping update, no supported properties can be updated.",
                    null,
                )
            }
        }

        // When none of the instruction fields is set, nothing is left to do once the main flag
        // step is done.
        if (routeUpdate.areInstructionsVisible == null && routeUpdate.progress == null && routeUpdate.instructions == null) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.INFO,
                    "Skipping instructions update, no supported properties can be updated",
                    null,
                )
            }
            return
        }

        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.DEBUG,
                "Updating instructions for route=${route.id}, " + "areInstructionsVisible=${routeUpdate.areInstructionsVisible}, progress=${routeUpdate.progress}, " + "instructions=${routeUpdate.instructions?.size}",
                null,
            )
        }

        // Update instructions
        val routeId = route.id
        // An unknown route id ends the update here, after the main flag step has already run.
        val routeState = routeStates[routeId] ?: return
        routeUpdate.areInstructionsVisible?.let { visible ->
            if (visible) {
                // Passes the updated route so a rebuilt list uses its instructions. If a list
                // already exists, nothing happens.
                addInstructions(routeState, route)
            } else {
                removeInstructions(routeState)
            }
        }

        var updateInstructions = routeUpdate.instructions
        var actualInstructions: List<GeoJsonInstruction>? = null
        // New instructions are applied only while a list exists. When instructions are hidden they
        // are dropped here, and a later show rebuilds the list from the route given to update.
        if (updateInstructions != null && routeState.instructions != null) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.DEBUG,
                    "Updating geojson instructions" + "route instructions=${routeState.route.instructions}, " + "update instructions=${updateInstructions}\" }",
                    null,
                )
            }
            // Converted against the geometry and offsets of the route stored at add time, not
            // against the route argument.
            actualInstructions = with(GeoJsonInstruction) {
                updateInstructions.toGeoJsonInstructions(
                    routeGeoPoints = routeState.route.geometry,
                    routeOffsets = routeState.route.routeOffsets,
                )
            }
            // Only the first drawn instruction is carried over, because find stops at the first
            // isAdded match.
            val visibleInstruction =
                routeState.instructions?.find { it.isAdded } // instruction that is added to the route
            if (visibleInstruction != null) {
                val hasNewInstructionAdded =
                    actualInstructions.any { it.routeOffset == visibleInstruction.routeOffset }
                // Puts the already drawn object in place of any new instruction at the same
                // routeOffset, so it stays on the map without being drawn again. Example: drawn at
                // 500 with new offsets 300, 500 and 900, the entry at 500 becomes the old object.
                // With new offsets 300 and 900 only, the old one is removed from the map instead.
                actualInstructions = actualInstructions.map {
                    if (it.routeOffset == visibleInstruction.routeOffset) {
                        if (Logger.isLoggable(LogLevel.DEBUG)) {
                            Logger.__writeln_internal_do_not_use__(
                                logClass,
                                LogLevel.DEBUG,
                                "Keeping current next instruction $visibleInstruction",
                                null,
                            )
                        }
                        visibleInstruction
                    } else {
                        it
                    }
                }
                if (!hasNewInstructionAdded) { // the visible instruction has no counterpart in the new instructions
                    visibleInstruction.remove(geoJsonPolylineClient, geoJsonMarkerClient)
                }
            }
            // From here on, the stored list holds the new instructions.
            routeState.instructions = actualInstructions
        }
        // Progress takes effect only when a list exists after the steps above, that is, while
        // instructions are visible.
        routeUpdate.progress?.let { progress ->
            val instructions = actualInstructions ?: routeState.instructions

            if (instructions != null) {
                // The search compares progress with each instruction's routeOffset and may return
                // null. With null, every instruction is removed and none is drawn.
                val nextInstruction = instructions.binarySearchByOrFirstAfter(
                    key = progress,
                    selector = { it.routeOffset },
                )

                // Removes the instructions from the map that are not the current one. This is not
                // necessarily required but the benefit of this approach is that we make sure that
                // the current instruction is the only one displayed in the map.
                instructions.filter { it != nextInstruction }
                    .forEach { it.remove(geoJsonPolylineClient, geoJsonMarkerClient) }

                // Add the current instruction to the map
                nextInstruction?.add(geoJsonPolylineClient, geoJsonMarkerClient)
            }
        }
    }

    override fun hideRoutes() {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.WARN,
                "hideRoutes is not yet implemented for geojson route",
                null,
            )
        }
    }

    override fun showRoutes() {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.WARN,
                "showRoutes is not yet implemented for geojson route",
                null,
            )
        }
    }

    override fun remove(id: RouteId) {
        // Unknown ids are ignored. For a known route, its instructions, both markers and its
        // polyline are taken off the map before the entry is dropped.
        routeStates[id]?.let {
            removeInstructions(it)
            it.departureMarkerId?.let { markerId ->
                geoJsonMarkerClient.remove(markerId)
            }
            it.destinationMarkerId?.let { markerId ->
                geoJsonMarkerClient.remove(markerId)
            }
            // The removal request carries the same PolylineId and source as the polyline added in
            // add, with empty coordinates.
            it.sourceId?.let { sourceId ->
                geoJsonPolylineClient.remove(
                    Polyline(
                        id = PolylineId(it.route.id.value),
                        coordinates = emptyList(),
                        geoJsonSourceId = sourceId,
                    ),
                )
            }
        }
        routeStates.remove(id)
    }

    override fun removeAll() {
        // The keys are copied first because remove changes routeStates; iterating the live key set
        // while removing from it would throw ConcurrentModificationException.
        routeStates.keys.toList().forEach(::remove)
        routeStates.clear()
    }

    override fun findRouteId(id: PrimitiveId): RouteId? {
        // Scans linearly, matching a PrimitiveId built from the route id's inner value, and
        // returns the first match or null.
        return routeStates.entries.firstOrNull { PrimitiveId(it.value.route.id.value.value) == id }?.key
    }

    override fun moveToTop(id: RouteId) {
        if (Logger.isLoggable(LogLevel.WARN)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.WARN,
                "moveToTop is not yet implemented for geojson route",
                null,
            )
        }
    }

    /**
     * Reads this route's feature from the shared RouteLines source, copies it with
     * RoadPropertyV2JsonModel(isMain) as its properties, and writes it back under the same feature
     * id.
     */
    private fun updateMainFlag(routeId: RouteId, isMain: Boolean) {
        val geoJsonSource = geoJsonService.getSource(routeSourceId)
        val geoJsonFeatureId = GeoJsonFeatureId(routeId.value)
        val content = geoJsonSource.getFeatureContent(geoJsonFeatureId)
        // The as? cast yields null for content that is not a Feature, which is handled the same
        // way as a missing feature.
        val featureObject = content?.toGeoJsonObject() as? Feature

        if (featureObject == null) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.WARN,
                    "Feature not found for route id=$routeId",
                    null,
                )
            }
            return
        }
        val updatedFeature = featureObject
            .copyWithProperties(RoadPropertyV2JsonModel(isMain))
        val geoJsonFeatureContent = GeoJsonFeatureContent(updatedFeature.toJsonString())
        geoJsonSource.updateFeatures(
            id = geoJsonFeatureId,
            featureContent = geoJsonFeatureContent,
        )
    }

    companion object {
        /**
         * A single source shared by every route polyline, which is why updateMainFlag can look up
         * any route here by its id.
         */
        private val routeSourceId = GeoJsonSourceId("RouteLines")
        val routeLayers = listOf(
            "Route - Alternative route",
            "Route - Main route",
        )
        val markerLayers = listOf(
            "Route - Route markers",
        )
        private val logClass = GeoJsonRouteClient::class
    }
}
