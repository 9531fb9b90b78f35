@file:JvmName("FerrySectionKt")

package com.obsatro.sdk.routing.route.section.ferry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [FerrySection] replacing the specified properties.
 */
public fun FerrySection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
): FerrySection = FerrySection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
)
