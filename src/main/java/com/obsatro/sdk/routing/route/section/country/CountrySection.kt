/*
 * Marks the part of a route that lies in a country, given as a country code string, alongside the
 * shared location, offset and length. The code takes part in equality, hashing and the text form,
 * so sections that differ only by country stay distinct.
 */
package com.obsatro.sdk.routing.route.section.country

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Section representing the part of the road in the particular country or countries.
 */
public class CountrySection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
    public val countryCode: String,
) : Section {

    /**
     * Fields are compared in the order location, length, country code, and the method returns
     * false at the first mismatch; routeOffset is ignored, so the same country stretch found at
     * two offsets counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CountrySection

        if (sectionLocation != other.sectionLocation) return false
        if (length != other.length) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + this::class.simpleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountrySection(" +
                "sectionLocation=$sectionLocation, " +
                "routeOffset=$routeOffset, " +
                "length=$length, " +
                "countryCode='$countryCode'" +
                ")"
    }
}
