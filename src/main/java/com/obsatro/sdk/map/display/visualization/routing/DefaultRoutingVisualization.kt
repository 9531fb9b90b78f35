/*
 * Shows routing results on a map by driving a route drawer, traffic incident and vehicle
 * restriction layers, and a camera controller from three pieces of state: the last displayed plan,
 * a reference route and a selected route. Changes to the display follow the same order each time.
 * Routes that leave the display are first marked deprecated along with their incidents and
 * restrictions. Kept and new routes are then added or replaced, and anything still deprecated is
 * removed at the end. Whenever the selection, reachability or instruction flags change, active and
 * alternative routes are restyled through updateActiveRouteStyle. Members that call checkNotClosed
 * throw IllegalStateException after close.
 */
package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.quantity.Distance
import com.obsatro.sdk.featuretoggle.DistinctAlternativesOnDemandFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.annotation.ExperimentalReachabilityApi
import com.obsatro.sdk.map.display.visualization.routing.camera.CameraChangedListener
import com.obsatro.sdk.map.display.visualization.routing.camera.DefaultCameraController
import com.obsatro.sdk.map.display.visualization.routing.camera.MapCameraMode
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.DeviceOrientation
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficVisualization
import com.obsatro.sdk.map.display.visualization.routing.traffic.application.DefaultTrafficVisualization
import com.obsatro.sdk.map.display.visualization.routing.vehiclerestriction.VehicleRestrictionVisualization
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import kotlin.reflect.KClass

/**
 * Default implementation of [RoutingVisualization].
 *
 * @param map Map where to show routes.
 * @param trafficVisualization Default implementation of [TrafficVisualization] interface.
 * @param routeDrawer Class responsible for drawing routes and markers.
 * @param cameraController Camera controller for the Map.
 * @param styleConfiguration Style component used for drawing routes.
 */
