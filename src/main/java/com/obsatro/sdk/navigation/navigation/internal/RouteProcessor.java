package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.location.GeoLocation;
import com.obsatro.sdk.navigation.progress.RouteProgress;
import com.obsatro.sdk.routing.route.RoutePoint;
import com.obsatro.sdk.routing.route.Segment;

import java.util.List;

public interface RouteProcessor {
    /**
     * @param routeResponses list to process
     * @param position current location of the vehicle
     * @param progress current route progress
     * @return the processed list
     */
    List<Segment> updateRoutes(List<RoutePoint> routeResponses, GeoLocation position, RouteProgress progress);
}
