/*
 * Models a route section where mandatory carpool rules apply, as an immutable value holding
 * location, route offset and length. Equality and hashing use only location and length, so its
 * identity does not depend on where on the route it starts.
 */
package com.obsatro.sdk.routing.route.section.carpool

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Passing through the part of the road with mandatory carpool rules.
 */
public class CarpoolSection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
) : Section {

    /**
     * Two carpool sections at route offsets of 100 m and 250 m with the same location and length
     * compare equal, because routeOffset is never checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarpoolSection

        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + this::class.simpleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarpoolSection(" +
                "sectionLocation=$sectionLocation, " +
                "routeOffset=$routeOffset, " +
                "length=$length" +
                ")"
    }
}
