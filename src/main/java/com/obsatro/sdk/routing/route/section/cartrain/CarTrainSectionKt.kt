@file:JvmName("CarTrainSectionKt")

package com.obsatro.sdk.routing.route.section.cartrain

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.section.SectionLocation

/**
 * Copies this [CarTrainSection] replacing the specified properties.
 */
public fun CarTrainSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
): CarTrainSection = CarTrainSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
)
