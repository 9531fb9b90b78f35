/*
 * Mutable state for one route: the route, the remaining energy starting at zero watt-hours, and an
 * active flag starting true.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Energy;
import com.obsatro.sdk.routing.route.Route;

public final class RouteState {
    public Route route;
    public long remainingEnergy;
    public boolean isActive;

    public RouteState() {
        this.remainingEnergy = Energy.Companion.wattHours_wOfjFgI(0);
        this.isActive = true;
    }
}
