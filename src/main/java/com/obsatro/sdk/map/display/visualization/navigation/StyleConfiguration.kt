package com.obsatro.sdk.map.display.visualization.navigation

import com.obsatro.sdk.map.display.visualization.navigation.betterroute.BetterRouteStyle
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationStyle
import com.obsatro.sdk.map.display.visualization.routing.RouteStyle
import com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle

/**
 * Navigation style configuration.
 */
data class StyleConfiguration(
    /**
     * Active route style configuration.
     */
    var route: RouteStyle = RouteStyle(),

    /**
     * Traffic incidents style configuration.
     */
    var routeTrafficIncident: RouteTrafficIncidentStyle = RouteTrafficIncidentStyle(),

    /**
     * Safety locations style configuration.
     */
    var safetyLocationStyle: SafetyLocationStyle = SafetyLocationStyle(),

    /**
     * Better Route alternative styling configuration
     */
    var betterRouteStyle: BetterRouteStyle = BetterRouteStyle(),
)
