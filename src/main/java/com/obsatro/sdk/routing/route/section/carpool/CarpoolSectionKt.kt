@file:JvmName("CarpoolSectionKt")

package com.obsatro.sdk.routing.route.section.carpool

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [CarpoolSection] replacing the specified properties.
 */
public fun CarpoolSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
): CarpoolSection = CarpoolSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
)
