/*
 * Models a latitude/longitude rectangle given by its top-left and bottom-right corners. A top-left
 * longitude greater than the bottom-right one marks a box that wraps across the ±180° meridian,
 * and point containment and center consult that check. Segment intersection clips the segment's
 * parameter interval against each axis band. Overlap with a GeoBounds polygon combines point
 * containment in both directions with edge crossings. The companion builds a box from scattered
 * points by clamping them and growing a longitude range that may wrap, and roundUp widens the
 * corners to fewer decimals.
 */
package com.obsatro.sdk.location

import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoBoundingBox(
    val topLeft: GeoPoint,
    val bottomRight: GeoPoint,
) : Parcelable {
    init {
        // Only latitude order is enforced; longitudes may come in either order because a reversed
        // pair means the box crosses the anti-meridian.
        require(topLeft.latitude >= bottomRight.latitude) { "The top left latitude must be larger than or equal to the bottom right latitude" }
    }

    private fun containsLatitude(latitude: Double): Boolean {
        return topLeft.latitude >= latitude && latitude >= bottomRight.latitude
    }

    private fun containsLongitude(longitude: Double): Boolean {
        return if (crossAntiMeridian()) {
            // With topLeft 170 and bottomRight -170, longitude 175 passes the first test, -175
            // passes the second, and 0 fails both.
            topLeft.longitude <= longitude || longitude <= bottomRight.longitude
        } else {
            topLeft.longitude <= longitude && longitude <= bottomRight.longitude
        }
    }

    /**
     * The top left longitude is greater than the bottom right longitude when crossing the anti-meridian.
     */
    private fun crossAntiMeridian(): Boolean {
        return topLeft.longitude > bottomRight.longitude
    }

    private fun roundDown(precision: Int, value: Double): Double {
        // Rounds toward negative infinity: 1.239 at precision 2 gives 1.23, and -1.231 gives
        // -1.24.
        return BigDecimal.valueOf(value)
            .setScale(precision, if (value > 0) RoundingMode.DOWN else RoundingMode.UP).toDouble()
    }

    private fun roundUp(precision: Int, value: Double): Double {
        // Rounds toward positive infinity: 1.231 at precision 2 gives 1.24, and -1.239 gives
        // -1.23.
        return BigDecimal.valueOf(value)
            .setScale(precision, if (value > 0) RoundingMode.UP else RoundingMode.DOWN).toDouble()
    }

    /**
     * Returns whether the specified geographic coordinates lie within this GeoBoundingBox.
     */
    fun contains(coordinates: GeoPoint): Boolean {
        return containsLatitude(coordinates.latitude) && containsLongitude(coordinates.longitude)
    }

    /**
     * The geographical center of this bounding box.
     */
    val center: GeoPoint
        get() {
            val latitude = (topLeft.latitude + bottomRight.latitude) / DOUBLE_2
            // For a wrapped box from 170 to -170, (-170 + 170 + 360) / 2 = 180, which then goes
            // through normalizeLongitude.
            val longitude = if (crossAntiMeridian()) {
                (bottomRight.longitude + topLeft.longitude + DOUBLE_360) / DOUBLE_2
            } else {
                (bottomRight.longitude + topLeft.longitude) / DOUBLE_2
            }
            return GeoPoint(latitude, longitude.normalizeLongitude())
        }

    /**
     * Returns true if GeoLineSegment intersects with current bounding box.
     */
    fun intersectsWith(segment: GeoLineSegment): Boolean {

        // This GeoPoint holds coordinate deltas, not a real position.
        val direction = GeoPoint(
            latitude = segment.end.latitude - segment.begin.latitude,
            longitude = segment.end.longitude - segment.begin.longitude
        )

        // The segment runs from begin at t=0 to end at t=1, and each axis narrows this interval to
        // where the segment lies between that axis's box bounds.
        var minT = 0.0
        var maxT = 1.0

        // A delta below 1e-6 counts as parallel to the axis. In that case the begin point alone
        // decides whether the segment lies inside that band.
        if (abs(direction.longitude) >= COORDINATE_ERROR) {
            val t1 = (topLeft.longitude - segment.begin.longitude) / direction.longitude
            val t2 = (bottomRight.longitude - segment.begin.longitude) / direction.longitude
            minT = max(0.0, min(t1, t2))
            // From longitude 0 to 10 against box longitudes 2..5, t1=0.2 and t2=0.5 narrow the
            // interval to [0.2, 0.5].
            maxT = min(1.0, max(t1, t2))
        } else {
            if (!(topLeft.longitude <= segment.begin.longitude && segment.begin.longitude <= bottomRight.longitude)) {
                return false
            }
        }

        if (abs(direction.latitude) >= COORDINATE_ERROR) {
            val t1 = (bottomRight.latitude - segment.begin.latitude) / direction.latitude
            val t2 = (topLeft.latitude - segment.begin.latitude) / direction.latitude
            // Taking min and max of t1 and t2 keeps the interval ordered when latitude decreases
            // along the segment.
            minT = max(minT, min(t1, t2))
            maxT = min(maxT, max(t1, t2))
        } else {
            if (!(bottomRight.latitude <= segment.begin.latitude && segment.begin.latitude <= topLeft.latitude)) {
                return false
            }
        }

        // A non-empty interval means some point of the segment lies inside both bands at once.
        return maxT >= minT
    }

    /**
     * Returns true if GeoBounds overlaps the current bounding box one, false otherwise.
     */
    fun overlapsWith(geoBounds: GeoBounds): Boolean {
        return when {
            // A polygon with fewer than two points has no edge to test.
            geoBounds.coordinates.size <= 1 -> false
            // The cheaper vertex checks run first, so edge intersections are computed only when no
            // vertex of either shape lies inside the other.
            geoBounds.coordinates.any { contains(it) } -> true
            this.toCoordinates().any { geoBounds.contains(it) } -> true
            else -> {
                (1..geoBounds.coordinates.size).any { index ->
                    val endPoint = geoBounds.coordinates[index % geoBounds.coordinates.size]
                    // The index runs 1..size, so the last step wraps through the modulo to vertex
                    // 0 and closes the polygon. For three points the edges are (0,1), (1,2) and
                    // (2,0).
                    val beginPoint = geoBounds.coordinates[index - 1]

                    intersectsWith(
                        segment = GeoLineSegment(
                            begin = beginPoint,
                            end = endPoint
                        )
                    )
                }
            }
        }
    }

    /**
     * Performs rounding of topLeft and bottomRight coordinates to the specified number of decimal places.
     */
    fun roundUp(precision: Int): GeoBoundingBox {
        // The top latitude rounds up, the bottom latitude down, the left longitude down and the
        // right longitude up. For example, topLeft (10.123, 20.987) at precision 1 becomes (10.2,
        // 20.9).
        return GeoBoundingBox(
            GeoPoint(
                roundUp(precision, topLeft.latitude), roundDown(precision, topLeft.longitude)
            ), GeoPoint(
                roundDown(precision, bottomRight.latitude), roundUp(precision, bottomRight.longitude)
            )
        )
    }

    /**
     * Returns the corners of the box: top left, top right, bottom right and bottom left.
     */
    fun toCoordinates(): List<GeoPoint> {
        // overlapsWith relies on these four corners for its box-inside-polygon check.
        return listOf(
            topLeft,
            GeoPoint(latitude = topLeft.latitude, longitude = bottomRight.longitude),
            bottomRight,
            GeoPoint(latitude = bottomRight.latitude, longitude = topLeft.longitude)
        )
    }

    /**
     * Returns whether the specified GeoBoundingBox lies within the current one.
     */
    fun contains(boundingBox: GeoBoundingBox): Boolean {
        // Tests only the two stored corners against this box.
        return contains(boundingBox.topLeft) && contains(boundingBox.bottomRight)
    }

    companion object {

        private const val DOUBLE_2 = 2.0
        private const val DOUBLE_360 = 360.0
        private const val MIN_LONGITUDE = -180.0
        private const val MAX_LONGITUDE = 180.0
        /**
         * These bounds only clamp input latitudes in fromCoordinates.
         */
        private const val MIN_MERCATOR_LATITUDE = -85.3
        private const val MAX_MERCATOR_LATITUDE = 85.3
        private const val COORDINATE_ERROR = 0.000001

        /**
         * Creates a bounding box from a list of coordinates.
         *
         * No assumptions is made about the relative positions of the points. Infers the necessary
         * ranges to cover all points. Normalizes longitude coordinate i.e. assumes the angles
         * before and after 180 degrees are equal.
         *
         * @param coordinates points to be contained in the created bounding box.
         * @return created bounding box.
         * @throws IllegalArgumentException if `coordinates` parameter is empty.
         */
        @JvmStatic
        fun fromCoordinates(coordinates: List<GeoPoint>): GeoBoundingBox {
            // An empty list has no first point to seed the latitude folds.
            require(coordinates.isNotEmpty()) { "coordinates shouldn't be empty" }

            // Clamping keeps inputs in range; latitude 89 becomes 85.3 and longitude 200 becomes
            // 180.
            val formattedCoordinates = coordinates.map { point ->
                GeoPoint(
                    latitude = point.latitude.coerceIn(MIN_MERCATOR_LATITUDE, MAX_MERCATOR_LATITUDE),
                    longitude = point.longitude.coerceIn(MIN_LONGITUDE, MAX_LONGITUDE)
                )
            }

            val minLat = formattedCoordinates.fold(formattedCoordinates.first().latitude) { acc, point ->
                min(acc, point.latitude)
            }

            val maxLat = formattedCoordinates.fold(formattedCoordinates.first().latitude) { acc, point ->
                max(acc, point.latitude)
            }

            // The NaN pair marks an empty range. Each point is kept when already covered,
            // otherwise it extends whichever end is nearer around the circle. For points 170 and
            // -170, the range starts at (170, 170); closerToMin gives 340 versus 20, so the max
            // becomes -170. The result (170, -170) wraps and spans 20°.
            val longRange = formattedCoordinates.fold(Double.NaN to Double.NaN) { (minLong, maxLong), point ->
                when {
                    initial(minLong to maxLong) -> point.longitude to point.longitude
                    rangeNotChanged(minLong, maxLong, point.longitude) -> minLong to maxLong
                    closerToMin(minLong, point.longitude, maxLong) -> point.longitude to maxLong
                    else -> minLong to point.longitude
                }
            }

            return GeoBoundingBox(
                topLeft = GeoPoint(latitude = maxLat, longitude = longRange.first),
                bottomRight = GeoPoint(latitude = minLat, longitude = longRange.second),
            )
        }

        private fun closerToMin(minLong: Double, coordinateLongitude: Double, maxLong: Double): Boolean {
            // Compares the westward gap from minLong to the point with the eastward gap from
            // maxLong to the point, each taken modulo 360.
            return (minLong - coordinateLongitude + DOUBLE_360) % DOUBLE_360 < (coordinateLongitude - maxLong + DOUBLE_360) % DOUBLE_360
        }

        private fun rangeNotChanged(minLong: Double, maxLong: Double, coordinateLongitude: Double): Boolean {
            // A min above max means the range wraps across ±180, so either side of the seam counts
            // as covered.
            return if (minLong > maxLong) {
                minLong <= coordinateLongitude || coordinateLongitude <= maxLong
            } else {
                minLong <= coordinateLongitude && coordinateLongitude <= maxLong
            }
        }

        /**
         * Only the seed is NaN, because the first point sets both ends to real longitudes.
         */
        private fun initial(oldRange: Pair<Double, Double>): Boolean = oldRange.first.isNaN()
    }
}
