/*
 * Mutable holder that pairs lane guidance with a route id; both fields start null until they are
 * assigned.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.navigation.guidance.LaneGuidance;
import com.obsatro.sdk.routing.route.RouteId;

public final class RouteLaneState {

    public LaneGuidance laneGuidance;

    private RouteId routeId;
    public RouteId getRouteId() { return routeId; }
    public void setRouteId(RouteId routeId) { this.routeId = routeId; }
}
