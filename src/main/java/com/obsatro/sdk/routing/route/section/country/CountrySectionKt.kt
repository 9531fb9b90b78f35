@file:JvmName("CountrySectionKt")

package com.obsatro.sdk.routing.route.section.country

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [CountrySection] replacing the specified properties.
 */
public fun CountrySection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
    countryCode: String = this.countryCode,
): CountrySection = CountrySection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
    countryCode = countryCode,
)
