/*
 * Holds a route's identifier, reached through a getter and setter, together with a public isActive
 * flag.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.routing.route.RouteId;

public final class ActiveRouteInfo {
    private RouteId routeId;
    public RouteId getRouteId() { return routeId; }
    public void setRouteId(RouteId routeId) { this.routeId = routeId; }
    public boolean isActive;
}
