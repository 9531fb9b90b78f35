package com.obsatro.sdk.routing.route.section.lowemissionzone

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Info about an low emission zone.
 *
 * @property sectionLocation The location that this section applies to. See [SectionLocation]
 * @property routeOffset Distance from the route start to this section
 * @property length Length of this section
 */
public class LowEmissionZoneSection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
) : Section {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a section of another type with the same fields
        // never equals this one.
        if (javaClass != other?.javaClass) return false

        other as LowEmissionZoneSection

        // routeOffset is not compared, so zones at different offsets with the same location and
        // length are equal.
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        // The class name keeps the hash tied to the class check in equals.
        result = 31 * result + (this::class.simpleName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LowEmissionZoneSection(" +
            "sectionLocation=$sectionLocation, " +
            "routeOffset=$routeOffset, " +
            "length=$length)"
    }
}
