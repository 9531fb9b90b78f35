// Stand-in for io.ticofab.androidgpxparser.parser.domain.Route (android-gpx-parser, served by no
// registry): a small working replacement holding a GPX rte element.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/** A GPX route: its name (null if none) and its points. */
public final class Route {
    private final String routeName;
    private final List<RoutePoint> routePoints;

    public Route(String routeName, List<RoutePoint> routePoints) {
        this.routeName = routeName;
        this.routePoints = routePoints;
    }

    public String getRouteName() {
        return routeName;
    }

    public List<RoutePoint> getRoutePoints() {
        return routePoints;
    }
}
