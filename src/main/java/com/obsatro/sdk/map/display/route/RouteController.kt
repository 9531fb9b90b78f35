package com.obsatro.sdk.map.display.route

import com.obsatro.sdk.map.display.route.domain.RouteId

/**
 * Controller for the route related operations.
 */
public interface RouteController {

    /**
     * The current collection of routes displayed on the map.
     */
    public val routes: List<Route>

    /**
     * The current collection of lanes displayed on the map.
     */
    public val lanes: List<Lane>

    /**
     * Adds a route to be displayed on the map.
     *
     * @param options Object defining route's origin, destination, displayed instructions, color, etc.
     * @return the Route object.
     */
    public fun addRoute(options: RouteOptions): Route

    /**
     * Adds a route to be displayed on the map using GeoJSON as an input.
     *
     * @param options Object defining route's parameters.
     * @return the Route object.
     * @see GeoJsonRouteOptions
     */
    public fun addRoute(options: GeoJsonRouteOptions): Route

    /**
     * Adds routes to be displayed on the map using GeoJSON as an input.
     *
     * @param options List of objects defining route's parameters.
     * @return the list of the Route objects.
     * @see GeoJsonRouteOptions
     */
    public fun addRoutes(options: List<GeoJsonRouteOptions>): List<Route>

    /**
     * Adds a lane to be displayed on the map.
     *
     * @param options Object defining lane's geometry and progress.
     * @return the [Lane] object.
     */
    public fun addLane(options: LaneOptions): Lane

    /**
     * Adds callback that will be run upon tapping a route.
     *
     * @param listener Callback for handling route click events.
     */
    public fun addRouteClickListener(listener: RouteClickListener)

    /**
     * Removes a callback to stop listening for route click events.
     *
     * @param listener The previously registered listener to be removed.
     */
    public fun removeRouteClickListener(listener: RouteClickListener)

    /**
     * Zooms the map to fit displayed routes.
     *
     * @param padding Size of padding of zoomed routes to each side of camera.
     */
    public fun zoomToRoutes(padding: Int)

    /**
     * Zooms the map to fit displayed routes with default padding.
     *
     * @see zoomToRoutes
     */
    public fun zoomToRoutes()

    /**
     * Removes routes from the map.
     *
     * @param routeIds list of Route identifiers.
     */
    public fun removeRoutes(routeIds: List<RouteId>)

    /**
     * Removes all routes from the map.
     */
    public fun removeRoutes()

    /**
     * Removes all lanes from the map.
     */
    public fun removeLanes()

    /**
     * Adds a [LaneLevelVisibilityListener]
     *
     * @param listener
     */
    public fun addLaneLevelVisibilityListener(listener: LaneLevelVisibilityListener)

    /**
     * Removes a [LaneLevelVisibilityListener]
     *
     * @param listener
     */
    public fun removeLaneLevelVisibilityListener(listener: LaneLevelVisibilityListener)

    /**
     * Sets visibility of all lanes displayed on the map.
     *
     * @param visibility defines if all lanes should be visible.
     */
    public fun setLanesVisibility(visibility: Boolean)

    /**
     * Sets visibility for all routes.
     *
     * @param visibility defines if all the routes should be visible.
     */
    public fun setRoutesVisibility(visibility: Boolean)
}
