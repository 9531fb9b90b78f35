package com.obsatro.sdk.navigation.mapmatching

import com.obsatro.sdk.navigation.NavigationSnapshot

/**
 * Matches the raw locations of the vehicle to the map and to the routes being followed.
 */
public interface MapMatchingEngine : AutoCloseable {

    /**
     * Matches the current raw location of the snapshot.
     *
     * @param navigationSnapshot The current navigation snapshot.
     * @return The result of the map matching.
     */
    public fun matchLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult

    /**
     * Extrapolates the last matched location to the current time.
     *
     * @param navigationSnapshot The current navigation snapshot.
     * @return The extrapolated result, or null if the location could not be extrapolated.
     */
    public fun extrapolateLocation(navigationSnapshot: NavigationSnapshot): MapMatchingResult?
}
