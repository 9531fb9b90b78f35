@file:JvmName("VehicleRestrictedSectionKt")

package com.obsatro.sdk.routing.route.section.vehiclerestricted

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [VehicleRestrictedSection] replacing the specified properties.
 */
public fun VehicleRestrictedSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
): VehicleRestrictedSection = VehicleRestrictedSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
)
