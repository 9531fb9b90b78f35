/*
 * Tracks the routes on the map and owns the layer click and enricher registrations that route
 * interaction depends on. At construction it registers a click handler for every marker and route
 * layer and adds a route feature enricher. It keeps each registration in a composite closeable.
 * Each route is served by the GeoJSON client if it has a GeoJSON source ID, and by the plain route
 * client otherwise. Closing drops the registrations and removes all routes from both clients, once
 * only.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.CompositeAutoCloseable
import com.obsatro.sdk.common.event.EventMessenger
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.camera.CameraOptions
import com.obsatro.sdk.map.display.route.domain.Route
import com.obsatro.sdk.map.display.route.domain.RouteClient
import com.obsatro.sdk.map.display.route.domain.RouteEvent
import com.obsatro.sdk.map.display.route.domain.RouteId
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * All [Route]s are registered to [geoJsonRouteClient] or [routeClient]
 * and managed internally for simplicity.
 * @param routeEnricher [Route]-aware features enricher
 * @param routeClient Client for configuring routes.
 * @param geoJsonRouteClient Client for configuring routes using the GeoJSON source format.
 * @param cameraService Service for controlling the camera.
 * @param renderedFeatureService Service for monitoring rendered features.
 * @param eventPublisher Publisher of map events.
 */
internal class RouteSectionManager(
    routeEnricher: RouteFeatureMapper,
    val routeClient: RouteClient,
    val geoJsonRouteClient: GeoJsonRouteClient,
    val imageService: ImageManager,
    val cameraService: CameraService,
    private val renderedFeatureService: RenderedFeatureService,
    val eventPublisher: EventMessenger<RouteEvent>,
) : AutoCloseable {

    /**
     * Set only at the end of `close`, so if a step before it throws, a later `close` runs all the
     * steps again.
     */
    private var closed: Boolean = false
    /**
     * Collects every registration made in `init` so `close` can undo them together.
     */
    private val closeables = CompositeAutoCloseable()
    /**
     * Backs `routeClientFor`; a route absent from this list has no client.
     */
    val routes = mutableListOf<Route>()
    /**
     * One handler serves every marker and route layer, and it gets this manager as its argument.
     */
    private val routeListener = RouteClickHandler(this)

    init {
        // The sets drop duplicates, so a layer named both by the route client and the GeoJSON
        // client gets only one handler.
        val markerLayers = GeoJsonRouteClient.markerLayers.toSet()
        val routeLayers =
            (routeClient.routeLayerNames() + GeoJsonRouteClient.routeLayers).toSet()

        markerLayers.forEach { markerLayer ->
            closeables.add(
                renderedFeatureService.addLayerHandler(markerLayer, routeListener),
            )
        }

        routeLayers.forEach { routeLayer ->
            closeables.add(renderedFeatureService.addLayerHandler(routeLayer, routeListener))
        }

        closeables.add(renderedFeatureService.addEnricher(routeEnricher))
    }

    /**
     * Gives null for an unknown ID; when IDs repeat, the first match in the list decides which
     * client is returned.
     */
    fun routeClientFor(routeId: RouteId): RouteClient? = routes.firstOrNull {
        it.id == routeId
    }?.let { route ->
        if (route.geoJsonSourceId != null) geoJsonRouteClient else routeClient
    }

    override fun close() {
        // Makes repeated calls do nothing after one that finished.
        if (closed) return
        closeables.close()
        routeClient.removeAll()
        geoJsonRouteClient.removeAll()
        closed = true
    }

    /**
     * Throws `IllegalStateException` once `close` has completed.
     */
    internal fun checkNotClosed() =
        check(closed.not()) { "Instance has been closed." }

    /**
     * Frames the camera on a box built from every point of every route; `zoom` is passed on as the
     * bounds padding, not as a zoom level.
     */
    fun moveCameraToRoutes(routeList: ArrayList<Route>, zoom: Int?) {
        val routeCoordinates = mutableListOf<GeoPoint>()
        routeList.forEach { route ->
            routeCoordinates.addAll(route.geometry)
        }
        val bbox = GeoBoundingBox.fromCoordinates(routeCoordinates)
        val options = CameraOptions(bounds = bbox, boundsPadding = zoom)

        cameraService.animateCamera(options, defaultDuration)
    }

    companion object {
        /**
         * Builds the pin source ID from the route ID value, e.g. "r1" gives "r1_pin".
         */
        fun pinSourceIdFor(routeId: RouteId) = "${routeId.value}_pin"

        /**
         * The camera move to the routes lasts 1.5 seconds.
         */
        private val defaultDuration = 1500.toDuration(DurationUnit.MILLISECONDS)
    }
}
