/*
 * Turns navigation events into drawing on a single map. The constructor builds, or accepts,
 * routing, horizon, better-route, camera and lane-level components bound to that map. init
 * registers one listener per dispatcher callback, and close removes them. Each callback translates
 * its event into calls on those components: route data updates, camera mode switches or clearing
 * of layers. Most public members call ensureNotClosed first. RoutingVisualization members not
 * overridden here go straight to routingVisualization through delegation, without that check. The
 * guidance start and stop hooks apply the stored guidanceType and instruction visibility.
 */
package com.obsatro.sdk.map.display.visualization.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.featuretoggle.DistinctAlternativesOnDemandFeature
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.RouteMergerFallbackFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.route.RouteNotFoundException
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.BetterRouteVisualization
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.DefaultBetterRouteVisualization
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.application.BetterRouteDrawer
import com.obsatro.sdk.map.display.visualization.navigation.camera.CameraController
import com.obsatro.sdk.map.display.visualization.navigation.camera.NavigationCameraTrackingMode
import com.obsatro.sdk.map.display.visualization.navigation.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.navigation.common.toRoutingRouteUpdatedReason
import com.obsatro.sdk.map.display.visualization.navigation.guidance.toMapDisplayInstruction
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonResetListener
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonSnapshotUpdatedListener
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.application.DefaultHorizonVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationVisualization
import com.obsatro.sdk.map.display.visualization.navigation.internal.VisualizationNavigationStateListener
import com.obsatro.sdk.map.display.visualization.navigation.lanelevel.LaneLevelGuidanceVisualization
import com.obsatro.sdk.map.display.visualization.routing.RoutePlan
import com.obsatro.sdk.map.display.visualization.routing.RoutingRouteUpdatedReason
import com.obsatro.sdk.map.display.visualization.routing.RoutingVisualization
import com.obsatro.sdk.map.display.visualization.routing.RoutingVisualizationFactory
import com.obsatro.sdk.map.display.visualization.routing.StyleConfiguration as RoutingStyleConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration as RoutingCameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraViewConfiguration as RoutingCameraViewConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.DeviceOrientation
import com.obsatro.sdk.navigation.ActiveRouteChangedListener
import com.obsatro.sdk.navigation.DestinationArrivalListener
import com.obsatro.sdk.navigation.FullLaneGuidanceListener
import com.obsatro.sdk.navigation.GuidanceUpdatedListener
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.ProgressUpdatedListener
import com.obsatro.sdk.navigation.RouteAddedListener
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RouteRemovedListener
import com.obsatro.sdk.navigation.RouteUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedListener2
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.WaypointArrivalListener
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.LaneGuidanceUpdateType
import com.obsatro.sdk.navigation.guidance.instruction.ArrivalGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import kotlin.reflect.KClass

/**
 * Default arguments are evaluated left to right. routingVisualization therefore exists before the
 * betterRouteDrawer default uses it, and cameraController exists before
 * laneLevelGuidanceVisualization. A caller who supplies its own routingVisualization but keeps the
 * drawer default gets a drawer on the supplied instance. useGeoJsonStyle and useGeoJsonRouteStyle
 * reach createRoutingVisualization positionally as useCreateInstance and useDefaultRouteStyle.
 */
