/*
 * Shows one better route proposal on the map and reports clicks on it to registered listeners.
 * Routes come in through addRoute and updateRoute, are compared with the active route to get a
 * travel-time difference, and go to BetterRouteDrawer as a model. The drawer's elements map each
 * RouteId to its marker, route and polyline, and the three click listeners search that map to
 * resolve a click back to the stored better route. Enabling registers the listeners on the map;
 * disabling or closing removes them and clears the drawer, and after close the enabled setter and
 * replaceMap throw IllegalStateException.
 */
package com.obsatro.sdk.map.display.visualization.navigation.betterroute

import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.featuretoggle.MaintainingBetterRouteProposalFeature
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.map.display.marker.MarkerClickListener
import com.obsatro.sdk.map.display.polyline.Polyline
import com.obsatro.sdk.map.display.polyline.PolylineClickListener
import com.obsatro.sdk.map.display.route.RouteClickListener
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.application.BetterRouteDrawer
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.application.toBetterRouteModel
import com.obsatro.sdk.navigation.RouteType
import com.obsatro.sdk.navigation.RouteUpdatedReason
import com.obsatro.sdk.navigation.routecomparison.RouteComparisonFailure
import com.obsatro.sdk.navigation.routecomparison.RouteDifferences
import com.obsatro.sdk.navigation.routecomparison.compareToForkingRoute
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import kotlin.time.Duration

/**
 * Default implementation of [BetterRouteVisualization].
 */
