package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.tracking.RouteTrackingState

/**
 * Holds the route tracking status last reported in a navigation session.
 */
internal class ServiceStatus {
    var lastStatus: RouteTrackingState? = null
}
