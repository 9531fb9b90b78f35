package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.routing.route.RouteId;

public final class ActiveRouteInfo {
    /**
     * Null until it is assigned; isActive starts as false.
     */
    public RouteId routeId;
    public boolean isActive;
}
