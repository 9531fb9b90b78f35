/*
 * Wraps a location, route offset and length in a read-only Section that only code inside the
 * module can build.
 */
package com.obsatro.sdk.routing.route.section.urban

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

public class UrbanSection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance
) : Section {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is makes an instance of another Section type
        // unequal, even when its location and length are identical.
        if (other?.javaClass != javaClass) return false

        other as UrbanSection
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

    /**
     * Unlike equals, the text form includes routeOffset, so two equal instances can print
     * differently.
     */
    override fun toString(): String {
        return "UrbanSection(sectionLocation=$sectionLocation, routeOffset=$routeOffset, length=$length)"
    }
}
