/*
 * Holds a read-only section of a route as a location, an offset and a length, exposed through the
 * Section interface; only code inside the module can build one because the constructor is
 * internal.
 */
package com.obsatro.sdk.routing.route.section.tunnel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

public class TunnelSection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance
) : Section {

    /**
     * Equality ignores routeOffset, so two instances with the same location and length but
     * different offsets compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as TunnelSection
        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + javaClass.kotlin.simpleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "TunnelSection(sectionLocation=$sectionLocation, routeOffset=$routeOffset, length=$length)"
    }
}
