package com.obsatro.sdk.routing.route.section.pedestrian

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Section where a pedestrian mode of transport is recommended.
 *
 * @property sectionLocation Section location.
 * @property routeOffset Offset of the section's starting point from the beginning of the route.
 * @property length Length of the section.
 */
class PedestrianSection(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
) : Section {
    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PedestrianSection

        // routeOffset is not compared, so the same stretch reported at different offsets from the
        // route start is equal.
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        // Mixing in the class name keeps this hash apart from other section types with equal
        // location and length. routeOffset is left out to match equals.
        result = 31 * result + (this::class.simpleName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PedestrianSection(" +
            "sectionLocation=$sectionLocation, " +
            "routeOffset=$routeOffset, " +
            "length=$length" +
            ")"
}
