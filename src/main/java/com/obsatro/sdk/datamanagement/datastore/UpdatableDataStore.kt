package com.obsatro.sdk.datamanagement.datastore

import com.obsatro.sdk.location.GeoPoint

/**
 * A data store that is told where the vehicle is and where it is heading, so it can keep the map
 * data for that area up to date.
 */
interface UpdatableDataStore {
    /**
     * Reports the current position.
     *
     * @param position The current position.
     */
    fun updatePosition(position: GeoPoint)

    /**
     * Reports the polyline of the active route.
     *
     * @param polyline The remaining route geometry; empty when there is no active route.
     */
    fun updateActiveRoute(polyline: List<GeoPoint>)

    /**
     * Reports a polyline the vehicle is expected to follow.
     *
     * By default both a route polyline and a predicted one are handled as the active route.
     *
     * @param polyline The polyline geometry.
     * @param predicted `true` for a predicted path, `false` for the route.
     */
    fun updatePolyline(polyline: List<GeoPoint>, predicted: Boolean) {
        updateActiveRoute(polyline)
    }
}
