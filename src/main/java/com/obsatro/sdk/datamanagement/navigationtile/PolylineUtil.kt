/*
 * Cuts a polyline to its leading stretch of at most a given length, adding an interpolated end
 * point where the limit falls inside a segment. Lists under two points are returned unchanged.
 */
package com.obsatro.sdk.datamanagement.navigationtile

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

object PolylineUtil {
    @JvmStatic
    fun getPolylineUntilDistance(
        polyline: List<GeoPoint>,
        distance: Distance
    ): List<GeoPoint> {
        if (polyline.size < 2) {
            return polyline
        }

        val prefix = mutableListOf(polyline.first())
        var sum = Distance.ZERO
        for (index in 1 until polyline.size) {
            val segmentLength = polyline[index - 1].distanceTo(polyline[index])
            // Example: segments of 20 and 30 km with a 35 km limit keep the second point, then add
            // a point 15 km into the second segment.
            if (sum + segmentLength > distance) {
                prefix.add(
                    polyline[index - 1]
                        .intermediatePointTo(polyline[index], distance - sum)
                )
                break
            }
            prefix.add(polyline[index])
            sum += segmentLength
        }
        return prefix
    }
}
