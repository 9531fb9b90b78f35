/*
 * Groups the state for one route session: a mutable route id and three tracker objects that are
 * created with the session and, being final, are never replaced.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.routing.route.RouteId;

public final class RouteSession {
    private RouteId routeId;
    public RouteId getRouteId() { return routeId; }
    public void setRouteId(RouteId routeId) { this.routeId = routeId; }
    public final VehiclePosition progressTracker = new VehiclePosition();
    public final RouteLegState deviationTracker = new RouteLegState();
    public final RouteState routeState = new RouteState();

}
