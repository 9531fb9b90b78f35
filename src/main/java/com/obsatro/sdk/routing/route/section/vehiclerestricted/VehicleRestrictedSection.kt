/*
 * Keeps a Section's location, route offset and length as read-only properties; equality and
 * hashing look only at the location and the length.
 */
package com.obsatro.sdk.routing.route.section.vehiclerestricted

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

public class VehicleRestrictedSection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance
) : Section {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as VehicleRestrictedSection
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        return true
    }

    /**
     * Starts from the location hash, then multiplies by 31 before adding the length hash and again
     * before adding the class simple name hash; routeOffset is left out to stay consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + javaClass.kotlin.simpleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "VehicleRestrictedSection(sectionLocation=$sectionLocation, routeOffset=$routeOffset, length=$length)"
    }
}
