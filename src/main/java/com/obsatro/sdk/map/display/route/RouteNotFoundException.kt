package com.obsatro.sdk.map.display.route

import com.obsatro.sdk.map.display.route.domain.RouteId

/**
 * Thrown when a route is used after it was removed from the map.
 */
public class RouteNotFoundException(public val routeId: RouteId) :
    NoSuchElementException("Route with id $routeId not found.")