internal class DefaultBetterRouteVisualization constructor(
    tomtomMap: TomTomMap,
    private val drawer: BetterRouteDrawer,
) : BetterRouteVisualization {

    private companion object {
        /**
         * Log tag.
         */
        val logTag = DefaultBetterRouteVisualization::class
    }

    /**
     * Set once by close and never reset; it blocks the enabled setter and replaceMap.
     */
    private var closed = false

    /**
     * Changed by replaceMap; listeners are added to and removed from whichever map is current at
     * the time.
     */
    private var tomTomMap: TomTomMap = tomtomMap

    override var enabled: Boolean = false
        set(newValue) {
            check(!closed) { "Instance has been closed." }
            // An unchanged value returns early, so enabling twice does not register the click
            // listeners twice.
            if (field == newValue) {
                return
            }
            if (newValue) {
                check(!enabled) { "$logTag: cannot activate, instance is already enabled." }
                log(LogLevel.DEBUG) { "Activating better route visualisation." }
                tomTomMap.addMarkerClickListener(markerClickListener)
                tomTomMap.addRouteClickListener(routeClickListener)
                tomTomMap.addPolylineClickListener(polylineClickListener)
            } else {
                // Runs before the field is assigned, so deactivate still sees enabled as true and
                // its check passes.
                deactivate()
            }
            field = newValue
        }

    /**
     * Baseline for every travel-time comparison; while it is null, addRoute and updateRoute draw
     * nothing.
     */
    private var activeRoute: Route? = null

    /**
     * The only route that clicks resolve to; it is set only after the drawer has accepted a model
     * for it.
     */
    private var betterRoute: Route? = null

    /**
     * A set, so a listener is held at most once and is called once per click.
     */
    private val clickedListeners: MutableSet<BetterRouteClickedListener> =
        mutableSetOf<BetterRouteClickedListener>()

    /**
     * Marker click listener.
     */
    private val markerClickListener = MarkerClickListener { clickedMarker: Marker ->
        log(LogLevel.INFO) { "Marker is clicked, marker id: ${clickedMarker.id}." }
        // Takes the first drawer entry whose marker id equals the clicked one; entries without a
        // marker never match.
        val clickedRouteId =
            drawer.elements.entries.find {
                it.value.marker?.id == clickedMarker.id
            }?.key
        clickedRouteId?.let { entry ->
            log(LogLevel.INFO) { "Resolving marker with routeId $entry." }
            // The entry must also be the current better route, so clicks on other drawn elements
            // notify no one.
            betterRoute?.takeIf { it.id == entry }?.let {
                log(LogLevel.INFO) { "better route marker ${it.id} clicked." }
                clickedListeners.forEach { listener ->
                    listener.onBetterRouteClicked(it)
                }
            }
        }
    }
    /**
     * Same resolution as the marker listener, matched on the drawn map route, which is a different
     * type from the routing Route.
     */
    private val routeClickListener = RouteClickListener { clickedRoute: com.obsatro.sdk.map.display.route.Route ->
        log(LogLevel.INFO) { "Route is clicked, route id: ${clickedRoute.id}." }
        val clickedRouteId =
            drawer.elements.entries.find {
                it.value.route?.id == clickedRoute.id
            }?.key
        clickedRouteId?.let { entry ->
            log(LogLevel.INFO) { "Resolving clicked route with routeId $entry." }
            betterRoute?.takeIf { it.id == entry }?.let {
                log(LogLevel.INFO) { "better route tube ${it.id} clicked." }
                clickedListeners.forEach { listener ->
                    listener.onBetterRouteClicked(it)
                }
            }
        }
    }
    /**
     * Same resolution again, matched on the drawn polyline.
     */
    private val polylineClickListener = PolylineClickListener { clickedLine: Polyline ->
        log(LogLevel.INFO) { "Route line is clicked, polyline id: ${clickedLine.id}." }
        val clickedRouteId =
            drawer.elements.entries.find {
                it.value.line?.id == clickedLine.id
            }?.key
        clickedRouteId?.let { entry ->
            log(LogLevel.INFO) { "Resolving clicked line with routeId $entry." }
            betterRoute?.takeIf { it.id == entry }?.let {
                log(LogLevel.INFO) { "better route tube ${it.id} clicked." }
                clickedListeners.forEach { listener ->
                    listener.onBetterRouteClicked(it)
                }
            }
        }
    }

    /**
     * Writes the message with the given level if that level is loggable.
     */
    private inline fun log(level: LogLevel, message: () -> String) {
        // The message lambda is only evaluated when the level is loggable, so string building is
        // skipped otherwise.
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(logTag, level, message(), null)
        }
    }

    override fun addClickedListener(listener: BetterRouteClickedListener) {
        log(LogLevel.DEBUG) { "Adding BetterRouteClickedListener." }
        clickedListeners.addOrThrow(listener)
    }

    /**
     * Adds a new route.
     * @param route New route to be added
     */
    fun addRoute(route: Route) {
        log(LogLevel.INFO) { "Adding better route id: ${route.id}." }
        when {
            // A route without fork points is rejected before any comparison or drawing.
            route.forkPoints.isEmpty() -> {
                log(LogLevel.WARN) { "Better route has no fork points, cannot add it." }
                return
            }
        }

        // A null difference, from a missing active route or a failed comparison, leaves the drawer
        // and betterRoute unchanged.
        calculateTimeDifference(route)?.let { timeDifference ->
            drawer.add(
                route.toBetterRouteModel(
                    activeRoute = activeRoute,
                    timeDifference = timeDifference,
                ),
            )
            betterRoute = route
        }
    }

    /**
     * Cleans up the visualisation.
     */
    fun clear() {
        log(LogLevel.DEBUG) { "Clearing better route visualization." }
        // Both routes are reset, so later addRoute calls draw nothing until updateActiveRoute
        // supplies a new baseline.
        betterRoute = null
        activeRoute = null
        drawer.clear()
    }

    /**
     * Closes the visualisation.
     */
    fun close() {
        // Repeated calls do nothing.
        if (closed) {
            return
        }
        // Only deactivates when enabled, because deactivate throws if the instance is disabled.
        if (enabled) {
            deactivate()
        }
        closed = true
    }

    override fun removeClickedListener(listener: BetterRouteClickedListener) {
        log(LogLevel.DEBUG) { "Removing BetterRouteClickedListener." }
        clickedListeners.remove(listener)
    }

    /**
     * Removes an existing route.
     * @param route Route to be removed
     */
    fun removeRoute(route: Route) {
        log(LogLevel.INFO) { "Removing better route id: ${route.id}" }
        // Removal only happens when the id matches the stored better route; any other route just
        // logs a warning.
        betterRoute?.takeIf { it.id == route.id }?.let { routeData ->
            drawer.remove(routeData.id)
            betterRoute = null
        } ?: run {
            log(LogLevel.WARN) {
                "No registered route ID matching: ${route.id}. " +
                    "Skipping remove route."
            }
        }
    }

    /**
     * Replaces visualisation's map with a new one.
     * @param map Map to replace current map
     */
    fun replaceMap(map: TomTomMap) {
        log(LogLevel.DEBUG) { "Replacing current map" }
        check(!closed) { "Instance has been closed." }
        // Registers all three listeners on the new map, then passes that map to the drawer so
        // drawing moves with it.
        tomTomMap = map
        tomTomMap.addMarkerClickListener(markerClickListener)
        tomTomMap.addRouteClickListener(routeClickListener)
        tomTomMap.addPolylineClickListener(polylineClickListener)
        drawer.replaceMap(tomTomMap)
    }

    /**
     * Updates active route.
     * @param route Active route to be updated
     */
    fun updateActiveRoute(route: Route) {
        log(LogLevel.INFO) { "Updating active route id: ${activeRoute?.id} to: ${route.id}." }
        // The drawing is cleared because the drawn model depended on the old active route;
        // betterRoute itself is kept.
        activeRoute = route
        drawer.clear()
    }

    /**
     * Updates route with new data.
     * @param route updated Route to be saved
     */
    fun updateRoute(route: Route, reason: RouteUpdatedReason.Refresh) {
        log(LogLevel.INFO) { "Updating route id: ${route.id}." }
        // Branches are tried in order, so a route whose id matches the active route only updates
        // activeRoute.
        when (route.id) {
            activeRoute?.id -> {
                log(LogLevel.INFO) { "Active route updated." }
                activeRoute = route
            }

            betterRoute?.id -> {
                when {
                    // Checks the stored better route's fork points, not those of the incoming
                    // route.
                    betterRoute?.forkPoints.isNullOrEmpty() -> {
                        log(LogLevel.WARN) { "Better route has no fork points, cannot update better route." }
                        return
                    }
                }

                // The refresh reason's transition is passed on only while the feature toggle is
                // enabled; otherwise the model gets null.
                val transitioned: RouteType? =
                    if (FeatureToggleController.isEnabled(MaintainingBetterRouteProposalFeature)) {
                        log(LogLevel.INFO) {
                            "Taking transition into consideration for route update: ${reason.transitionedTo}"
                        }
                        reason.transitionedTo
                    } else {
                        null
                    }

                // The stored route is replaced only when a difference can be computed; otherwise
                // the old route and drawing stay.
                calculateTimeDifference(route)?.let { timeDifference ->
                    betterRoute = route
                    drawer.update(
                        route.toBetterRouteModel(
                            activeRoute = activeRoute,
                            timeDifference = timeDifference,
                            transitionTo = transitioned,
                        ),
                    )
                    log(LogLevel.INFO) { "Better route updated." }
                }
            }

            else -> {
                log(LogLevel.WARN) { "No registered route ID matching: ${route.id}. Skipping route update." }
            }
        }
    }

    /**
     * Calculates the travel time difference between the active route and the given route.
     * @param route Route to compare with active route
     */
    private fun calculateTimeDifference(route: Route): Duration? {
        log(LogLevel.INFO) { "Getting time difference for route id: ${route.id}." }
        // Without an active route, the code skips to the final warning and returns null.
        activeRoute?.let { currentActiveRoute ->
            val result: Result<RouteDifferences, RouteComparisonFailure> = compareToForkingRoute(
                activeRoute = currentActiveRoute,
                forkingRoute = route,
            )
            // On success, the result is the travel-time part of the reported time difference; on
            // failure, both levels are logged and the value is null.
            val timeDifference = when (result) {
                is Result.Success -> result.value().timeDifference.travelTime
                is Result.Failure -> {
                    val failure = result.failure()
                    log(LogLevel.WARN) {
                        "Unable to calculate the time difference, " +
                            "active route id: ${currentActiveRoute.id}, forking route id: ${route.id} " +
                            "failure reason: ${failure.message}"
                    }
                    log(LogLevel.DEBUG) {
                        "Unable to calculate the difference, active route: $currentActiveRoute, forking route: $route."
                    }
                    null
                }
            }
            // A failed comparison also falls through to the warning below and returns null.
            if (timeDifference != null) {
                return timeDifference
            }
        }
        log(LogLevel.WARN) { "Active route is null, cannot calculate time difference." }
        return null
    }

    private fun deactivate() {
        // Throws IllegalStateException when called on a disabled instance.
        check(enabled) { "${logTag}: cannot deactivate, instance is already disabled." }
        log(LogLevel.DEBUG) { "Deactivating better route visualisation." }
        tomTomMap.removeRouteClickListener(routeClickListener)
        tomTomMap.removeMarkerClickListener(markerClickListener)
        tomTomMap.removePolylineClickListener(polylineClickListener)
        // Removes the drawn elements but keeps activeRoute and betterRoute, so a later updateRoute
        // can still match them.
        drawer.clear()
    }
}
