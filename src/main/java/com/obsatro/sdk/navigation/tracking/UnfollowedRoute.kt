/*
 * Pairs an unfollowed route with its rejoin point; the reason is Deviated unless the beta
 * constructor supplies one.
 */
package com.obsatro.sdk.navigation.tracking

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.Route

class UnfollowedRoute (
    val route: Route,
    val backToRoutePoint: GeoPoint,
){
    @BetaUnfollowedRouteReasonApi
    var reason: UnfollowedRouteReason = UnfollowedRouteReason.Deviated() ; private set

    @BetaUnfollowedRouteReasonApi
    constructor(route: Route, backToRoutePoint: GeoPoint, reason: UnfollowedRouteReason) : this(route, backToRoutePoint) {
        this.reason = reason
    }
}
