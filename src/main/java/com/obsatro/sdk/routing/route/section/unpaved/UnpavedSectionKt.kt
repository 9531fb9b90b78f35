@file:JvmName("UnpavedSectionKt")

package com.obsatro.sdk.routing.route.section.unpaved

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [UnpavedSection] replacing the specified properties.
 */
public fun UnpavedSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
): UnpavedSection = UnpavedSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
)
