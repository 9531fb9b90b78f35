package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.quantity.Energy;
import com.obsatro.sdk.routing.route.RouteId;

/**
 * A mutable holder whose fields stay null until they are assigned.
 */
public final class RouteLegState {

    public CurrentLegData legData;

    public Distance distance;

    public Energy consumption;

    public RouteId routeId;
}