internal class DefaultNavigationVisualization(
    private var tomtomMap: TomTomMap,
    private val navigationEventDispatcher: NavigationEventDispatcher,
    styleConfiguration: StyleConfiguration,
    useGeoJsonStyle: Boolean = false,
    useGeoJsonRouteStyle: Boolean = false,
    cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    private val routingVisualization: RoutingVisualization = createRoutingVisualization(
        tomtomMap,
        styleConfiguration,
        useGeoJsonStyle,
        useGeoJsonRouteStyle,
    ),
    private val defaultHorizonVisualization: DefaultHorizonVisualization = DefaultHorizonVisualization(
        tomtomMap,
        styleConfiguration.safetyLocationStyle,
        defaultUnitSystem,
        idleNavigationState,
        useGeoJsonStyle,
    ),
    betterRouteDrawer: BetterRouteDrawer = BetterRouteDrawer(
        tomtomMap,
        routingVisualization,
        styleConfiguration.betterRouteStyle,
        useGeoJsonStyle,
    ),
    private val defaultBetterRouteVisualization: DefaultBetterRouteVisualization = DefaultBetterRouteVisualization(
        tomtomMap,
        betterRouteDrawer,
    ),
    private val cameraController: CameraController = CameraController(
        tomtomMap,
        cameraConfiguration,
    ),
    private val laneLevelGuidanceVisualization: LaneLevelGuidanceVisualization = LaneLevelGuidanceVisualization(
        tomtomMap,
        cameraController,
    ),
) : NavigationVisualization,
    RoutingVisualization by routingVisualization {

    // These defaults feed both the horizon constructor default and the initial values of
    // unitSystem and navigationState. The horizon therefore starts in step with those properties,
    // which lets their setters skip values that are equal to the current ones.
    companion object {
        /**
         * Used as the tag class for every log call made through the private KClass.log extension.
         */
        private val loggingClass = DefaultNavigationVisualization::class

        private val defaultUnitSystem = UnitSystem.Metric
        private val idleNavigationState = NavigationState.Idle
    }

    // Set only at the end of close. ensureNotClosed reads it for most public members and for the
    // navigationState getter.
    private var closed: Boolean = false

    // Reading navigationState here calls ensureNotClosed, so this throws after close. A distinct
    // alternative is displayed only when both conditions hold. For example, Idle with the feature
    // enabled still takes displayRoutePlan.
    override fun displayRoutePlan(routePlan: RoutePlan) {
        if (navigationState == NavigationState.ActiveGuidance && FeatureToggleController.isEnabled(
                DistinctAlternativesOnDemandFeature,
            )
        ) {
            routingVisualization.displayDistinctAlternative(routePlan = routePlan)
        } else {
            routingVisualization.displayRoutePlan(routePlan = routePlan)
        }
    }

    // The stored value is pushed to routingVisualization only during active guidance. Outside it,
    // the value is just kept, and onActiveGuidanceStarted applies it when guidance begins.
    override var areRouteInstructionsVisible: Boolean = true
        get() {
            ensureNotClosed()
            return field
        }
        set(value) {
            ensureNotClosed()
            field = value
            if (navigationState == NavigationState.ActiveGuidance) {
                routingVisualization.areRouteInstructionsVisible = value
            }
        }

    // Read by onActiveGuidanceStarted to choose between the NAVIGATION and LANE_LEVEL camera
    // modes. A change during guidance only logs and stores the value; it does not move the camera.
    override var guidanceType: GuidanceType = GuidanceType.regular
        get() {
            ensureNotClosed()
            return field
        }
        set(value) {
            ensureNotClosed()
            loggingClass.log(LogLevel.INFO) {
                "GuidanceType changed from $field to $value"
            }
            field = value
        }

    // The horizon is updated only on a real change. Setting Metric again while it is already
    // Metric does nothing beyond the closed check.
    override var unitSystem: UnitSystem = defaultUnitSystem
        get() {
            ensureNotClosed()
            return field
        }
        set(value) {
            ensureNotClosed()
            if (field != value) {
                field = value
                defaultHorizonVisualization.updateUnitSystem(value)
            }
        }

    // The setter forwards only changed values to the horizon visualization. displayRoutePlan and
    // the areRouteInstructionsVisible setter read the current value to choose what to do.
    internal var navigationState: NavigationState = idleNavigationState
        get() {
            ensureNotClosed()
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                defaultHorizonVisualization.updateNavigationState(value)
            }
        }

    // Receives this instance so that it can act on it when the navigation state changes.
    private val navigationStateChangedListener = VisualizationNavigationStateListener(this)

    // A RouteNotFoundException from either update is logged and swallowed, so it never reaches the
    // dispatcher. If the routing update throws, the lane-level update for that progress is
    // skipped.
    private val progressUpdatedListener = ProgressUpdatedListener { progress: RouteProgress ->
        try {
            routingVisualization.updateRouteProgress(progress.distanceAlongRoute)
            laneLevelGuidanceVisualization.updateGuidanceProgress(
                progress.distanceAlongRoute,
                activeRoute,
            )
        } catch (_: RouteNotFoundException) {
            loggingClass.log(LogLevel.ERROR) { "RouteNotFoundException while updating the progress" }
        }
    }

    // Only one of these two listeners is registered, depending on RouteMergerFallbackFeature. Both
    // feed onRouteUpdated.
    private val routeUpdatedListener = RouteUpdatedListener { route: Route, reason: RouteUpdatedReason ->
        onRouteUpdated(route, reason)
    }

    private val routeUpdatedListener2 = RouteUpdatedListener2 { route: Route, reason: RouteUpdatedReason ->
        onRouteUpdated(route, reason)
    }

    // The horizon is cleared first. The better-route visualization then learns the new active
    // route before routingVisualization replaces it on the map.
    private val activeRouteChangedListener = ActiveRouteChangedListener { route: Route ->
        loggingClass.log(LogLevel.INFO) {
            TrafficSection.trafficDelayLogMessage(
                "Active route changed to Route ID: ${route.id}",
                route.sections.trafficSections,
            )
        }
        defaultHorizonVisualization.clear()
        defaultBetterRouteVisualization.updateActiveRoute(route)
        routingVisualization.replaceActiveRoute(route)
    }

    // After hiding the instructions and switching the camera to ARRIVAL, this clears the route
    // plan, horizon, lane-level and better-route drawings through clearRoutePlan.
    private val destinationArrivalListener = DestinationArrivalListener { route ->
        loggingClass.log(LogLevel.DEBUG) { "ArrivedAtDestination" }
        routingVisualization.areRouteInstructionsVisible = false
        cameraController.adaptCamera(NavigationCameraTrackingMode.ARRIVAL)
        clearRoutePlan()
    }

    // Only routes added with the reason BetterRouteProposed are drawn; routes added for any other
    // reason are only logged.
    private val routeAddedListener = RouteAddedListener { route, _, reason ->
        loggingClass.log(LogLevel.INFO) {
            TrafficSection.trafficDelayLogMessage(
                "Route added. Route ID: ${route.id}, Reason: $reason",
                route.sections.trafficSections,
            )
        }
        if (reason is RouteAddedReason.BetterRouteProposed) {
            defaultBetterRouteVisualization.addRoute(route)
        }
    }

    // Removal is forwarded whatever the reason, and the better-route visualization receives every
    // removed route.
    private val routeRemovedListener = RouteRemovedListener { route, reason ->
        loggingClass.log(LogLevel.INFO) {
            TrafficSection.trafficDelayLogMessage(
                "Route removed. Route ID: ${route.id}, Reason: $reason",
                route.sections.trafficSections,
            )
        }
        defaultBetterRouteVisualization.removeRoute(route)
    }

    private val horizonSnapshotUpdatedListener =
        HorizonSnapshotUpdatedListener { horizonOptions: HorizonOptions, horizonSnapshot: HorizonSnapshot ->
            onHorizonSnapshotUpdated(horizonOptions, horizonSnapshot)
        }
    // A reset clears all horizon drawing, including safety locations, until the next snapshot
    // redraws it.
    private val horizonResetListener = HorizonResetListener { _ ->
        loggingClass.log(LogLevel.DEBUG) {
            "OnHorizonReset called. Removing all safety locations from the map."
        }
        defaultHorizonVisualization.clear()
    }

    // Arrival switches the camera to WAYPOINT_ARRIVAL, and departure switches it to NAVIGATION.
    private val waypointArrivalListener = object : WaypointArrivalListener {
        override fun onWaypointArrived(waypoint: RouteStop, route: Route) {
            cameraController.adaptCamera(NavigationCameraTrackingMode.WAYPOINT_ARRIVAL)
        }

        override fun onWaypointDeparted(waypoint: RouteStop, route: Route) {
            cameraController.adaptCamera(NavigationCameraTrackingMode.NAVIGATION)
        }
    }

    // activeRoute can be null, in which case a null id is passed to changeGuidance.
    private val fullLaneGuidanceListener = @Suppress("DEPRECATION_ERROR") object : FullLaneGuidanceListener {
        override fun onNextLaneGuidanceChanged(list: LaneGuidanceList, updateType: LaneGuidanceUpdateType) {
            laneLevelGuidanceVisualization.changeGuidance(list, updateType, activeRoute?.id)
        }
    }

    // Filters the instructions and pushes them onto the selected route as guidance data.
    private val guidanceUpdatedListener = object : GuidanceUpdatedListener {
        override fun onInstructionsChanged(instructions: List<GuidanceInstruction>) {
            loggingClass.log(LogLevel.DEBUG) {
                "GuidanceInstruction changed for route=${selectedRoute?.id}, instructions=$instructions."
            }

            // Take instructions up to the arrival one, continuing only while the previous one is combined with the next.
            val usedInstructions = ArrayList<GuidanceInstruction>()
            // Example with A (combineWithNext true), B (false), C and an arrival instruction. A is
            // added. B is added because A combines with the next. C stops the loop because B does
            // not, giving [A, B]. A list that starts with an arrival yields an empty list.
            for (instruction in instructions) {
                if (instruction is ArrivalGuidanceInstruction ||
                    usedInstructions.isNotEmpty() && !usedInstructions.last().combineWithNext
                ) {
                    break
                }
                usedInstructions.add(instruction)
            }

            // Logs only when the filter dropped instructions. In the example, this logs 2 out of
            // 4.
            if (usedInstructions.size < instructions.size) {
                loggingClass.log(LogLevel.DEBUG) {
                    "Filtered instructions: showing ${usedInstructions.size} out of ${instructions.size} instructions."
                }
            }

            val routingRouteUpdatedReason = RoutingRouteUpdatedReason.Guidance(
                usedInstructions.map(GuidanceInstruction::toMapDisplayInstruction),
            )
            // Without a selected route the filtered instructions are discarded, and nothing is
            // drawn.
            selectedRoute?.let {
                routingVisualization.updateRouteData(
                    route = it,
                    routeUpdatedReason = routingRouteUpdatedReason,
                )
            }
        }

        // Announcements and distance changes are ignored; only instruction changes affect the map.
        override fun onAnnouncementGenerated(
            announcement: GuidanceAnnouncement,
            shouldPlay: Boolean,
        ) = Unit

        override fun onDistanceToNextInstructionChanged(
            distance: Distance,
            instructions: List<GuidanceInstruction>,
            currentPhase: InstructionPhase,
        ) = Unit
    }

    // Registration happens in the constructor, so the dispatcher must not be closed yet, or its
    // addListener throws IllegalStateException. close reads RouteMergerFallbackFeature again, so
    // the toggle must give the same answer at both times for the registered route listener to be
    // removed.
    init {
        navigationEventDispatcher.addNavigationStateChangedListener(navigationStateChangedListener)
        navigationEventDispatcher.addProgressUpdatedListener(progressUpdatedListener)
        navigationEventDispatcher.addActiveRouteChangedListener(activeRouteChangedListener)
        navigationEventDispatcher.addDestinationArrivalListener(destinationArrivalListener)
        navigationEventDispatcher.addRouteAddedListener(routeAddedListener)
        navigationEventDispatcher.addRouteRemovedListener(routeRemovedListener)
        navigationEventDispatcher.addHorizonSnapshotUpdatedListener(horizonSnapshotUpdatedListener)
        navigationEventDispatcher.addHorizonResetListener(horizonResetListener)
        navigationEventDispatcher.addWaypointArrivalListener(waypointArrivalListener)
        navigationEventDispatcher.addFullLaneGuidanceListener(fullLaneGuidanceListener)
        navigationEventDispatcher.addGuidanceUpdatedListener(guidanceUpdatedListener)
        if (FeatureToggleController.isEnabled(RouteMergerFallbackFeature)) {
            navigationEventDispatcher.addRouteUpdatedListener2(routeUpdatedListener2)
        } else {
            @Suppress("DEPRECATION")
            navigationEventDispatcher.addRouteUpdatedListener(routeUpdatedListener)
        }
    }

    // Applies the stored guidanceType and re-sends the stored instruction visibility. A value set
    // before guidance started takes effect here.
    internal fun onActiveGuidanceStarted() {
        if (guidanceType == GuidanceType.regular) {
            cameraController.adaptCamera(NavigationCameraTrackingMode.NAVIGATION)
        } else {
            cameraController.adaptCamera(NavigationCameraTrackingMode.LANE_LEVEL)
        }
        routingVisualization.areRouteInstructionsVisible = areRouteInstructionsVisible
    }

    // The plan is cleared before the instructions are hidden and the camera returns to IDLE.
    // clearRoutePlan throws after close, and that stops the remaining steps.
    internal fun onActiveGuidanceStopped() {
        clearRoutePlan()
        routingVisualization.areRouteInstructionsVisible = false
        cameraController.adaptCamera(NavigationCameraTrackingMode.IDLE)
    }

    // Free driving only changes the camera mode; routes and layers are left as they are.
    internal fun onFreeDrivingStarted() {
        cameraController.adaptCamera(NavigationCameraTrackingMode.FREE_DRIVING)
    }

    internal fun onFreeDrivingStopped() {
        cameraController.adaptCamera(NavigationCameraTrackingMode.IDLE)
    }

    /**
     * Clear previously added routes and markers and any other map visual element.
     */
    override fun clearRoutePlan() {
        // The log is written before the closed check, so it also appears for calls that then
        // throw. The components are cleared in order. The first IllegalStateException is wrapped,
        // and the components after it are not cleared.
        loggingClass.log(LogLevel.DEBUG) { "Clearing route plan" }
        ensureNotClosed()
        try {
            defaultHorizonVisualization.clear()
            laneLevelGuidanceVisualization.clear()
            routingVisualization.clearRoutePlan()
            defaultBetterRouteVisualization.clear()
        } catch (e: IllegalStateException) {
            throw IllegalStateException(
                "An error occurred while attempting to clear. Ensure that the routes or markers have not been manually removed previously and tomtomMap was replaced after configuration changes",
                e,
            )
        }
    }

    /**
     * Clean up resources that are no longer needed.
     */
    override fun close() {
        // A second call returns at once. Listeners are removed before the components are closed,
        // so no callback reaches a closed component. closed becomes true only after all the steps
        // have run.
        if (closed) return

        navigationEventDispatcher.removeNavigationStateChangedListener(navigationStateChangedListener)
        navigationEventDispatcher.removeDestinationArrivalListener(destinationArrivalListener)
        navigationEventDispatcher.removeActiveRouteChangedListener(activeRouteChangedListener)
        navigationEventDispatcher.removeRouteRemovedListener(routeRemovedListener)
        navigationEventDispatcher.removeRouteAddedListener(routeAddedListener)
        navigationEventDispatcher.removeProgressUpdatedListener(progressUpdatedListener)
        navigationEventDispatcher.removeHorizonSnapshotUpdatedListener(horizonSnapshotUpdatedListener)
        navigationEventDispatcher.removeHorizonResetListener(horizonResetListener)
        navigationEventDispatcher.removeWaypointArrivalListener(waypointArrivalListener)
        navigationEventDispatcher.removeFullLaneGuidanceListener(fullLaneGuidanceListener)
        navigationEventDispatcher.removeGuidanceUpdatedListener(guidanceUpdatedListener)
        if (FeatureToggleController.isEnabled(RouteMergerFallbackFeature)) {
            navigationEventDispatcher.removeRouteUpdatedListener2(routeUpdatedListener2)
        } else {
            @Suppress("DEPRECATION")
            navigationEventDispatcher.removeRouteUpdatedListener(routeUpdatedListener)
        }
        cameraController.close()
        defaultBetterRouteVisualization.close()
        routingVisualization.close()
        closed = true
    }

    // Gives the live component rather than a copy, so callers act on the same better-route state
    // as the listeners.
    override val betterRoute: BetterRouteVisualization
        get() {
            ensureNotClosed()
            return defaultBetterRouteVisualization
        }

    // Both reading and writing go to cameraController, and this class keeps no copy of the flag.
    override var cameraManagementEnabled: Boolean
        get() {
            ensureNotClosed()
            return cameraController.isCameraManagementEnabled
        }
        set(value) {
            ensureNotClosed()
            cameraController.setCameraManagementEnabled(value)
        }

    override val horizon: HorizonVisualization
        get() {
            ensureNotClosed()
            return defaultHorizonVisualization
        }

    // Goes through the horizon getter, so the closed check runs twice on the way.
    override val safetyLocationVisualization: SafetyLocationVisualization
        get() {
            ensureNotClosed()
            return horizon.safetyLocation
        }

    // The new map is stored here and then handed to each component in turn, so all of them draw on
    // the same map afterwards.
    override fun replaceMap(tomtomMap: TomTomMap) {
        loggingClass.log(LogLevel.DEBUG) { "Replacing the map" }
        ensureNotClosed()
        this.tomtomMap = tomtomMap
        cameraController.replaceMap(tomtomMap)
        routingVisualization.replaceMap(tomtomMap)
        defaultHorizonVisualization.replaceMap(tomtomMap)
        laneLevelGuidanceVisualization.replaceMap(tomtomMap)
        defaultBetterRouteVisualization.replaceMap(tomtomMap)
    }

    /**
     * The map is the same one: the components keep drawing on it with the listeners they added
     * there, and the failed style load has restored the last style, so the drawn segments show
     * again. Moving the components to the map again would add their listeners a second time.
     */
    override fun registerExtendedSegments() {
        loggingClass.log(LogLevel.DEBUG) { "Drawn segments stay registered with the map" }
        // Only the closed check runs, so calling this after close throws IllegalStateException.
        ensureNotClosed()
    }

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("TomTomMap.cameraTrackingMode"),
    )
    // Forwards the legacy tracking mode to the camera controller, which decides whether the camera
    // needs an update.
    override fun setCameraTrackingMode(trackingMode: CameraTrackingMode) {
        cameraController.configureLegacyControllerAndUpdateIfNeeded(trackingMode)
    }

    // Both the navigation camera and the routing camera receive the orientation, so route zooming
    // follows the same screen layout.
    override fun setDeviceOrientation(orientation: DeviceOrientation) {
        cameraController.setDeviceOrientation(orientation)
        routingVisualization.setDeviceOrientation(orientation)
    }

    // The navigation camera gets the whole configuration. The routing camera gets only the
    // zoomToRoutes parts, converted and passed through the overload below.
    override fun updateCameraConfiguration(cameraConfiguration: CameraConfiguration) {
        cameraController.updateCameraConfiguration(cameraConfiguration)
        updateCameraConfiguration(cameraConfiguration.toRoutingVisualizationCameraConfiguration())
    }

    override fun updateCameraConfiguration(
        cameraConfiguration: com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration,
    ) {
        routingVisualization.updateCameraConfiguration(cameraConfiguration)
    }

    // Logged at VERBOSE because snapshots arrive often; the snapshot is drawn as received.
    private fun onHorizonSnapshotUpdated(options: HorizonOptions, snapshot: HorizonSnapshot) {
        loggingClass.log(LogLevel.VERBOSE) {
            "Received a horizon snapshot from the navigation controller with options=$options"
        }
        defaultHorizonVisualization.displayHorizonSnapshot(options, snapshot)
    }

    // Updates are dropped while no routes are planned, so updates that arrive before a plan is
    // displayed change nothing. Only refresh updates also reach the better-route visualization.
    private fun onRouteUpdated(route: Route, reason: RouteUpdatedReason) {
        loggingClass.log(LogLevel.INFO) {
            TrafficSection.trafficDelayLogMessage(
                "onRouteUpdated called. Reason: $reason, Guidance Type: $guidanceType",
                route.sections.trafficSections,
            )
        }
        if (routingVisualization.plannedRoutes.isEmpty()) return
        routingVisualization.updateRouteData(route, reason.toRoutingRouteUpdatedReason())
        if (reason is RouteUpdatedReason.Refresh) {
            defaultBetterRouteVisualization.updateRoute(route, reason)
        }
        loggingClass.log(LogLevel.DEBUG) {
            "onRouteUpdated with reason=$reason, with guidanceType=$guidanceType"
        }
    }

    // Called at the start of most public members. clearRoutePlan calls it only after its log line.
    private fun ensureNotClosed() {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }
    }

    // Builds and writes the message only when the level is enabled.
    private inline fun KClass<*>.log(level: LogLevel, message: () -> String) {
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(this, level, message(), null)
        }
    }
}

