/*
 * Geometry helpers that map a distance travelled along the road-level route onto a lane stretch's
 * center line. getPointOnPolylineAtOffset finds the position at a given offset on a polyline that
 * has per-vertex offsets. findNearestPointOnStretch snaps such a position onto the stretch segment
 * nearest in offset, using closestPointOnSegment for the projection. It returns the segment's
 * start index so the caller can rebuild a distance from that vertex's offset.
 */
package com.obsatro.sdk.map.display.visualization.navigation.lanelevel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import kotlin.math.abs

internal fun getPointOnPolylineAtOffset(
    polylineGeometry: List<GeoPoint>,
    polylineOffsets: List<Distance>,
    offset: Distance,
): Pair<Int, GeoPoint>? {
    // Geometry and offsets must be parallel lists of at least two points; otherwise there is no
    // segment to interpolate on and null is returned.
    if (polylineGeometry.size != polylineOffsets.size || polylineGeometry.size < 2) return null
    when {
        offset <= polylineOffsets.first() -> return 0 to polylineGeometry.first()
        offset >= polylineOffsets.last() -> return (polylineGeometry.size - 1) to polylineGeometry.last()
    }
    // For offsets [0, 100, 250] and offset 160, the end index is 2. The remaining 60 m past the
    // vertex at 100 m is interpolated between points 1 and 2, and the returned index is the
    // segment's end vertex.
    val segmentEndIndex = polylineOffsets.indexOfFirst { offset <= it }
    // Here the offset lies strictly between the first and last offsets, so an index below 1 can
    // only come from offsets that are not ascending.
    if (segmentEndIndex < 1) return null
    val segmentStartOffset = offset - polylineOffsets[segmentEndIndex - 1]
    return segmentEndIndex to
        polylineGeometry[segmentEndIndex - 1].intermediatePointTo(
            polylineGeometry[segmentEndIndex],
            segmentStartOffset,
        )
}

internal fun closestPointOnSegment(
    segStart: GeoPoint,
    segEnd: GeoPoint,
    point: GeoPoint,
): GeoPoint {
    val vector = GeoPoint(
        latitude = segEnd.latitude - segStart.latitude,
        longitude = segEnd.longitude - segStart.longitude,
    )
    val startToPoint = GeoPoint(
        latitude = point.latitude - segStart.latitude,
        longitude = point.longitude - segStart.longitude,
    )
    val distance = (vector.latitude * vector.latitude) + (vector.longitude * vector.longitude)
    // A zero-length segment has no direction, so its start is returned instead of dividing by
    // zero.
    if (distance == 0.0) return segStart
    // Treats latitude and longitude degrees as flat coordinates and clamps the projection to the
    // segment. For segment (0,0)-(0,2) and point (1,1), the projection is 2/4 = 0.5, giving (0,1).
    val projection = ((startToPoint.latitude * vector.latitude) + (startToPoint.longitude * vector.longitude)) / distance
    return when {
        projection <= 0 -> segStart
        projection >= 1 -> segEnd
        else ->
            GeoPoint(
                latitude = segStart.latitude + (projection * vector.latitude),
                longitude = segStart.longitude + (projection * vector.longitude),
            )
    }
}

internal fun findNearestPointOnStretch(
    stretch: StretchWithOffsets,
    point: GeoPoint,
    routeProgress: Distance,
): Pair<Int, GeoPoint>? {
    if (stretch.centerPolyline.size < 2) return null
    // Picks the vertex whose offset is closest to the route progress; on ties, minBy keeps the
    // first one.
    val nearestIndex = stretch.centerPolyline.mapIndexed { index, it -> index to abs(it.offset.inMeters() - routeProgress.inMeters()) }
        .minBy { it.second }
        .first
    // The first and last vertices have only one adjacent segment, so that segment's start index is
    // returned directly.
    if (nearestIndex == 0) {
        return 0 to closestPointOnSegment(stretch.centerPolyline[0].point, stretch.centerPolyline[1].point, point)
    }
    if (nearestIndex == stretch.centerPolyline.size - 1) {
        return (stretch.centerPolyline.size - 2) to
            closestPointOnSegment(
                stretch.centerPolyline[stretch.centerPolyline.size - 2].point,
                stretch.centerPolyline[stretch.centerPolyline.size - 1].point,
                point,
            )
    }
    val pointOnNext = closestPointOnSegment(
        stretch.centerPolyline[nearestIndex].point,
        stretch.centerPolyline[nearestIndex + 1].point,
        point,
    )
    val pointOnPrevious = closestPointOnSegment(
        stretch.centerPolyline[nearestIndex - 1].point,
        stretch.centerPolyline[nearestIndex].point,
        point,
    )
    val distanceToNext = pointOnNext.distanceTo(point)
    val distanceToPrevious = pointOnPrevious.distanceTo(point)
    // The point is projected onto both neighbouring segments and the nearer projection wins, with
    // equal distances going to the previous segment. The returned index is the start vertex of the
    // chosen segment.
    return if (distanceToPrevious > distanceToNext) {
        nearestIndex to pointOnNext
    } else {
        (nearestIndex - 1) to pointOnPrevious
    }
}
