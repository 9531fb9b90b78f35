package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.featuretoggle.DistinctAlternativesOnDemandFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerClickListener
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.map.display.route.Route
import com.obsatro.sdk.map.display.route.RouteClickListener
import com.obsatro.sdk.map.display.visualization.common.featuretoggle.executeIfFeatureIsEnabled
import com.obsatro.sdk.map.display.visualization.routing.util.getDepartureMarkerGeoJsonOptions
import com.obsatro.sdk.map.display.visualization.routing.util.getDepartureMarkerOptions
import com.obsatro.sdk.map.display.visualization.routing.util.getDestinationMarkerGeoJsonOptions
import com.obsatro.sdk.map.display.visualization.routing.util.getDestinationMarkerImg
import com.obsatro.sdk.map.display.visualization.routing.util.getDestinationMarkerOptions
import com.obsatro.sdk.map.display.visualization.routing.util.getGeojsonMarkerOption
import com.obsatro.sdk.map.display.visualization.routing.util.getMarkerOptions
import com.obsatro.sdk.map.display.visualization.routing.util.isRouteStopReachable
import com.obsatro.sdk.map.display.visualization.routing.util.updateGeojsonProperties
import com.obsatro.sdk.map.display.visualization.routing.util.geoJsonRouteOptions
import com.obsatro.sdk.map.display.visualization.routing.util.routeOptions
import com.obsatro.sdk.map.display.visualization.routing.util.getDestinationConnectionLineOptions
import com.obsatro.sdk.map.display.visualization.routing.util.getEtaMarkerOptions
import com.obsatro.sdk.routing.route.RouteId
import java.util.concurrent.CopyOnWriteArraySet

/**
 * RoutingRouteDrawer class is responsible for drawing routes and route stops on a map,
 * according to given [style].
 *
 * @param tomtomMap DrawRoute component is bound to the TomTomMap instance, visualizes route,
 * origin, destination, route stops (supporting point/waypoints) and destination connection line.
 * @param style The default style for routes, route stops and the destination connection line.
 * @param useGeoJsonStyle Whether to use GeoJSON styles for route primitives or not. Defaults to false.
 * @param useGeoJsonRouteStyle Whether to use GeoJSON route styles or not. Defaults to false.
 */
