/*
 * Data class event that carries a Route and extends BaseEvent.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.routing.route.Route

internal data class DestinationArrivedEvent(val route: Route) : BaseEvent()
