package com.obsatro.sdk.map.display.route.domain

/**
 * A route was tapped.
 */
internal data class RouteClicked(val route: Route) : RouteEvent
