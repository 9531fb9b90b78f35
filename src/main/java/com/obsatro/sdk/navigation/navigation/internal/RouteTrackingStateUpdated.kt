package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.tracking.RouteTrackingState

/**
 * Represents the updated tracking state of the route.
 *
 * @property routeTrackingState the route tracking state.
 */
internal data class RouteTrackingStateUpdated(val routeTrackingState: RouteTrackingState) : BaseEvent()
