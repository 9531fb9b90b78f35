/*
 * Describes a route, given as an array of locations, to prefetch within a radius, and compares
 * instances by the array's contents.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * Class describing a route to be prefetched with a specified radius
 */
data class RoutePrefetchDescription (val route: Array<Location>, val radiusInMeters: Int = 0) {
    /**
     * Arrays use identity equality by default, so route is compared element by element with
     * contentEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RoutePrefetchDescription

        if (!route.contentEquals(other.route)) return false
        if (radiusInMeters != other.radiusInMeters) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the content hash with the radius using the 31 multiplier, which keeps hashCode
        // consistent with equals.
        var result = route.contentHashCode()
        result = 31 * result + radiusInMeters
        return result
    }

    override fun toString(): String {
        return "RoutePrefetchDescription(route=${route.contentToString()}, radiusInMeters=$radiusInMeters)"
    }
}
