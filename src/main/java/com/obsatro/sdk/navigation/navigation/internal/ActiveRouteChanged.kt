/*
 * Immutable event value that wraps the newly active Route as a BaseEvent.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.Route

internal data class ActiveRouteChanged(val route: Route) : BaseEvent()
