package com.obsatro.sdk.location

/**
 * An area given by the vertices of a polygon, in order. The last vertex connects back to the first.
 *
 * @property coordinates the vertices of the polygon.
 */
data class GeoBounds(
    val coordinates: List<GeoPoint>,
) {
    /**
     * Returns whether [point] lies inside the polygon (even-odd rule on latitude and longitude).
     * Bounds with fewer than three vertices contain no point.
     */
    fun contains(point: GeoPoint): Boolean {
        if (coordinates.size < MIN_POLYGON_SIZE) return false
        var inside = false
        var previous = coordinates.last()
        for (current in coordinates) {
            val crosses = (current.latitude > point.latitude) != (previous.latitude > point.latitude)
            if (crosses) {
                val longitudeAtLatitude = current.longitude +
                    (point.latitude - current.latitude) * (previous.longitude - current.longitude) /
                    (previous.latitude - current.latitude)
                if (point.longitude < longitudeAtLatitude) inside = !inside
            }
            previous = current
        }
        return inside
    }

    private companion object {
        const val MIN_POLYGON_SIZE = 3
    }
}
