package com.obsatro.sdk.navigation.arrival

import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Detects the arrival at the waypoints and at the destination of the active route.
 */
public interface ArrivalDetectionEngine {

    /**
     * Checks whether the destination of the active route has been reached.
     *
     * @param navigationSnapshot The current navigation snapshot.
     * @return The arrival status of the destination.
     */
    public fun hasArrivedAtDestination(navigationSnapshot: NavigationSnapshot): DestinationArrivalStatus

    /**
     * Checks the arrival at the next waypoint of the active route.
     *
     * @param navigationSnapshot The current navigation snapshot.
     * @return The status of the next waypoint.
     */
    public fun hasArrivedAtWaypoint(navigationSnapshot: NavigationSnapshot): WaypointStatus
}
