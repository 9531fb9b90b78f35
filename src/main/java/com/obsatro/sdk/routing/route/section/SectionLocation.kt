package com.obsatro.sdk.routing.route.section

import com.obsatro.sdk.location.GeoPoint

/**
 * The location of a [Section] on the route.
 *
 * @property startPointIndex The index of the route point where the section starts.
 * @property endPointIndex The index of the route point where the section ends.
 * @property geometry The coordinates of the section.
 */
public data class SectionLocation(
    val startPointIndex: Int,
    val endPointIndex: Int,
    val geometry: List<GeoPoint>,
) {
    /**
     * The first coordinate of the section, or `null` if the section has no geometry.
     */
    val startPoint: GeoPoint?
        get() = geometry.firstOrNull()

    /**
     * The last coordinate of the section, or `null` if the section has no geometry.
     */
    val endPoint: GeoPoint?
        get() = geometry.lastOrNull()
}
