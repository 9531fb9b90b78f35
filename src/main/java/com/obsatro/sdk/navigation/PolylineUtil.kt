package com.obsatro.sdk.navigation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.RoutePoint

/**
 * Utility class for polyline operations.
 */
public object PolylineUtil {

    /**
     * Get the polyline from the given distance.
     * If the distance is not shorter than the polyline, an empty list is returned.
     *
     * @param polyline The polyline from which to get the sub-polyline.
     * @param distance The distance from which to get the sub-polyline.
     * @return The polyline from the given distance.
     */
    @JvmStatic
    public fun getPolylineFromDistance(polyline: List<RoutePoint>, distance: Distance): List<GeoPoint> {
        // Fewer than two points give no segment to cut, so the result is empty.
        if (polyline.size < 2) return emptyList()
        var dist: Distance = Distance.ZERO
        val polylineFromGivenOffset: MutableList<GeoPoint> = mutableListOf()
        for (i in 1 until polyline.size) {
            // Segment length comes from routeOffset differences. With offsets 0, 100 and 250 m and
            // a distance of 150 m, the second segment reaches 250 > 150, so the result starts 50 m
            // past the second point, then the third point.
            val segmentLength: Distance = polyline[i].routeOffset - polyline[i - 1].routeOffset
            if (dist + segmentLength > distance) {
                val distanceIntoSegment: Distance = distance - dist
                val intermediatePoint: GeoPoint = polyline[i - 1].coordinate.intermediatePointTo(polyline[i].coordinate, distanceIntoSegment)
                polylineFromGivenOffset.add(intermediatePoint)
                polylineFromGivenOffset.addAll(polyline.subList(i, polyline.size).map { it.coordinate })
                break
            }
            // If distance reaches the last offset, the loop ends without adding anything and the
            // list stays empty.
            dist += segmentLength
        }
        return polylineFromGivenOffset
    }
}