internal class RoutingRouteDrawer(
    public var tomtomMap: TomTomMap,
    public val style: RouteStyle,
    private val useGeoJsonStyle: Boolean = false,
    private val useGeoJsonRouteStyle: Boolean = false,
) {

    /**
     * The departure stop and marker of the active route, or null when not shown or after clear.
     */
    public var departure: RouteStop? = null

    /**
     * The destination stop and marker of the active route. Its isReachable flag is kept in step
     * with the marker image by updateDestinationMarker.
     */
    public var destination: RouteStop? = null

    /**
     * Property to control the visibility of destination markers:
     *   - false - no additional info added to the destination marker
     *   - true - destination marker contains additional flag to show if the destination is reachable at given moment or not.
     */
    public var isReachableDistanceVisible: Boolean = false

    /**
     * The line from the last navigable coordinate to the destination place. It is replaced by
     * addOrReplaceRoute and removed by every removeRoutes call.
     */
    public var destinationConnectionLine: Polyline? = null

    /** Registered route clicked listeners. */
    public val routeClickedListeners: CopyOnWriteArraySet<RouteClickedListener> =
        CopyOnWriteArraySet<RouteClickedListener>()

    /**
     * Adds a RouteClickedListener object to the internal listeners collection.
     * If there is no RouteClickedListener object in the internal list, it will be added.
     */
    public fun addRouteClickedListener(listener: RouteClickedListener) {
        routeClickedListeners.addOrThrow(listener)
    }

    /**
     * Removes a RouteClickedListener object from the internal listeners list.
     * listener The listener to be removed.
     */
    public fun removeRouteClickedListener(listener: RouteClickedListener) {
        routeClickedListeners.remove(listener)
    }

    /** Registered route stop clicked listeners. */
    public val routeStopMarkerClickedListeners: CopyOnWriteArraySet<RouteStopClickedListener> =
        CopyOnWriteArraySet<RouteStopClickedListener>()

    /**
     * Adds a RouteStopClickedListener object to the internal listeners collection.
     * If there is no RouteStopClickedListener object in the internal list, it will be added.
     */
    public fun addRouteStopClickedListener(listener: RouteStopClickedListener) {
        routeStopMarkerClickedListeners.addOrThrow(listener)
    }

    /**
     * Removes a RouteStopClickedListener object from the internal listeners list.
     * listener The listener to be removed.
     */
    public fun removeRouteStopClickedListener(listener: RouteStopClickedListener) {
        routeStopMarkerClickedListeners.remove(listener)
    }

    /**
     * Currently drawn routes keyed by routing route id, at most one holder per id.
     */
    @SuppressWarnings("MemberVisibilityCanBePrivate")
    public val routesHolderMap: MutableMap<RouteId, RoutesHolder> = mutableMapOf()

    /**
     * Holders taken out of routesHolderMap whose primitives and ETA markers are still on the map.
     */
    @SuppressWarnings("MemberVisibilityCanBePrivate")
    public val deprecatedRoutes: MutableList<RoutesHolder> = mutableListOf()

    /**
     * Waypoint stops drawn by addWaypoints, deduplicated by routeStop equality.
     */
    @SuppressWarnings("MemberVisibilityCanBePrivate")
    public val waypoints: MutableList<RouteStop> = mutableListOf()

    private val routeClickListener = RouteClickListener(this::onRoutePrimitiveClicked)
    private val routeStopMarkerClickListener = MarkerClickListener(this::onRouteStopMarkerClicked)
    internal val etaMarkerClickListener = MarkerClickListener(this::onEtaMarkerClicked)

    /**
     * close removes the same three listeners. The ETA listener is added and removed only while the
     * feature toggle is enabled.
     */
    init {
        tomtomMap.addRouteClickListener(routeClickListener)
        tomtomMap.addMarkerClickListener(routeStopMarkerClickListener)
        executeIfFeatureIsEnabled(
            feature = DistinctAlternativesOnDemandFeature,
            block = { tomtomMap.addMarkerClickListener(etaMarkerClickListener) }
        )
    }

    /** Writes [message] with this drawer's tag when [level] is enabled. */
    private inline fun log(level: LogLevel, message: () -> String) {
        // The message lambda runs only when the level is loggable, so costly strings such as full
        // options are not built otherwise.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(TAG, level, message(), null)
        }
    }

    private fun onRoutePrimitiveClicked(routePrimitive: Route) {
        // The clicked primitive is matched by id against current routes only. Clicks on deprecated
        // routes reach no listener.
        val route = routesHolderMap.values.firstOrNull { it.routePrimitive.id == routePrimitive.id }
        route?.let {
            routeClickedListeners.forEach { listener ->
                listener.onRouteClicked(it.routingRoute, it.routePrimitive)
            }
        }
    }

    /**
     * Stops are searched in order departure, waypoints, destination, and the first marker id match
     * wins. The list is rebuilt on each click, so it reflects the current stops.
     */
    private fun onRouteStopMarkerClicked(marker: Marker) {
        val routeStops = mutableListOf<RouteStop>()
        departure?.let { routeStops.add(it) }
        routeStops.addAll(waypoints)
        destination?.let { routeStops.add(it) }

        val routeStop = routeStops.firstOrNull { it.marker.id == marker.id }
        routeStop?.let {
            routeStopMarkerClickedListeners.forEach { listener ->
                listener.onRouteStopClicked(
                    routeStop = it.routeStop,
                    marker = marker
                )
            }
        }
    }

    private fun onEtaMarkerClicked(marker: Marker) {
        val route = routesHolderMap.values.firstOrNull {
            // Holders without an ETA marker never match.
            val markerId = it.etaMarker?.id ?: return@firstOrNull false
            return@firstOrNull markerId == marker.id
        }
        route?.let {
            routeClickedListeners.forEach { listener ->
                listener.onRouteClicked(it.routingRoute, it.routePrimitive)
            }
        }
    }

    /**
     * Add or replace a route on the map.
     *
     * @param routingRoute Represents the route to be drawn.
     * @param isActive Whether the route is active or not; the active route also gets departure and destination
     * markers and the destination connection line.
     * @param referenceActive The active route of the last itinerary information , is used to update eta.
     */
    public fun addOrReplaceRoute(
        routingRoute: com.obsatro.sdk.routing.route.Route,
        isActive: Boolean,
        referenceActive: com.obsatro.sdk.routing.route.Route? = null,
    ) {
        log(LogLevel.INFO) { "Adding or replacing route: ${routingRoute.id}, isActive=$isActive" }

        // GeoJSON route options are used only when both flags are set. useGeoJsonStyle alone still
        // draws the route from style but switches markers and the connection line to GeoJSON.
        val routePrimitive = if (useGeoJsonStyle && useGeoJsonRouteStyle) {
            tomtomMap.addRoute(routingRoute.geoJsonRouteOptions())
        } else {
            val reachableOffset = routingRoute.summary.reachableOffset
            val options = routingRoute.routeOptions(style, routingRoute.destination, reachableOffset)
            log(LogLevel.INFO) { "Drawing route: ${routingRoute.id}, geometry: ${options.geometry.size}." }
            log(LogLevel.DEBUG) { "Drawing route: ${routingRoute.id}, options: $options." }
            tomtomMap.addRoute(options)
        }
        log(LogLevel.INFO) { "Added displayed route: ${routePrimitive.id} for routing route: ${routingRoute.id}." }

        // For main route, take care of special markers and lines
        if (isActive) {
            val destination = routingRoute.destination
            // With no navigable coordinates, or when the last one equals the place coordinate, no
            // new line is drawn and any existing connection line is left as it is.
            val lastNavigableCoordinate = destination.navigableCoordinates.lastOrNull()
            val preferredDestinationPlace = destination.place.coordinate

            if (lastNavigableCoordinate != null) {
                // The old line is removed before the new one is added, so at most one connection
                // line is tracked.
                if (lastNavigableCoordinate != preferredDestinationPlace) {
                    destinationConnectionLine?.let {
                        log(LogLevel.INFO) {
                            "Removing previous destination connection line: ${it.id} before adding the new one."
                        }
                        it.remove()
                    }

                    // This branch depends only on useGeoJsonStyle, not on useGeoJsonRouteStyle.
                    destinationConnectionLine = if (useGeoJsonStyle) {
                        tomtomMap.addPolyline(
                            getDestinationConnectionLineOptions(
                                lastNavigableCoordinate,
                                preferredDestinationPlace
                            )
                        )
                    } else {
                        tomtomMap.addPolyline(
                            getDestinationConnectionLineOptions(
                                style.destinationConnectionLineStyle,
                                lastNavigableCoordinate,
                                preferredDestinationPlace
                            )
                        )
                    }
                    log(LogLevel.INFO) { "Added destination connection line: ${destinationConnectionLine?.id} to route ID: ${routingRoute.id}." }
                }
            }

            val departureStopData = routingRoute.origin
            log(LogLevel.INFO) { "Adding departure marker" }
            // When neither condition holds, any earlier departure marker is kept unchanged.
            if (style.isDepartureMarkerVisible || useGeoJsonStyle) {
                departure?.remove()
                departure = null

                departure = RouteStop(
                    routeStop = departureStopData,
                    marker = if (useGeoJsonStyle) {
                        tomtomMap.addMarker(
                            getDepartureMarkerGeoJsonOptions(
                                departure = departureStopData,
                            )
                        )
                    } else {
                        tomtomMap.addMarker(getDepartureMarkerOptions(style, departureStopData))
                    },
                    isReachable = true
                )
            }

            val destinationStopData = routingRoute.destination
            val reachableOffset = routingRoute.summary.reachableOffset

            if (style.isDestinationMarkerVisible || useGeoJsonStyle) {
                this.destination?.remove()
                this.destination = null

                log(LogLevel.DEBUG) { "Adding destination marker" }

                this.destination = RouteStop(
                    routeStop = destinationStopData,
                    marker = if (useGeoJsonStyle) {
                        tomtomMap.addMarker(
                            getDestinationMarkerGeoJsonOptions(
                                destination = destinationStopData,
                                isReachableDistanceVisible = isReachableDistanceVisible,
                                reachableOffset = reachableOffset,
                            )
                        )
                    } else {
                        tomtomMap.addMarker(
                            getDestinationMarkerOptions(
                                style = style,
                                destination = destinationStopData,
                                isReachableDistanceVisible = isReachableDistanceVisible,
                                reachableOffset = reachableOffset
                            )
                        )
                    },
                    isReachable = isRouteStopReachable(
                        destinationStopData,
                        reachableOffset,
                        isReachableDistanceVisible
                    )
                )
            }
        }

        // If this id is already drawn, its old holder moves to the deprecated list and its
        // referenceActive carries over to the new holder. The old primitive and ETA marker stay on
        // the map next to the new ones until removeDeprecatedRoutes is called.
        val previousReferenceActive = routesHolderMap[routingRoute.id]?.let { holder ->
            deprecateRoute(holder.routingRoute)
            holder.referenceActive
        }

        // Only alternative routes get an ETA marker, and only when the feature toggle is on and a
        // reference active route is given. The active route never gets one here.
        val routeHolder: RoutesHolder = if (!isActive && FeatureToggleController.isEnabled(
                DistinctAlternativesOnDemandFeature
            ) && referenceActive != null
        ) {
            log(LogLevel.INFO) { "Adding ETA marker for alternative route with id: ${routingRoute.id}" }
            // The ETA marker is computed from the carried-over reference route when there is one,
            // otherwise from the route being added. The passed referenceActive is used only as the
            // comparison base and is not stored in the holder.
            val route = previousReferenceActive ?: routingRoute
            val etaMarker = tomtomMap.addMarker(route.getEtaMarkerOptions(style, referenceActive))
            RoutesHolder(
                routePrimitive = routePrimitive,
                routingRoute = routingRoute,
                etaMarker = etaMarker,
                referenceActive = previousReferenceActive
            )
        } else {
            RoutesHolder(
                routePrimitive = routePrimitive,
                routingRoute = routingRoute,
                etaMarker = null,
                referenceActive = previousReferenceActive
            )
        }

        routesHolderMap[routingRoute.id] = routeHolder
    }

    /**
     * Add route stop waypoints to the map for the given route.
     * @param routeId is Route identifier.
     */
    public fun addWaypoints(routeId: RouteId) {
        if (style.areWaypointsVisible || useGeoJsonStyle) {
            log(LogLevel.INFO) { "Adding waypoints for route: $routeId" }
            routesHolderMap[routeId]?.let { routesHolder ->
                val routingRoute = routesHolder.routingRoute
                // Waypoints already drawn (equal routeStop) are skipped, so calling this twice
                // adds no duplicate markers. Existing waypoint markers are never removed here.
                // Only routes currently in routesHolderMap are looked up, not deprecated ones.
                val newWaypoints = routingRoute.waypoints
                    .filter { newWaypoint ->
                        waypoints.none {
                            it.routeStop == newWaypoint
                        }
                    }
                newWaypoints.forEach { waypoint ->
                    val isStopReachable = isRouteStopReachable(
                        destination = waypoint,
                        reachableOffset = routingRoute.summary.reachableOffset,
                        isReachableDistanceVisible = isReachableDistanceVisible
                    )
                    val routeStop = RouteStop(
                        routeStop = waypoint,
                        marker = if (useGeoJsonStyle) {
                            tomtomMap.addMarker(
                                waypoint.getGeojsonMarkerOption(
                                    isReachable = isStopReachable
                                )
                            )
                        } else {
                            tomtomMap.addMarker(
                                waypoint.getMarkerOptions(
                                    style,
                                    isReachable = isStopReachable
                                )
                            )
                        },
                        isReachable = isStopReachable
                    )
                    waypoints.add(routeStop)
                }
            }
        }
    }

    /**
     * Remove all plugin objects such as routes, waypoints, lines and markers from the map.
     */
    public fun clear() {
        // This order matters. removeRoutes gets a copied list built by map, because it removes
        // entries from routesHolderMap while going through it. Going through
        // routesHolderMap.values directly would change the map while iterating it.
        removeWaypoints()
        removeDeprecatedRoutes()
        removeRoutes(routesHolderMap.values.map { it.routingRoute })
        destination?.remove()
        destination = null
        departure?.remove()
        departure = null
    }

    /**
     * Removes the route drawer from the map, removing routes, route stops (waypoints) markers, departure stop marker, destination stop marker and line.
     */
    public fun close() {
        tomtomMap.removeRouteClickListener(routeClickListener)
        tomtomMap.removeMarkerClickListener(routeStopMarkerClickListener)
        executeIfFeatureIsEnabled(
            feature = DistinctAlternativesOnDemandFeature,
            block = { tomtomMap.removeMarkerClickListener(etaMarkerClickListener) }
        )
        // clear runs after the listeners are detached, so removals go through the map currently
        // held in tomtomMap.
        clear()
    }

    /**
     * Mark current displayed route as deprecated. It will be removed when [removeDeprecatedRoutes] will be called.
     *
     * @param route Route reference to deprecate.
     */
    public fun deprecateRoute(route: com.obsatro.sdk.routing.route.Route) {
        log(LogLevel.DEBUG) { "Deprecating route: ${route.id}" }
        // An id that is not drawn is ignored. The deprecated route stays visible until
        // removeDeprecatedRoutes.
        routesHolderMap[route.id]?.let { routesHolder ->
            deprecatedRoutes.add(routesHolder)
            routesHolderMap.remove(route.id)
        }
    }

    /**
     * Notify all route clicked listeners about click on the given [routeId].
     *
     * @param routeId The Id of the route that was clicked.
     */
    public fun notifyRouteClicked(routeId: RouteId) {
        routesHolderMap[routeId]?.let {
            routeClickedListeners.forEach { listener ->
                listener.onRouteClicked(it.routingRoute, it.routePrimitive)
            }
        }
    }

    /**
     * Remove all routes that were previously marked as deprecated.
     */
    public fun removeDeprecatedRoutes() {
        log(LogLevel.INFO) { "Removing deprecated routes: ${deprecatedRoutes.map { it.routePrimitive.id }}" }

        // Both the route primitive and its ETA marker, if any, are removed before the list is
        // emptied.
        deprecatedRoutes.forEach {
            it.routePrimitive.remove()
            it.etaMarker?.remove()
        }
        deprecatedRoutes.clear()
    }

    /**
     * Remove provided [routes] from the map.
     *
     * @param routes List of [com.obsatro.sdk.routing.route.Route] references to remove.
     */
    public fun removeRoutes(routes: List<com.obsatro.sdk.routing.route.Route>) {
        log(LogLevel.INFO) { "Removing routes: ${routes.map { it.id }}" }

        // The connection line is removed on every call, whatever routes are passed, even an empty
        // list.
        destinationConnectionLine?.let {
            log(LogLevel.INFO) { "Removing destination connection line: ${it.id}" }
            it.remove()
        }
        destinationConnectionLine = null

        // Removed by Id
        routes.forEach { routingRoute ->
            log(LogLevel.INFO) { "Removing route: ${routingRoute.id}" }
            // The holder is matched by equality of the whole routing route and then removed by id.
            // A route passed here must equal the object last stored for that id, for example after
            // updateRoutingRoute.
            routesHolderMap.values.firstOrNull { it.routingRoute == routingRoute }
                ?.let {
                    routesHolderMap.remove(routingRoute.id)
                    it.routePrimitive.remove()
                    it.etaMarker?.remove()
                }
        }
    }

    /**
     * Remove all route stops (waypoints) markers from the map.
     */
    public fun removeWaypoints() {
        log(LogLevel.INFO) { "Removing waypoints: ${waypoints.map { it.routeStop.id }}" }

        // Each marker is removed before the list is emptied, so no marker is left untracked.
        waypoints.forEach {
            it.remove()
        }
        waypoints.clear()
    }

    /**
     * Replace currently used [TomTomMap] with provided one.
     *
     * @param tomtomMap The new [TomTomMap] reference to replace.
     */
    public fun replaceMap(tomtomMap: TomTomMap) {
        // Listeners are attached to the new map before it becomes current. Routes and markers
        // already drawn are not moved or redrawn by this call.
        tomtomMap.addRouteClickListener(routeClickListener)
        tomtomMap.addMarkerClickListener(routeStopMarkerClickListener)
        executeIfFeatureIsEnabled(
            feature = DistinctAlternativesOnDemandFeature,
            block = { tomtomMap.addMarkerClickListener(etaMarkerClickListener) }
        )
        this.tomtomMap = tomtomMap
    }

    /**
     * Update destination marker in case of changed [routeDestination] data.
     *
     * @param routeDestination Actual destination stop of current route that should be reflected on map.
     * @param reachableOffset Actual value of reachable offset of current route that should be reflected on map.
     */
    public fun updateDestinationMarker(
        routeDestination: com.obsatro.sdk.routing.route.RouteStop,
        reachableOffset: Distance?,
    ) {
        // Runs only when the style shows the destination marker; unlike addOrReplaceRoute,
        // useGeoJsonStyle alone does not enable it.
        if (style.isDestinationMarkerVisible) {
            log(LogLevel.INFO) { "Updating destination marker" }
            destination?.let { stop ->
                stop.routeStop = routeDestination

                val isReachable = isRouteStopReachable(
                    destination = routeDestination,
                    reachableOffset = reachableOffset,
                    isReachableDistanceVisible = isReachableDistanceVisible
                )

                // The marker image is rebuilt only when reachability flips, while routeStop is
                // replaced on every call. Because the two values differ, negating stop.isReachable
                // sets it to isReachable.
                if (isReachable != stop.isReachable) {
                    stop.isReachable = !stop.isReachable
                    if (useGeoJsonStyle) {
                        stop.updateGeojsonProperties(
                            isReachable = stop.isReachable,
                            isDestination = true
                        )
                    } else {
                        stop.marker.setPinImage(
                            getDestinationMarkerImg(
                                style = style,
                                destination = stop.routeStop,
                                isReachableDistanceVisible = isReachableDistanceVisible,
                                reachableOffset = reachableOffset
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Update eta markers of visible alternative routes.
     *
     * @param newActiveId unique id of new active route.
     */
    public fun updateEtaMarkers(newActiveId: RouteId) {
        // Every ETA marker is removed first, including the new active route's own. The others are
        // redrawn against the new active route's reference, or against that route itself if it has
        // none. An unknown id changes nothing.
        routesHolderMap[newActiveId]?.let { updatedRouteHolder ->
            routesHolderMap.values.forEach { routeHolder ->
                routeHolder.etaMarker?.remove()
                // The new active route is skipped, so it is left without a visible ETA marker.
                if (routeHolder.routingRoute.id == newActiveId) return@forEach
                routeHolder.etaMarker = tomtomMap.addMarker(
                    (routeHolder.referenceActive ?: routeHolder.routingRoute).getEtaMarkerOptions(
                        style = style,
                        referenceActive = updatedRouteHolder.referenceActive ?: updatedRouteHolder.routingRoute
                    )
                )
            }
        }
    }

    /**
     * Update instructions for given route if there are new guidance instructions provided.
     *
     * @param route Represents the route for which instructions update is applied.
     * @param routeUpdatedReason Represents the reason for which route was updated.
     */
    public fun updateInstructions(
        route: com.obsatro.sdk.routing.route.Route,
        routeUpdatedReason: RoutingRouteUpdatedReason,
    ) {
        log(LogLevel.INFO) { "Updating instructions for route: ${route.id}." }
        when (routeUpdatedReason) {
            is RoutingRouteUpdatedReason.Guidance -> {
                log(LogLevel.DEBUG) { "Updating instructions with guidance for route: ${route.id} with instructions ${routeUpdatedReason.instructions}" }
                // Only Guidance reasons change the drawn route. An id that is not drawn is
                // ignored.
                routesHolderMap[route.id]?.routePrimitive?.instructions = (
                    routeUpdatedReason.instructions
                )
            }
            else -> log(LogLevel.DEBUG) { "Skipping instruction update reason: $routeUpdatedReason" }
        }
    }

    /**
     * Updates route progress for route with [routeId] to [distanceAlongRoute].
     *
     * @param routeId The unique Id of a route.
     * @param distanceAlongRoute The distance along the route to which the route progress is set.
     */
    public fun updateRouteProgress(routeId: RouteId, distanceAlongRoute: Distance) {
        // An id that is not drawn is ignored.
        routesHolderMap[routeId]?.routePrimitive?.progress = distanceAlongRoute
    }

    /**
     * Updates routing route with given [route].
     *
     * @param route The new reference to route with current [com.obsatro.sdk.routing.route.Route.id].
     */
    @Suppress("NestedBlockDepth")
    public fun updateRoutingRoute(route: com.obsatro.sdk.routing.route.Route) {
        log(LogLevel.DEBUG) { "Updating routing route data: ${route.id}" }
        // Only the stored routing route changes. The drawn primitive and its markers are not
        // redrawn.
        routesHolderMap[route.id]?.let { routesHolder ->
            routesHolder.routingRoute = route
        }
    }

    public companion object {
        /**
         * Tag passed to every log line written by this drawer.
         */
        private val TAG = RoutingRouteDrawer::class
    }
}
