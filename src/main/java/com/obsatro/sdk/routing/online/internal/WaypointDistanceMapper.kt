package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.options.ItineraryPoint

/**
 * Pairs a waypoint with its distance from the given [point].
 */
internal class WaypointDistanceMapper(private val point: GeoPoint) : (ItineraryPoint) -> Pair<ItineraryPoint, Distance> {

    /**
     * Keeping the waypoint in the pair lets callers filter by distance and still get the waypoint.
     */
    override fun invoke(waypoint: ItineraryPoint) = waypoint to point.distanceTo(waypoint.place.coordinate)
}
