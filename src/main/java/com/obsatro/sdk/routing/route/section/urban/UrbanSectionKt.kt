@file:JvmName("UrbanSectionKt")

package com.obsatro.sdk.routing.route.section.urban

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [UrbanSection] replacing the specified properties.
 */
public fun UrbanSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
): UrbanSection = UrbanSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
)
