package com.obsatro.sdk.routing.route.section.tollvignette

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * A section of the route where a toll vignette is required.
 *
 * @param sectionLocation The section location.
 * @property countryCode The country code of the country whose vignette is required.
 */
public class TollVignetteSection internal constructor(
    override val sectionLocation: SectionLocation,
    override val routeOffset: Distance,
    override val length: Distance,
    public val countryCode: String,
) : Section {

    /**
     * Equality compares location, length and country code only; routeOffset is ignored, so two
     * sections that differ just in offset are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        sectionLocation != (other as TollVignetteSection).sectionLocation -> false
        length != other.length -> false
        this.countryCode != other.countryCode -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = sectionLocation.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + this.countryCode.hashCode()
        // Hashes the same fields that equals compares, plus the class name, so equal sections
        // always have equal hash codes.
        result = 31 * result + this::class.simpleName.hashCode()
        return result
    }

    public override fun toString(): String =
        "TollVignetteSection(sectionLocation=$sectionLocation, routeOffset=$routeOffset, " +
            "length=$length, countryCode='$countryCode')"
}
