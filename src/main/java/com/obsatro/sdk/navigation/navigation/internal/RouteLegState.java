/*
 * Mutable holder for leg data, distance and consumption, plus a route id. Every field starts null
 * until it is assigned, so readers must handle null.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.quantity.Energy;
import com.obsatro.sdk.routing.route.RouteId;

public final class RouteLegState {

    public CurrentLegData legData;

    public Distance distance;

    public Energy consumption;

    private RouteId routeId;
    public RouteId getRouteId() { return routeId; }
    public void setRouteId(RouteId routeId) { this.routeId = routeId; }
}
