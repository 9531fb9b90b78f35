package com.obsatro.sdk.routing.route.section.speedlimit

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * A road section that has the same speed limit value.
 *
 * @property sectionLocation Section location.
 * @property routeOffset Offset of the section's starting point from the beginning of the route.
 * @property length Section length.
 * @property speedLimit The current speed limit.
 */
class SpeedLimitSection(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
    val speedLimit: Speed,
) : Section {
    /**
     * @suppress
     */
    override fun toString(): String =
        "SpeedLimitSection(" +
            "sectionLocation=$sectionLocation, " +
            "routeOffset=$routeOffset, " +
            "length=$length, " +
            "speedLimit=$speedLimit" +
            ")"

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpeedLimitSection

        // Location, length and speedLimit decide equality. Sections that differ only in
        // routeOffset are equal, though toString shows both offsets.
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        if (speedLimit != other.speedLimit) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + speedLimit.hashCode()
        // The class name term keeps this hash apart from other section types with the same
        // location and length.
        result = 31 * result + (this::class.simpleName?.hashCode() ?: 0)
        return result
    }
}
