/*
 * Keeps one engine line per route id, in insertion order, and mirrors add, remove and recolour
 * calls onto a route layer it fetches lazily. Visibility works at two levels: a global switch set
 * by hideRoutes and showRoutes, and a set of routes whose own visible flag was false. Keeping
 * these apart lets showRoutes bring back exactly the routes that were not hidden on their own.
 * update either recolours an existing line or switches the camera to follow-route mode and
 * publishes that change.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.common.PrimitiveId
import com.obsatro.sdk.map.display.route.domain.Route
import com.obsatro.sdk.map.display.route.domain.RouteClient
import com.obsatro.sdk.map.display.route.domain.RouteId
import com.obsatro.sdk.map.display.route.domain.RouteUpdate
import com.obsatro.sdk.maps.display.engine.Coordinate
import com.obsatro.sdk.maps.display.engine.Line
import com.obsatro.sdk.maps.display.engine.Map
import com.obsatro.sdk.maps.display.engine.Primitive

/**
 * Draws routes as engine lines on the route layer. A route that becomes followable asks the
 * engine to follow it with the camera.
 */
internal class DefaultRouteClient(
    private val map: Map,
    private val mapInteractionPublisher: EventPublisher<MapInteraction>,
) : RouteClient {
    /**
     * Fetched on first use, so the map is not asked for the layer until a route call needs it.
     */
    private val layer by lazy { map.getLayer(ROUTE_LAYER) }
    private val lines = linkedMapOf<RouteId, Line>()
    private var routesVisible = true
    /**
     * Ids whose own visible flag was false when added; kept apart from routesVisible so showRoutes
     * leaves these lines hidden.
     */
    private val hiddenRoutes = mutableSetOf<RouteId>()

    override fun add(route: Route): Route {
        val line = Line(route.geometry.map { Coordinate(it.latitude, it.longitude) })
        line.color = route.color
        // Only the first width entry is used; an empty widths list gives a width of 0.0.
        line.setWidth(route.widths.firstOrNull()?.width ?: 0.0)
        line.setOutline(route.color, route.outlineWidth)
        // Example: a visible route added while hideRoutes is in effect gets isVisible false but is
        // not put in hiddenRoutes, so a later showRoutes shows it.
        line.isVisible = route.visible && routesVisible
        if (route.visible) hiddenRoutes.remove(route.id) else hiddenRoutes.add(route.id)
        // Re-adding an existing id replaces its line. put returns the previous line, which is
        // taken off the layer before the new one is added.
        lines.put(route.id, line)?.let(layer::removePrimitive)
        layer.addPrimitive(line)
        return route
    }

    override fun remove(routeId: RouteId) {
        lines.remove(routeId)?.let(layer::removePrimitive)
        hiddenRoutes.remove(routeId)
    }

    override fun removeAll() {
        lines.values.forEach(layer::removePrimitive)
        lines.clear()
        hiddenRoutes.clear()
    }

    override fun update(route: Route, routeUpdate: RouteUpdate) {
        // Updates for ids never added, or already removed, are ignored.
        val line = lines[route.id] ?: return
        routeUpdate.color?.let { line.color = it }
        // Only an explicit true changes the camera; false or null leaves the camera mode as it is.
        if (routeUpdate.followable == true) {
            val mode = com.obsatro.sdk.maps.display.engine.CameraOperatorMode.kFollowRouteDirectionUp
            map.cameraOperatorMode = mode
            mapInteractionPublisher.publish(MapInteraction(mode))
        }
    }

    /**
     * Compares each line's native engine pointer with the picked primitive id in insertion order;
     * linear in the number of routes, and null when none match.
     */
    override fun findRouteId(id: PrimitiveId): RouteId? =
        lines.entries.firstOrNull { Primitive.getCPtr(it.value) == id.value }?.key

    override fun moveToTop(routeId: RouteId) {
        lines[routeId]?.let(layer::moveToTop)
    }

    override fun hideRoutes() {
        routesVisible = false
        lines.values.forEach { it.isVisible = false }
    }

    override fun showRoutes() {
        routesVisible = true
        lines.forEach { (id, line) -> line.isVisible = id !in hiddenRoutes }
    }

    override fun routeLayerNames(): List<String> = listOf(ROUTE_LAYER)

    override fun markerLayerNames(): List<String> = listOf(ROUTE_MARKER_LAYER)

    private companion object {
        const val ROUTE_LAYER = "route"
        const val ROUTE_MARKER_LAYER = "route-marker"
    }
}
