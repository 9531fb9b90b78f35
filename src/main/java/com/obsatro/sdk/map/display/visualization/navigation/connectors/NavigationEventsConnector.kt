/*
 * Relays events from a TomTomNavigation instance to a NavigationEventDispatcher, logging each one
 * before handing it on. The constructor only succeeds while navigation is Idle, and init then
 * registers one stored listener object per event kind. close removes those same objects, so
 * registration and removal act on matching instances. horizonUpdatedListener is exposed as
 * internal and is not added in init, yet close removes it along with the rest. A feature toggle,
 * read in both init and close, selects which of the two route-updated listeners is used.
 */
package com.obsatro.sdk.map.display.visualization.navigation.connectors

import com.obsatro.quantity.Distance
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.RouteMergerFallbackFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.visualization.navigation.NavigationEventDispatcher
import com.obsatro.sdk.map.display.visualization.navigation.internal.ConnectorNavigationStateListener
import com.obsatro.sdk.navigation.ActiveRouteChangedListener
import com.obsatro.sdk.navigation.DestinationArrivalListener
import com.obsatro.sdk.navigation.FullLaneGuidanceListener
import com.obsatro.sdk.navigation.GuidanceUpdatedListener
import com.obsatro.sdk.navigation.HorizonUpdatedListener
import com.obsatro.sdk.navigation.NavigationState
import com.obsatro.sdk.navigation.ProgressUpdatedListener
import com.obsatro.sdk.navigation.RouteAddedListener
import com.obsatro.sdk.navigation.RouteAddedReason
import com.obsatro.sdk.navigation.RouteRemovedListener
import com.obsatro.sdk.navigation.RouteRemovedReason
import com.obsatro.sdk.navigation.RouteUpdatedListener
import com.obsatro.sdk.navigation.RouteUpdatedListener2
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.TomTomNavigation
import com.obsatro.sdk.navigation.WaypointArrivalListener
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement
import com.obsatro.sdk.navigation.guidance.InstructionPhase
import com.obsatro.sdk.navigation.guidance.LaneGuidanceList
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot
import com.obsatro.sdk.navigation.horizon.MainPathSearchOptions
import com.obsatro.sdk.navigation.horizon.RouteLengthPolicy
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElementType
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElementType
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import kotlin.reflect.KClass

/**
 * Connector component responsible for connecting navigation events with the internal handling to provide
 * integration between visualization and navigation and dispatching of events to registered client listeners.
 */
