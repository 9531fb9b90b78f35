package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.quantity.Distance
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.annotation.ExperimentalReachabilityApi
import com.obsatro.sdk.map.display.route.Route
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.DeviceOrientation
import com.obsatro.sdk.map.display.visualization.routing.traffic.TrafficVisualization
import com.obsatro.sdk.routing.route.RouteId

/**
 * Routing Visualization handles and displays route and route stops on [TomTomMap].
 */
interface RoutingVisualization : AutoCloseable {

    /**
     * Whether the reachable distance is visible.
     */
    @ExperimentalReachabilityApi
    var isReachableDistanceVisible: Boolean

    /**
     * Invoke when user need to visualize refreshed routes data or when some data changed
     * (e.g. activeRoute just got an updated routeStops).
     *
     * @param route The route added to the route visualization
     * @param routeUpdatedReason Route updated reason
     */
    fun updateRouteData(
        route: com.obsatro.sdk.routing.route.Route,
        routeUpdatedReason: RoutingRouteUpdatedReason,
    )

    /**
     * Invoke when user need to update routing visualization with the currently active route.
     *
     * @param route The Route used for navigation.
     */
    fun replaceActiveRoute(
        route: com.obsatro.sdk.routing.route.Route,
    )

    /**
     * Replaces the map on which the routes are visualized.
     *
     * @param tomtomMap The TomTom map display to display route visualization
     *
     */
    fun replaceMap(tomtomMap: TomTomMap)

    /**
     * Visualizes the provided routePlan.
     *
     * @param routePlan The routePlan to display.
     */
    fun displayRoutePlan(routePlan: RoutePlan)

    /**
     * Clears all routes and [RouteStop]s from the map, making way for a new routePlan.
     */
    fun clearRoutePlan()

    /**
     * Visualizes the provided route alternatives as a separate layer.
     *
     * @param routePlan The routePlan alternatives to display.
     */
    fun displayDistinctAlternative(routePlan: RoutePlan)

    /**
     * Clears the route alternatives, if any.
     */
    fun clearAlternativeRoutes()

    /**
     * Zooms to the extent of all planned routes and route stops of the current routePlan.
     */
    fun getZoomToRoutesEnabled(): Boolean

    fun setZoomToRoutesEnabled(value: Boolean)

    /**
     * Updates the camera configuration.
     *
     * @param cameraConfiguration The new camera configuration.
     */
    fun updateCameraConfiguration(cameraConfiguration: CameraConfiguration)

    /**
     * Updates the progress along the route.
     *
     * @param distanceAlongRoute The distance travelled along the route.
     */
    fun updateRouteProgress(distanceAlongRoute: Distance)

    /**
     * Allow to switch route instructions displayed on the current route plan.
     */
    var areRouteInstructionsVisible: Boolean

    /**
     *  Allow to manually set device orientation (landscape or portrait) for navigation by driver
     *  [DeviceOrientation]
     */
    fun setDeviceOrientation(orientation: DeviceOrientation)

    /**
     * Listeners receive the routing route stop together with its map marker.
     */
    fun addRouteStopClickedListener(listener: RouteStopClickedListener)

    fun removeRouteStopClickedListener(listener: RouteStopClickedListener)

    /**
     * Listeners receive both the routing route and the map display route that was clicked.
     */
    fun addRouteClickedListener(listener: RouteClickedListener)

    fun removeRouteClickedListener(listener: RouteClickedListener)

    /**
     * These are routing routes, not the map display routes drawn on the map.
     */
    val plannedRoutes: List<com.obsatro.sdk.routing.route.Route>

    /**
     * Unlike activeRoute, this returns a routing route, or null when no route is selected.
     */
    val selectedRoute: com.obsatro.sdk.routing.route.Route?

    /**
     * Returns the map display Route, not the routing Route, and may be null.
     */
    val activeRoute: Route?

    fun selectRoute(routeId: RouteId): com.obsatro.sdk.routing.route.Route?

    fun bringSelectedRouteToFront()

    /**
     * [TrafficVisualization] instance that can be used to manage the traffic visualization.
     */
    val traffic: TrafficVisualization
}
