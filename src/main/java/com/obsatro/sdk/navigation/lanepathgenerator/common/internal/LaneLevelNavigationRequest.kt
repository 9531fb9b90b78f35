/*
 * Pairs a route id with the route window that lane guidance is requested for.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.internal

import com.obsatro.sdk.routing.route.RouteId

internal data class LaneLevelNavigationRequest(val routeId: RouteId, val routeWindow: RouteWindow)
