@file:JvmName("TollVignetteSectionKt")

package com.obsatro.sdk.routing.route.section.tollvignette

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [TollVignetteSection] replacing the specified properties.
 */
public fun TollVignetteSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
    countryCode: String = this.countryCode,
): TollVignetteSection = TollVignetteSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
    countryCode = countryCode,
)
