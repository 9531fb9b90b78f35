@file:JvmName("TunnelSectionKt")

package com.obsatro.sdk.routing.route.section.tunnel

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [TunnelSection] replacing the specified properties.
 */
public fun TunnelSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
): TunnelSection = TunnelSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
)
