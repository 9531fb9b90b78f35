package com.obsatro.sdk.routing.route.section.roadshield

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Section of a route described by road shield references.
 *
 * @property sectionLocation Section location.
 * @property routeOffset Offset of the section's starting point from the beginning of the route.
 * @property length Section length.
 * @property roadShieldReferences A list of road shield references used in this section.
 */
class RoadShieldSection(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
    val roadShieldReferences: List<RoadShieldReference>,
) : Section {
    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact class match passes, so null or another Section type with equal fields is
        // never equal.
        if (javaClass != other?.javaClass) return false

        other as RoadShieldSection

        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        // List equality depends on order, so the same references in another order are unequal.
        if (roadShieldReferences != other.roadShieldReferences) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + roadShieldReferences.hashCode()
        // The class name term separates this hash from other section types. routeOffset is
        // omitted, as in equals.
        result = 31 * result + (this::class.simpleName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RoadShieldSection(" +
            "sectionLocation=${sectionLocation}, " +
            "routeOffset=$routeOffset, " +
            "length=$length, " +
            "roadShieldReferences=$roadShieldReferences" +
            ")"
}
