/*
 * Measures where a point lies relative to the great-circle segment between two GeoPoints, on a
 * sphere of radius EARTH_RADIUS in metres. Both public functions first run the same two boundary
 * tests, which detect a point lying beyond either end of the segment, and then clamp to that end.
 * Otherwise they use the signed cross-track value: alongTrackDistance turns it into the distance
 * from segmentStart along the track, and shortestDistance returns its absolute value.
 */
package com.obsatro.sdk.navigation.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

public fun alongTrackDistance(
    segmentStart: GeoPoint,
    segmentEnd: GeoPoint,
    point: GeoPoint,
): Distance {
    return when {
        // The start test runs first, so a point behind the start yields zero before the end test
        // is reached.
        exceedsSegmentStartBoundary(segmentStart, segmentEnd, point) -> Distance.ZERO
        exceedsSegmentEndBoundary(segmentStart, segmentEnd, point) -> segmentStart.distanceTo(segmentEnd)
        else -> {
            val angularDistance = angularDistanceTo(segmentStart, point)
            val crossTrack = crossTrack(segmentStart, segmentEnd, point)
            Distance.meters(acos(cos(angularDistance) / cos(crossTrack / EARTH_RADIUS)) * EARTH_RADIUS)
        }
    }
}

private fun exceedsSegmentStartBoundary(
    segmentStart: GeoPoint,
    segmentEnd: GeoPoint,
    point: GeoPoint,
):Boolean {
    // Example: a point 5 m behind segmentStart is 5.1 m from the spot 0.1 m toward segmentEnd, but
    // only 5 m from segmentStart, so this test returns true.
    return segmentStart.intermediatePointTo(segmentEnd, MIN_DISTANCE_TO_ANOTHER_POINT_IN_SEGMENT).distanceTo(point) >
            segmentStart.distanceTo(point)
}

private fun crossTrack(
    segmentStart: GeoPoint,
    segmentEnd: GeoPoint,
    point: GeoPoint,
): Double {
    val angularDistance = angularDistanceTo(segmentStart, point)

    val startPointBearing = segmentStart.angleTo(point).inRadians()
    val endPointBearing = segmentStart.angleTo((segmentEnd)).inRadians()
    // The result is signed and in metres. Its sign depends on which side of the track the point
    // lies, which is why crossTrackDistance takes the absolute value.
    return asin(sin(angularDistance) * sin(startPointBearing - endPointBearing)) * EARTH_RADIUS
}

private fun exceedsSegmentEndBoundary(
    segmentStart: GeoPoint,
    segmentEnd: GeoPoint,
    point: GeoPoint,
): Boolean {
    return segmentEnd.intermediatePointTo(segmentStart, MIN_DISTANCE_TO_ANOTHER_POINT_IN_SEGMENT).distanceTo(point) >
            segmentEnd.distanceTo(point)
}

public fun shortestDistance(
    segmentStart: GeoPoint,
    segmentEnd: GeoPoint,
    point: GeoPoint,
): Distance {
    return when {
        exceedsSegmentStartBoundary(segmentStart, segmentEnd, point) -> segmentStart.distanceTo(point)
        exceedsSegmentEndBoundary(segmentStart, segmentEnd, point) -> segmentEnd.distanceTo(point)
        else -> crossTrackDistance(segmentStart, segmentEnd, point)
    }
}

private fun crossTrackDistance(
    segmentStart: GeoPoint,
    segmentEnd: GeoPoint,
    point: GeoPoint,
): Distance {
    return Distance.meters(abs(crossTrack(segmentStart, segmentEnd, point)))
}

private fun angularDistanceTo(
    from: GeoPoint,
    other: GeoPoint,
): Double {
    return from.distanceTo(other).inMeters() / EARTH_RADIUS
}

private val MIN_DISTANCE_TO_ANOTHER_POINT_IN_SEGMENT = Distance.meters(0.1)
private const val EARTH_RADIUS = 6371e3
