@file:JvmName("SpeedLimitSectionKt")

package com.obsatro.sdk.routing.route.section.speedlimit

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [SpeedLimitSection] replacing the specified properties.
 */
public fun SpeedLimitSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
    speedLimit: Speed = this.speedLimit,
): SpeedLimitSection = SpeedLimitSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
    speedLimit = speedLimit,
)