internal class NavigationEventsConnector(
    tomtomNavigation: TomTomNavigation,
    internal val navigationEventDispatcher: NavigationEventDispatcher,
) : AutoCloseable {

    /**
     * Set only after every removal in close has run, so a second close returns at once instead of
     * removing listeners twice.
     */
    private var isClosed: Boolean = false
    /**
     * The same instance that init registers on and close removes from; it is exposed internally
     * for other components.
     */
    internal val navigation: TomTomNavigation = tomtomNavigation

    /**
     * Kept in a field so close can pass the very object that init registered, because a new lambda
     * written in close would be a different instance.
     */
    private val progressUpdatedListener = ProgressUpdatedListener { routeProgress ->
        onProgressUpdated(routeProgress)
    }

    /**
     * Receives this connector while properties are still being initialized in declaration order,
     * so every listener declared after this line is not yet assigned at that moment.
     */
    private val navigationStateListener =
        ConnectorNavigationStateListener(this)

    /**
     * Each callback logs at DEBUG and forwards its options together with the position, snapshot or
     * reset to the matching dispatcher method. The options are included so the receiver can tell
     * which horizon configuration produced the event.
     */
    internal val horizonUpdatedListener = object : HorizonUpdatedListener {

        override fun onHorizonPositionUpdated(options: HorizonOptions, position: HorizonPosition) {
            log(LogLevel.DEBUG) { "onPositionUpdated is called with position: $position." }
            navigationEventDispatcher.dispatchOnHorizonPositionUpdated(options, position)
        }

        override fun onHorizonSnapshotUpdated(options: HorizonOptions, snapshot: HorizonSnapshot) {
            log(LogLevel.DEBUG) {
                "onSnapshotUpdated is called, options with elementTypes: " +
                    "${options.elementTypes}, snapshot with state:${snapshot.state}"
            }
            navigationEventDispatcher.dispatchOnHorizonSnapshotUpdated(options, snapshot)
        }

        override fun onHorizonReset(options: HorizonOptions) {
            log(LogLevel.DEBUG) { "onHorizonReset is called." }
            navigationEventDispatcher.dispatchOnHorizonReset(options)
        }
    }

    /**
     * Only one of this and routeUpdatedListener2 is ever registered, chosen by
     * RouteMergerFallbackFeature, and both end in the same dispatchOnRouteUpdated call.
     */
    private val routeUpdatedListener = RouteUpdatedListener { route, reason ->
        onRouteUpdated(route, reason)
    }

    /**
     * Registered in place of routeUpdatedListener when RouteMergerFallbackFeature is enabled.
     */
    private val routeUpdatedListener2 = RouteUpdatedListener2 { route, reason ->
        onRouteUpdated2(route, reason)
    }

    private val routeAddedListener = RouteAddedListener { route, options, reason ->
        onRouteAdded(route, options, reason)
    }

    private val routeRemovedListener = RouteRemovedListener { route, reason ->
        onRouteRemoved(route, reason)
    }

    private val activeRouteChangedListener = ActiveRouteChangedListener { route ->
        onActiveRouteChanged(route)
    }

    private val destinationArrivalListener = DestinationArrivalListener { route ->
        onDestinationArrived(route)
    }

    /**
     * The listener type is deprecated, which is why the warning is suppressed. It forwards the
     * lane list and its update type unchanged.
     */
    @Suppress("DEPRECATION")
    private val fullLaneGuidanceListener =
        FullLaneGuidanceListener { list: LaneGuidanceList, updateType ->
            log(LogLevel.INFO) { "dispatching onNextLaneGuidanceChanged" }
            navigationEventDispatcher.dispatchOnNextLaneGuidanceChanged(list, updateType)
        }

    /**
     * Of this listener's callbacks, only instruction changes reach the dispatcher; announcements
     * and distance updates are received and dropped.
     */
    private val guidanceUpdatedListener = object : GuidanceUpdatedListener {
        override fun onInstructionsChanged(instructions: List<GuidanceInstruction>) {
            log(LogLevel.INFO) { "dispatching onInstructionsChanged" }
            navigationEventDispatcher.dispatchOnInstructionsChanged(instructions)
        }

        // Announcements and their shouldPlay flag end here and never reach the dispatcher.
        override fun onAnnouncementGenerated(announcement: GuidanceAnnouncement, shouldPlay: Boolean) {
            // Nothing to handle here.
        }

        @Suppress("DEPRECATION")
        override fun onDistanceToNextInstructionChanged(
            distance: Distance,
            instructions: List<GuidanceInstruction>,
            currentPhase: InstructionPhase,
        ) {
            // Nothing to handle here.
        }
    }

    /**
     * Forwards both arrival at a waypoint and departure from it, each with the route it belongs
     * to.
     */
    private val waypointArrivalListener = object : WaypointArrivalListener {

        override fun onWaypointArrived(waypoint: RouteStop, route: Route) {
            log(LogLevel.INFO) { "onWaypointArrived is called, waypoint id:${waypoint.id}, route id:${route.id}." }
            navigationEventDispatcher.dispatchOnWaypointArrived(waypoint, route)
        }

        override fun onWaypointDeparted(waypoint: RouteStop, route: Route) {
            log(LogLevel.INFO) { "onWaypointDeparted is called, waypoint id:${waypoint.id}, route id:${route.id}." }
            navigationEventDispatcher.dispatchOnWaypointDeparted(waypoint, route)
        }
    }

    /**
     * Logged at DEBUG rather than INFO because progress updates come far more often than the route
     * events below.
     */
    private fun onProgressUpdated(routeProgress: RouteProgress) {
        log(LogLevel.DEBUG) { "ProgressUpdatedListener is called, routeProgress:$routeProgress." }
        navigationEventDispatcher.dispatchOnProgressUpdated(routeProgress)
    }

    private fun onRouteUpdated(route: Route, reason: RouteUpdatedReason) {
        log(LogLevel.INFO) { "RouteUpdatedListener is called, route id:${route.id}, reason:$reason." }
        navigationEventDispatcher.dispatchOnRouteUpdated(route, reason)
    }

    /**
     * Logs under the RouteUpdatedListener2 name so the log shows which listener variant the toggle
     * selected, while dispatching exactly as onRouteUpdated does.
     */
    private fun onRouteUpdated2(route: Route, reason: RouteUpdatedReason) {
        log(LogLevel.INFO) { "RouteUpdatedListener2 is called, route id:${route.id}, reason:$reason." }
        navigationEventDispatcher.dispatchOnRouteUpdated(route, reason)
    }

    /**
     * The reason goes to INFO, but the full planning options, which may be large, are written only
     * at DEBUG.
     */
    private fun onRouteAdded(route: Route, options: RoutePlanningOptions, reason: RouteAddedReason) {
        log(LogLevel.INFO) { "RouteAddedListener is called, route id:${route.id}, reason:$reason." }
        log(LogLevel.DEBUG) { "RouteAddedListener is called, route id:${route.id}, options:$options." }
        navigationEventDispatcher.dispatchOnRouteAddedListener(route, options, reason)
    }

    private fun onRouteRemoved(route: Route, reason: RouteRemovedReason) {
        log(LogLevel.INFO) { "RouteRemovedListener is called, route id:${route.id}, reason:$reason." }
        navigationEventDispatcher.dispatchOnRouteRemovedListener(route, reason)
    }

    private fun onActiveRouteChanged(route: Route) {
        log(LogLevel.INFO) { "ActiveRouteChangedListener is called, route id:${route.id}." }
        navigationEventDispatcher.dispatchOnActiveRouteChanged(route)
    }

    private fun onDestinationArrived(route: Route) {
        log(LogLevel.INFO) { "DestinationArrivalListener is called, route id:${route.id}." }
        navigationEventDispatcher.dispatchOnDestinationArrived(route)
    }

    /**
     * Runs after every property above is assigned, so all listener fields exist by the time they
     * are registered.
     */
    init {
        // Checked before anything is registered, so a constructor that throws leaves no listener
        // attached to navigation.
        if (navigation.navigationState != NavigationState.Idle) {
            throw IllegalStateException(
                "NavigationVisualization should be created when the navigation state is Idle.",
            )
        }
        navigation.addNavigationStateChangedListener(navigationStateListener)
        navigation.addProgressUpdatedListener(progressUpdatedListener)
        navigation.addRouteAddedListener(routeAddedListener)
        navigation.addRouteRemovedListener(routeRemovedListener)
        navigation.addActiveRouteChangedListener(activeRouteChangedListener)
        navigation.addDestinationArrivalListener(destinationArrivalListener)
        navigation.addWaypointArrivalListener(waypointArrivalListener)
        navigation.addFullLaneGuidanceListener(fullLaneGuidanceListener)
        navigation.addGuidanceUpdatedListener(guidanceUpdatedListener)
        log(LogLevel.INFO) { "Component is initialized." }

        // The toggle is read again in close, and that second read decides which route-updated
        // listener gets removed.
        if (FeatureToggleController.isEnabled(RouteMergerFallbackFeature)) {
            navigation.addRouteUpdatedListener2(routeUpdatedListener2)
        } else {
            navigation.addRouteUpdatedListener(routeUpdatedListener)
        }
    }

    /**
     * Clear component to avoid leaks. Remove all the registered listeners.
     */
    override fun close() {
        // Guards against repeated close calls; the flag is only set at the end of this method.
        if (isClosed) return
        // The horizon listener is not added in init, but it is removed here together with the
        // others.
        navigation.removeHorizonUpdatedListener(horizonUpdatedListener)
        navigation.removeDestinationArrivalListener(destinationArrivalListener)
        navigation.removeActiveRouteChangedListener(activeRouteChangedListener)
        navigation.removeRouteRemovedListener(routeRemovedListener)
        navigation.removeRouteAddedListener(routeAddedListener)
        navigation.removeProgressUpdatedListener(progressUpdatedListener)
        navigation.removeNavigationStateChangedListener(navigationStateListener)
        navigation.removeWaypointArrivalListener(waypointArrivalListener)
        navigation.removeFullLaneGuidanceListener(fullLaneGuidanceListener)
        navigation.removeGuidanceUpdatedListener(guidanceUpdatedListener)
        // Mirrors the toggle check in init so the route-updated listener chosen there is the one
        // removed here.
        if (FeatureToggleController.isEnabled(RouteMergerFallbackFeature)) {
            navigation.removeRouteUpdatedListener2(routeUpdatedListener2)
        } else {
            navigation.removeRouteUpdatedListener(routeUpdatedListener)
        }
        // Set only after all removals have been requested.
        isClosed = true
        log(LogLevel.DEBUG) { "Component is cleared." }
    }

    companion object {

        /**
         * Passed to Logger as the tag for every message this connector writes.
         */
        private val TAG: KClass<NavigationEventsConnector> = NavigationEventsConnector::class

        /**
         * Writes the message built by [message] only when [level] is loggable.
         */
        private fun log(level: LogLevel, message: () -> String) {
            // The message lambda runs only when the level is loggable, so interpolated strings
            // such as the route progress or options text are never built for suppressed levels.
            if (Logger.isLoggable(level)) {
                Logger.__writeln_internal_do_not_use__(TAG, level, message(), null)
            }
        }

        /**
         * Five element types for the default horizon: safety locations, traffic signs, traffic
         * lights, country information and streets.
         */
        private val DEFAULT_HORIZON_ELEMENTS = listOf<HorizonElementType>(
            SafetyLocationElementType,
            TrafficSignElementType,
            TrafficLightElementType,
            CountryInformationElementType,
            StreetElementType,
        )

        /**
         * Pairs the five default element types with a main-path search whose distance follows
         * RouteLengthPolicy.
         */
        internal val defaultHorizonOptions = HorizonOptions(
            elementTypes = DEFAULT_HORIZON_ELEMENTS,
            mainPathSearchOptions = MainPathSearchOptions(
                searchDistancePolicy = RouteLengthPolicy,
            ),
        )

        /**
         * Free driving requests only safety location elements.
         */
        private val DEFAULT_HORIZON_ELEMENTS_FREE_DRIVING = listOf<HorizonElementType>(
            SafetyLocationElementType,
        )

        /**
         * Unlike defaultHorizonOptions, this uses MainPathSearchOptions with its default settings
         * rather than RouteLengthPolicy.
         */
        internal val freeDrivingHorizonOptions = HorizonOptions(
            elementTypes = DEFAULT_HORIZON_ELEMENTS_FREE_DRIVING,
            mainPathSearchOptions = MainPathSearchOptions(),
        )
    }
}
