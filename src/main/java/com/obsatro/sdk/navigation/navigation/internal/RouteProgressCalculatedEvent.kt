/*
 * Event pairing a route id with the progress calculated for that route.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.RouteId

data class RouteProgressCalculatedEvent(
    val routeId: RouteId,
    val progress: RouteProgress,
) : BaseEvent()
