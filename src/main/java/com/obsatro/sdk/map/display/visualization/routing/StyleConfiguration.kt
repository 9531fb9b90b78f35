/*
 * Holds the route and route traffic incident styles, each defaulting to a new instance and
 * reassignable.
 */
package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.map.display.visualization.routing.traffic.RouteTrafficIncidentStyle

class StyleConfiguration(
    var route: RouteStyle = RouteStyle(),
    var routeTrafficIncident: RouteTrafficIncidentStyle = RouteTrafficIncidentStyle(),
)
