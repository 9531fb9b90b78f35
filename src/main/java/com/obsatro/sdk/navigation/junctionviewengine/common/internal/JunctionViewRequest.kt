/*
 * Bundles the route ID, the window of route arcs and the instruction offset for one junction view
 * request.
 */
package com.obsatro.sdk.navigation.junctionviewengine.common.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RouteId

internal data class JunctionViewRequest(
    val routeId: RouteId,
    val routeWindow: RouteWindow,
    val instructionOffset: Distance,
)
