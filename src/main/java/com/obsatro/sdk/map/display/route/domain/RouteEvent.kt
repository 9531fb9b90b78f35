package com.obsatro.sdk.map.display.route.domain

/**
 * Something that happened to a route on the map.
 */
internal sealed interface RouteEvent