/**
 * Creates the routing visualization, either through [RoutingVisualizationFactory.createInstance]
 * (with the default or the configured route style) or through [RoutingVisualizationFactory.create].
 */
internal fun createRoutingVisualization(
    map: TomTomMap,
    configuration: StyleConfiguration,
    useCreateInstance: Boolean,
    useDefaultRouteStyle: Boolean,
): RoutingVisualization = if (useCreateInstance) {
    // For example, a first flag of true and a second of false give createInstance with
    // configuration.route. When both flags are true, the factory's default route style is used.
    if (useDefaultRouteStyle) {
        RoutingVisualizationFactory.createInstance(map)
    } else {
        RoutingVisualizationFactory.createInstance(map, configuration.route)
    }
} else {
    // With a first flag of false, the routing visualization is created from both the route style
    // and the traffic incident style.
    RoutingVisualizationFactory.create(
        map,
        RoutingStyleConfiguration(configuration.route, configuration.routeTrafficIncident),
    )
}

/**
 * Only zoomToRoutes is carried over, the landscape one first and then the portrait one. Other
 * camera settings are not passed to routing.
 */
internal fun CameraConfiguration.toRoutingVisualizationCameraConfiguration(): RoutingCameraConfiguration =
    RoutingCameraConfiguration(
        RoutingCameraViewConfiguration(landscapeConfiguration.zoomToRoutes),
        RoutingCameraViewConfiguration(portraitConfiguration.zoomToRoutes),
    )
