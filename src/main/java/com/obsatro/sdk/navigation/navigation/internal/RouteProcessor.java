package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.location.GeoLocation;
import com.obsatro.sdk.navigation.progress.RouteProgress;

import java.util.List;

public interface RouteProcessor {
    /**
     * @param routeResponses list to process
     * @param position current location of the vehicle
     * @param progress current route progress
     * @return the processed list
     */
    List updateRoutes(List routeResponses, GeoLocation position, RouteProgress progress);
}
