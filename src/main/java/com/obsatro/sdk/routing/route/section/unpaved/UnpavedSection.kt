/*
 * Stores a Section's location, offset and length as read-only values, with equality and hashing
 * set up so the offset plays no part.
 */
package com.obsatro.sdk.routing.route.section.unpaved

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

public class UnpavedSection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance
) : Section {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as UnpavedSection
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        return true
    }

    /**
     * Hashes only the fields that equals compares, plus the class simple name, so equal objects
     * get equal hashes while other section kinds with the same location and length tend to hash
     * apart.
     */
    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + javaClass.kotlin.simpleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnpavedSection(sectionLocation=$sectionLocation, routeOffset=$routeOffset, length=$length)"
    }
}