internal class DefaultRoutingVisualization(
    private var map: TomTomMap,
    private val styleConfiguration: StyleConfiguration,
    private val useGeoJsonStyle: Boolean = false,
    useGeoJsonRouteStyle: Boolean = false,
    private val routeDrawer: RoutingRouteDrawer = RoutingRouteDrawer(
        map,
        styleConfiguration.route,
        useGeoJsonStyle,
        useGeoJsonRouteStyle,
    ),
    private val trafficVisualization: DefaultTrafficVisualization = DefaultTrafficVisualization(
        map,
        routeDrawer,
        styleConfiguration.routeTrafficIncident,
        useGeoJsonStyle,
    ),
    private val vehicleRestrictionVisualization: VehicleRestrictionVisualization = VehicleRestrictionVisualization(
        map,
        styleConfiguration.route.routeVehicleRestrictionLineStyle,
        useGeoJsonStyle,
    ),
    private val cameraController: DefaultCameraController = DefaultCameraController(
        map,
        CameraConfiguration(),
    ),
) : RoutingVisualization, CameraChangedListener {
    /**
     * Set to true only as the last step of close; checkNotClosed reads it to reject use of a
     * closed instance.
     */
    private var closed = false

    init {
        // Registers this instance so that onCameraChanged receives zoom and tilt updates; close
        // removes the registration again.
        cameraController.addCameraChangedListener(this)
    }

    /**
     * Last plan passed to displayRoutePlan, replaceActiveRoute or displayDistinctAlternative;
     * clearRoutePlan resets it to null.
     */
    private var routePlan: RoutePlan? = null
    /**
     * Id of the route set by replaceActiveRoute, the only place it is assigned; instructions,
     * route progress and updateRouteData are tied to it, and clearRoutePlan resets it.
     */
    private var referenceRouteId: RouteId? = null
    /**
     * Id of the route currently styled as active; selectRoute and replaceActiveRoute set it, and
     * many lookups in the drawer's holder map use it as key.
     */
    private var selectedRouteId: RouteId? = null

    companion object {
        private val logClass: KClass<*> = DefaultRoutingVisualization::class
        const val DEFAULT_INSTRUCTIONS_VISIBILITY = false
        const val DEFAULT_REACHABLE_DISTANCE_VISIBILITY = false

        /**
         * Keeps the routes of routePlan that List.contains does not find in secondRoutePlan, so
         * Route equality decides, and order is preserved; for example [A, B, C] against [B, D]
         * gives [A, C].
         */
        fun exclusiveRoutes(routePlan: RoutePlan, secondRoutePlan: RoutePlan): List<Route> {
            val exclusiveRoutes = routePlan.routes.filterNot { route: Route ->
                secondRoutePlan.routes.contains(route)
            }

            Logger.d(logClass) { "Exclusive routes found ids: ${exclusiveRoutes.map { it.id }} from another route plan id: ${secondRoutePlan.routes.map { it.id }}" }
            return exclusiveRoutes
        }
    }

    /**
     * Backing value for areRouteInstructionsVisible; starts as DEFAULT_INSTRUCTIONS_VISIBILITY,
     * which is false.
     */
    private var routeInstructionsVisible = DEFAULT_INSTRUCTIONS_VISIBILITY

    override var areRouteInstructionsVisible: Boolean
        get() {
            checkNotClosed()
            return routeInstructionsVisible
        }
        set(value) {
            checkNotClosed()
            routeInstructionsVisible = value

            // Without a reference route the flag goes to the selected route's primitive; otherwise
            // it goes to the reference route, matching the rule in shouldShowInstructions. If the
            // holder map has no entry, nothing is drawn differently.
            if (referenceRouteId == null) {
                routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.areInstructionsVisible =
                    areRouteInstructionsVisible
            } else {
                routeDrawer.routesHolderMap[referenceRouteId]?.routePrimitive?.areInstructionsVisible =
                    areRouteInstructionsVisible
            }
        }

    /**
     * Returns the drawn map primitive of the selected route, not the routing Route; null when
     * nothing is selected or the drawer holds no entry for the id.
     */
    override val activeRoute: com.obsatro.sdk.map.display.route.Route?
        get() {
            checkNotClosed()
            return routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive
        }

    override val plannedRoutes: List<Route>
        get() {
            checkNotClosed()
            // Built from the drawer's holder map rather than from routePlan, so it lists exactly
            // the routes the drawer currently holds.
            return routeDrawer.routesHolderMap.values.map { it.routingRoute }
        }

    val routingRouteDrawer: RoutingRouteDrawer
        get() = routeDrawer

    /**
     * Return route with selected route id [selectedRouteId].
     */
    override val selectedRoute: Route?
        get() {
            checkNotClosed()
            return routeDrawer.routesHolderMap[selectedRouteId]?.routingRoute
        }
    /**
     * Mirrors the value passed to setZoomToRoutesEnabled; the camera configuration holds the
     * effective setting.
     */
    private var zoomToRoutesEnabled = true

    override val traffic: TrafficVisualization
        get() {
            checkNotClosed()
            return trafficVisualization
        }
    override fun getZoomToRoutesEnabled(): Boolean {
        checkNotClosed()
        return zoomToRoutesEnabled
    }
    private var reachableDistanceVisible = DEFAULT_REACHABLE_DISTANCE_VISIBILITY

    /**
     * Whether the reachable distance of the selected route is shown.
     */
    @ExperimentalReachabilityApi
    override var isReachableDistanceVisible: Boolean
        get() {
            checkNotClosed()
            return reachableDistanceVisible
        }
        set(value) {
            checkNotClosed()
            // An unchanged value returns early, so no restyling or marker and waypoint rebuild
            // happens.
            if (value == reachableDistanceVisible) {
                return
            }

            reachableDistanceVisible = value
            // The drawer receives the flag first, so the destination marker and waypoints rebuilt
            // below use the new value.
            routeDrawer.isReachableDistanceVisible = value

            routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.let {
                updateActiveRouteStyle(it)
            }

            // Add reachable offset trigger value
            selectedRoute?.let { route ->
                routeDrawer.updateDestinationMarker(route.destination, route.summary.reachableOffset)
            }
            // Waypoints are removed and re-added for the selected route only; if nothing is
            // selected they are removed and not re-added.
            routeDrawer.removeWaypoints()
            selectedRouteId?.let { routeDrawer.addWaypoints(it) }
        }

    /**
     * Registers [RouteClickedListener] to listen for clicks on the routes.
     */
    override fun addRouteClickedListener(listener: RouteClickedListener) {
        checkNotClosed()
        Logger.d(logClass) { "Adding RouteClickedListener." }
        routeDrawer.addRouteClickedListener(listener)
    }

    /**
     * Unregisters the [RouteClickedListener] from listening for clicks on the routes.
     */
    override fun removeRouteClickedListener(listener: RouteClickedListener) {
        checkNotClosed()
        Logger.d(logClass) { "Removing RouteClickedListener." }
        routeDrawer.removeRouteClickedListener(listener)
    }

    /**
     * Registers a [RouteStopClickedListener] to listen for clicks on the routes stop markers.
     */
    override fun addRouteStopClickedListener(listener: RouteStopClickedListener) {
        checkNotClosed()
        Logger.d(logClass) { "Adding RouteStopClickedListener." }
        routeDrawer.addRouteStopClickedListener(listener)
    }

    /**
     * Unregister a [RouteStopClickedListener] from listening for clicks on the routes stop markers.
     */
    override fun removeRouteStopClickedListener(listener: RouteStopClickedListener) {
        checkNotClosed()
        Logger.d(logClass) { "Removing RouteStopClickedListener." }
        routeDrawer.removeRouteStopClickedListener(listener)
    }

    /**
     * @see RoutingVisualization.bringSelectedRouteToFront
     */
    override fun bringSelectedRouteToFront() {
        // Does not call checkNotClosed; with no selected route, or no holder for it, nothing
        // happens.
        selectedRouteId?.let { routeId ->
            routeDrawer.routesHolderMap[routeId]?.routePrimitive?.bringToFront()
        }
    }

    /**
     * Replace the active route displayed by another one.
     * @param route The [Route] that should replace the current active route.
     */
    override fun replaceActiveRoute(route: Route) {
        // The log call runs before checkNotClosed, so a closed instance still logs before it
        // throws.
        Logger.i(logClass) { "Replace active route with id: ${route.id}." }
        checkNotClosed()
        Logger.i(logClass) {
            TrafficSection.trafficDelayLogMessage("Replace active route", route.sections.trafficSections)
        }

        // Every drawn route is marked deprecated together with its restrictions and incidents. The
        // removeDeprecated calls at the end of the method run after the new route is added, so the
        // old drawing stays until the replacement exists.
        val currentRoutes = plannedRoutes
        currentRoutes.forEach { routingRoute ->
            routeDrawer.deprecateRoute(routingRoute)
            vehicleRestrictionVisualization.deprecateVehicleRestrictionsOf(routingRoute.id)
            trafficVisualization.deprecateTrafficIncidentsOf(routingRoute.id)
        }

        // The stored plan becomes a single-route plan holding only the replacement.
        val currentRoutePlan = RoutePlan(listOf(route))
        routePlan = currentRoutePlan

        // The route is drawn as active with no reference-active route passed.
        routeDrawer.addOrReplaceRoute(route, isActive = true)

        vehicleRestrictionVisualization.addOrReplaceVehicleRestrictionsOnRoutes(
            currentRoutePlan.routes,
            map.cameraPosition.zoom,
        )

        trafficVisualization.addOrReplaceTrafficIncidentsOnRoutes(
            currentRoutePlan.routes,
            map.cameraPosition.zoom,
        )

        // Refresh waypoints only when the selected route changes
        if (selectedRouteId == null || selectedRouteId != route.id) {
            routeDrawer.removeWaypoints()
            routeDrawer.addWaypoints(route.id)
        }

        // Both ids point at the replacement, so instruction visibility, updateRouteData and
        // updateRouteProgress all follow this route from now on.
        referenceRouteId = route.id
        selectedRouteId = route.id

        // Styles the single remaining route directly instead of calling updateActiveRouteStyle.
        // isReachableDistanceVisible is read through its getter, which also checks for closed.
        routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.let {
            it.color = styleConfiguration.route.activeLineColor
            it.bringToFront()
            it.follow()
            it.unreachableColorVisibility = isReachableDistanceVisible
            it.reachableDistanceMarkerVisibility = isReachableDistanceVisible
            it.areInstructionsVisible = shouldShowInstructions(it, isActiveRoute = true)
            selectedRoute?.summary?.reachableOffset?.let { reachableOffset ->
                it.setReachableDistance(reachableOffset)
            }
        }

        // Removal runs last, after the new route, restrictions and incidents are in place.
        vehicleRestrictionVisualization.removeDeprecatedVehicleRestrictions()
        trafficVisualization.removeDeprecatedTrafficIncidents()
        routeDrawer.removeDeprecatedRoutes()
    }

    /**
     * Display and select a route from the [RoutePlan] provided as a parameter.
     *
     * If the current route plan is not empty, this method will replace the current active and
     * alternative routes that are not included in the provided plan and keep the ones being part of
     * the current plan.
     *
     * @param routePlan The [RoutePlan] with the route to display from the provided route plan.
     * If [RoutePlan] has empty array of routes, no action is taken.
     */
    override fun displayRoutePlan(routePlan: RoutePlan) {
        checkNotClosed()
        val currentRoutePlan = this.routePlan
        Logger.i(logClass) { "Displaying route plan id: ${routePlan.routes.map { it.id }}, current route plan: ${currentRoutePlan?.routes?.map { it.id }}" }

        // An empty plan leaves the current display and state untouched; the early return also
        // keeps routes.first() below from throwing.
        if (routePlan.routes.isEmpty()) {
            Logger.e(logClass) { "Routes are not displayed because the list of routes is empty." }
            return
        }

        // With a plan already shown, only the difference is applied. For example, current [A, B]
        // and new [B, C] deprecate A and add C, and B stays drawn as is. C is drawn as active only
        // if it is already the selected id.
        if (currentRoutePlan != null) {
            exclusiveRoutes(
                routePlan = currentRoutePlan,
                secondRoutePlan = routePlan,
            ).forEach { route ->
                routeDrawer.deprecateRoute(route)
                vehicleRestrictionVisualization.deprecateVehicleRestrictionsOf(route.id)
                trafficVisualization.deprecateTrafficIncidentsOf(route.id)
            }

            exclusiveRoutes(
                routePlan = routePlan,
                secondRoutePlan = currentRoutePlan,
            ).forEach { route ->
                routeDrawer.addOrReplaceRoute(
                    routingRoute = route,
                    isActive = selectedRouteId == route.id,
                    referenceActive = routePlan.routes.firstOrNull(),
                )
            }
        } else {
            // If there was no previously displayed route plan, display routes based on the
            // provided route plan.
            routePlan.routes.forEachIndexed { index, route ->
                routeDrawer.addOrReplaceRoute(
                    routingRoute = route,
                    isActive = index == 0,
                    referenceActive = routePlan.routes.firstOrNull(),
                )
            }
        }

        // If there is no selected route or selected route is not in a currently displayed plan, or
        // we set up a whole new route plan routePlan.routes.first() should be marked as an active
        // route, with the remaining routes marked as alternatives.
        val nextActiveRoute =
            routeDrawer.routesHolderMap[routePlan.routes.first().id]?.routingRoute
        Logger.d(logClass) { "Next active route ID: ${nextActiveRoute?.id}" }

        nextActiveRoute?.let { route ->
            // if selected route is not yet set or new active route is not the same as previously
            // active route, let's change the active one
            if (selectedRouteId == null || selectedRouteId != route.id) {
                selectRoute(route.id)
            } else {
                // marking again currently selected route with selected style
                routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.let {
                    updateActiveRouteStyle(it)
                }
            }
        }

        // Stored only after selection, so selectRoute above runs while the previous plan is still
        // in routePlan.
        this.routePlan = routePlan

        // Restrictions and incidents are added for the whole new plan at the current zoom, which
        // the layers use for their zoom-dependent drawing.
        vehicleRestrictionVisualization.addOrReplaceVehicleRestrictionsOnRoutes(
            routePlan.routes,
            map.cameraPosition.zoom,
        )

        trafficVisualization.addOrReplaceTrafficIncidentsOnRoutes(
            routePlan.routes,
            map.cameraPosition.zoom,
        )

        // Requests a route-preview camera update; the controller decides whether it applies.
        cameraController.applyCameraUpdateIfNeeded(MapCameraMode.ROUTES_PREVIEW)

        // Deprecated items from the difference step are removed only now, after the new routes and
        // overlays have been drawn.
        vehicleRestrictionVisualization.removeDeprecatedVehicleRestrictions()
        trafficVisualization.removeDeprecatedTrafficIncidents()
        routeDrawer.removeDeprecatedRoutes()
    }

    /**
     * Clears the current alternatives and displays every route of [routePlan] except the first one
     * as an alternative, keeping the selected route styled as active.
     */
    override fun displayDistinctAlternative(routePlan: RoutePlan) {
        checkNotClosed()
        Logger.i(logClass) { "Display distinct alternative route plan id: ${routePlan.routes.map { it.id }}." }
        // Clearing first reselects the reference route if one exists, then removes every route
        // that is not selected, so only one route remains drawn before the alternatives are added.
        clearAlternativeRoutes()

        // The first route of the plan is treated as the one already shown; for [A, B, C] the
        // alternatives are B and C.
        val alternatives: (List<Route>) = routePlan.routes.drop(1)

        alternatives.forEach { alternative ->
            routeDrawer.addOrReplaceRoute(
                routingRoute = alternative,
                isActive = false,
                referenceActive = routePlan.routes.firstOrNull(),
            )
        }

        // Restrictions and incidents are added only for the alternatives; the selected route's
        // overlays are kept from before.
        vehicleRestrictionVisualization.addOrReplaceVehicleRestrictionsOnRoutes(
            alternatives,
            map.cameraPosition.zoom,
        )

        trafficVisualization.addOrReplaceTrafficIncidentsOnRoutes(
            alternatives,
            map.cameraPosition.zoom,
        )

        this.routePlan = RoutePlan(routePlan.routes + alternatives)

        // Restyling colors the new alternatives by their position and keeps the selected route
        // styled as active.
        routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.let {
            updateActiveRouteStyle(it)
        }
        // The reference route's holder takes the plan's first route as its reference-active route;
        // nothing changes if there is no reference route.
        routeDrawer.routesHolderMap[referenceRouteId]?.referenceActive =
            routePlan.routes.firstOrNull()
    }

    /**
     * Replace the current map with the new one.
     * @param tomtomMap The new [TomTomMap] that should be displayed.
     */
    override fun replaceMap(tomtomMap: TomTomMap) {
        // The log call runs before checkNotClosed.
        Logger.i(logClass) { "Replacing the map" }
        checkNotClosed()
        // The map field is swapped first because later calls read map.cameraPosition.zoom from it;
        // each collaborator is then given the same new map.
        map = tomtomMap
        cameraController.replaceMap(tomtomMap)
        trafficVisualization.replaceMap(tomtomMap)
        vehicleRestrictionVisualization.replaceMap(tomtomMap)
        routeDrawer.replaceMap(tomtomMap)
    }

    override fun onCameraChanged(
        zoom: Double,
        tilt: Double,
        fieldOfView: Double,
    ) {
        Logger.d(logClass) { "Camera changed: zoom=$zoom, tilt=$tilt, fieldOfView=$fieldOfView" }

        // Camera-driven updates run only when the GeoJSON style is off. Incident visibility
        // depends on zoom and tilt, and restriction line patterns depend on zoom.
        if (!useGeoJsonStyle) {
            val didTrafficIncidentWaypointVisibilityChange =
                trafficVisualization.updateVisibilityOfAllTrafficIncidents(zoom, tilt)
            vehicleRestrictionVisualization.updateLinePatternOfAllVehicleRestrictions(zoom)

            // Waypoints are rebuilt only when the incident update reports a visibility change, and
            // only for the selected route.
            if (didTrafficIncidentWaypointVisibilityChange) {
                routeDrawer.removeWaypoints()
                selectedRouteId?.let { routeDrawer.addWaypoints(it) }
            }
        }
    }

    /**
     * Selects one of the routes that were added using [displayRoutePlan].
     *
     * This method will do nothing and return `null` if the provided [routeId]
     * hasn't been previously displayed. If the route is already selected, it is returned unchanged.
     *
     * @param routeId The [RouteId] which should be selected.
     *
     * @return the selected [Route]. Null otherwise.
     */
    override fun selectRoute(routeId: RouteId): Route? {
        Logger.i(logClass) { "Select Route with id: $routeId." }
        checkNotClosed()

        // Only routes the drawer already holds can be selected; any other id returns null and
        // leaves state unchanged.
        if (!routeDrawer.routesHolderMap.containsKey(routeId)) {
            Logger.e(logClass) { "The route cannot be selected because it has not been previously displayed." }
            return null
        }

        // Reselecting the current route returns it without restyling, waypoint rebuilding or
        // marker updates.
        if (selectedRoute?.id == routeId) {
            Logger.e(logClass) { "The route cannot be selected because it has been previously selected." }
            return selectedRoute
        }

        // The id is stored before the steps below because updateActiveRouteStyle, selectedRoute
        // and shouldShowInstructions all read selectedRouteId.
        selectedRouteId = routeId

        routeDrawer.removeWaypoints()
        routeDrawer.addWaypoints(routeId)

        // mark this route as active
        routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.let {
            updateActiveRouteStyle(it)
        }

        // Add reachable offset trigger value
        selectedRoute?.let { route ->
            routeDrawer.updateDestinationMarker(route.destination, route.summary.reachableOffset)
        }

        selectedRoute?.sections?.trafficSections?.let { trafficSections ->
            Logger.i(logClass) { TrafficSection.trafficDelayLogMessage("Select route $routeId", trafficSections) }
        }

        // ETA markers are updated for the new active id only when the
        // DistinctAlternativesOnDemandFeature toggle is enabled.
        if (FeatureToggleController.isEnabled(DistinctAlternativesOnDemandFeature)) {
            routeDrawer.updateEtaMarkers(newActiveId = routeId)
        }

        return selectedRoute
    }

    /**
     * Applies a new camera configuration.
     * @param cameraConfiguration The new [CameraConfiguration] which should be applied on the map.
     */
    override fun updateCameraConfiguration(cameraConfiguration: CameraConfiguration) {
        // Forwards the configuration without calling checkNotClosed.
        cameraController.update(cameraConfiguration)
    }

    override fun setDeviceOrientation(orientation: DeviceOrientation) {
        cameraController.setDeviceOrientation(orientation)
    }

    /**
     * @see RoutingVisualization.setZoomToRoutesEnabled
     */
    override fun setZoomToRoutesEnabled(value: Boolean) {
        checkNotClosed()
        zoomToRoutesEnabled = value
        Logger.i(logClass) { "Set zoom route camera configuration enabled: $value." }

        // Changes the controller's current configuration object in both orientations, then passes
        // it back through update so the controller applies it.
        val cameraConfiguration = cameraController.configuration
        cameraConfiguration.landscapeConfiguration.zoomToRoutesConfiguration.enabled = value
        cameraConfiguration.portraitConfiguration.zoomToRoutesConfiguration.enabled = value
        cameraController.update(cameraConfiguration)
    }

    /**
     * @see RoutingVisualization.clearRoutePlan
     */
    override fun clearRoutePlan() {
        Logger.i(logClass) { "Clear route plan id: ${routePlan?.routes?.map { it.id }}." }
        checkNotClosed()

        // Overlays and drawn routes are cleared before the ids are reset. Visibility flags and the
        // zoom-to-routes setting are kept.
        trafficVisualization.clearAll()
        vehicleRestrictionVisualization.clearAll()
        routeDrawer.clear()

        routePlan = null
        referenceRouteId = null
        selectedRouteId = null
    }

    /**
     * @see RoutingVisualization.clearAlternativeRoutes
     */
    override fun clearAlternativeRoutes() {
        Logger.i(logClass) { "Clearing alternative routes." }
        checkNotClosed()

        // When a reference route exists and is not selected, it is reselected first, so the
        // reference route is the one kept.
        if (referenceRouteId != null && (selectedRouteId == null || selectedRouteId != referenceRouteId)) {
            selectRoute(referenceRouteId!!)
        }

        checkNotClosed()

        // Every held route other than the selected one is cleared; if nothing is selected, the
        // filter matches all held routes and all are removed.
        val alternativeRoutesToClear = routeDrawer.routesHolderMap.values.filter {
            it.routingRoute.id != selectedRouteId
        }.map { it.routingRoute }

        trafficVisualization.clearAlternativeRoutesData(alternativeRoutesToClear)
        vehicleRestrictionVisualization.clearAlternativeRoutesData(alternativeRoutesToClear)

        routeDrawer.removeRoutes(alternativeRoutesToClear)
    }

    /**
     * @see RoutingVisualization.updateRouteData
     */
    override fun updateRouteData(
        route: Route,
        routeUpdatedReason: RoutingRouteUpdatedReason,
    ) {
        Logger.i(logClass) { "Update route data with id: ${route.id}, routeUpdatedReason: $routeUpdatedReason." }
        checkNotClosed()

        // Only updates for the reference route are applied. If no reference route has been set,
        // which happens when only displayRoutePlan has been used, every call returns here.
        if (referenceRouteId == null || referenceRouteId != route.id) {
            Logger.w(logClass) { "Not updating data for inactive route: ${route.id} (active: $referenceRouteId)." }
            return
        }

        Logger.i(logClass) {
            TrafficSection.trafficDelayLogMessage("Update route ${route.id} data", route.sections.trafficSections)
        }

        // Guidance and increment updates only refresh instructions; geometry, overlays and styling
        // stay as they are.
        if (routeUpdatedReason is RoutingRouteUpdatedReason.Guidance || routeUpdatedReason is RoutingRouteUpdatedReason.RoutingUpdatedReason.Increment) {
            // Guidance and incremental updates only refresh the route instructions
            referenceRouteId?.run {
                routeDrawer.updateInstructions(route, routeUpdatedReason)
            }
        } else {
            val activeRoutePrimitive = routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive
            val alternativeRoutePrimitive =
                routeDrawer.routesHolderMap[referenceRouteId]?.routePrimitive
            // True when the selected and reference primitives have the same id, and also when both
            // lookups are null; the value is passed as the isActive flag when the route is
            // redrawn.
            val activeRouteIsAlternativeRoute =
                alternativeRoutePrimitive?.id == activeRoutePrimitive?.id

            // A changed origin or destination compared with the selected route leads to a full
            // redraw of the route. Otherwise the drawer updates its stored route data in place.
            if (selectedRoute?.origin != route.origin || selectedRoute?.destination != route.destination) {
                Logger.i(logClass) { "Refreshing the route: ${route.id} due to geometry change." }
                routeDrawer.addOrReplaceRoute(route, activeRouteIsAlternativeRoute, selectedRoute)
                routeDrawer.removeDeprecatedRoutes()
            } else {
                routeDrawer.updateRoutingRoute(route)
            }

            // All restrictions and incidents are cleared and rebuilt for this one route only, so
            // overlays on any alternatives are not redrawn.
            trafficVisualization.clearAll()
            vehicleRestrictionVisualization.clearAll()
            val currentRouteValue = listOf(route)
            vehicleRestrictionVisualization.addOrReplaceVehicleRestrictionsOnRoutes(
                currentRouteValue,
                map.cameraPosition.zoom,
            )
            trafficVisualization.addOrReplaceTrafficIncidentsOnRoutes(
                currentRouteValue,
                map.cameraPosition.zoom,
            )
            // A reachable offset in the new summary is applied to the selected route's primitive;
            // a null offset leaves the old one in place.
            route.summary.reachableOffset?.let {
                routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.setReachableDistance(it)
            }

            routeDrawer.updateRoutingRoute(route)
            routeDrawer.routesHolderMap[selectedRouteId]?.routePrimitive?.let {
                updateActiveRouteStyle(it)
            }

            // The destination marker is refreshed only while reachable distance is shown.
            if (isReachableDistanceVisible) {
                // Add reachable offset trigger value
                selectedRoute?.let { route ->
                    routeDrawer.updateDestinationMarker(route.destination, route.summary.reachableOffset)
                }
            }
            // Waypoints are rebuilt from the selected route after its data has been updated.
            routeDrawer.removeWaypoints()
            selectedRouteId?.let { routeDrawer.addWaypoints(it) }
        }
    }

    /**
     * @see RoutingVisualization.updateRouteProgress
     */
    override fun updateRouteProgress(distanceAlongRoute: Distance) {
        // Progress is sent only for the reference route; with none set, the call does nothing. It
        // does not check for closed.
        referenceRouteId?.let {
            routeDrawer.updateRouteProgress(it, distanceAlongRoute)
        }
    }

    override fun close() {
        // Repeated calls return at once. closed is set only at the end because clearRoutePlan
        // calls checkNotClosed and would throw if the flag were already true.
        if (closed) return
        clearRoutePlan()
        trafficVisualization.close()
        routeDrawer.close()
        cameraController.removeCameraChangedListener(this)
        closed = true
    }

    private fun updateActiveRouteStyle(activeRoute: com.obsatro.sdk.map.display.route.Route) {
        Logger.d(logClass) { "Updating route style of active route id: ${activeRoute.id}" }
        checkNotClosed()

        // Alternatives are all held routes except the selected one, colored by their index in this
        // filtered list. With holders A (selected), B and C, B gets the color for index 0 and C
        // the color for index 1.
        val alternativeRoutes = routeDrawer.routesHolderMap.values.filter {
            it.routingRoute.id != selectedRouteId
        }

        alternativeRoutes.forEachIndexed { i, routesHolder ->
            routesHolder.routePrimitive.apply {
                color = styleConfiguration.route.getEffectiveLineColorForAlternativeRoute(i)
                // Reachability markings are shown only on the active route, so they are switched
                // off on every alternative.
                reachableDistanceMarkerVisibility = false
                unreachableColorVisibility = false
                areInstructionsVisible =
                    shouldShowInstructions(routesHolder.routePrimitive, isActiveRoute = false)
            }
        }

        // The passed primitive gets the active color, is drawn on top and followed, and shows
        // reachability according to the flag. Callers pass the selected route's primitive.
        activeRoute.apply {
            color = styleConfiguration.route.activeLineColor
            bringToFront()
            follow()
            unreachableColorVisibility = isReachableDistanceVisible
            reachableDistanceMarkerVisibility = isReachableDistanceVisible
            areInstructionsVisible = shouldShowInstructions(activeRoute, isActiveRoute = true)
            selectedRoute?.summary?.reachableOffset?.let { reachableOffset ->
                setReachableDistance(reachableOffset)
            }
        }
    }

    // Without a reference route only the active route shows instructions; otherwise only the reference route does.
    private fun shouldShowInstructions(route: com.obsatro.sdk.map.display.route.Route, isActiveRoute: Boolean): Boolean =
        areRouteInstructionsVisible &&
            ((referenceRouteId == null && isActiveRoute) ||
                routeDrawer.routesHolderMap[referenceRouteId]?.routePrimitive?.id == route.id)

    private fun checkNotClosed() {
        // check throws IllegalStateException with this message when the instance has been closed.
        check(!closed) { "Instance has been closed." }
    }
}
