/*
 * Gives each point of a stretch's center polyline a running distance from the first point, then
 * rescales those distances linearly so the first point lands on the stretch's startOffset and the
 * last on its endOffset. An empty polyline keeps the stretch's own offsets.
 */
package com.obsatro.sdk.map.display.visualization.navigation.lanelevel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint

internal data class StretchWithOffsets(
    val centerPolyline: List<GeoPointWithOffset>,
    val startOffset: Distance,
    val endOffset: Distance,
) {
    companion object {
        fun from(stretch: Stretch): StretchWithOffsets {
            var offsetSoFar = Distance.ZERO
            // The first point gets zero and each later point adds its distance from the one
            // before, so points with gaps of 10 m and 30 m get 0, 10 and 40 m.
            val offsetGeoPoints = stretch.centerPolyline.mapIndexed { idx, geoPoint: GeoPoint ->
                if (idx > 0) {
                    offsetSoFar += stretch.centerPolyline[idx - 1].distanceTo(geoPoint)
                }
                GeoPointWithOffset(geoPoint, offsetSoFar)
            }
            if (offsetGeoPoints.isEmpty()) {
                return StretchWithOffsets(
                    centerPolyline = offsetGeoPoints,
                    startOffset = stretch.startOffset,
                    endOffset = stretch.endOffset,
                )
            }

            // startOffset here is always zero, because the first point never adds a distance.
            val startOffset = offsetGeoPoints.first().offset
            val endOffset = offsetGeoPoints.last().offset
            // Scales the measured polyline offsets onto the stretch's offset range.
            val ratio = if (endOffset == startOffset) {
                1.0
            } else {
                (stretch.endOffset - stretch.startOffset) / (endOffset - startOffset)
            }

            // For measured offsets 0, 10 and 40 m on a stretch from 100 to 180 m, the ratio is 80
            // / 40 = 2, which gives 100, 120 and 180 m.
            return StretchWithOffsets(
                centerPolyline = offsetGeoPoints.map { geoPointWithOffset ->
                    geoPointWithOffset.copy(
                        point = geoPointWithOffset.point,
                        offset = stretch.startOffset + (geoPointWithOffset.offset * ratio),
                    )
                },
                startOffset = stretch.startOffset,
                endOffset = stretch.endOffset,
            )
        }
    }
}
