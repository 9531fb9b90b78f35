/*
 * Immutable wrapper around one Route; the no-argument constructor leaves route null.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.routing.route.Route;

public final class RouteHolder {
    public final Route route;

    public RouteHolder() {
        this(null);
    }

    public RouteHolder(Route route) {
        this.route = route;
    }
}
