/*
 * Holds the list of route arcs that one junction view request covers.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common.internal

internal data class RouteWindow(
    val routeArcs: List<RouteWindowArc>,
)
