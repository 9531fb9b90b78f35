@file:JvmName("TrafficSectionKt")

package com.obsatro.sdk.routing.route.section.traffic

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.routing.route.section.SectionLocation
import kotlin.time.Duration

/**
 * Returns a copy of this [TrafficSection] instance, optionally replacing some of its attributes.
 *
 * @param sectionLocation The [SectionLocation] of the section.
 * @param routeOffset The route offset where the traffic section starts.
 * @param length The length of the traffic section.
 * @param simpleCategory The simple category of the traffic section.
 * @param effectiveSpeed The effective speed of the traffic section.
 * @param delay The delay of the traffic section.
 * @param magnitudeOfDelay The magnitude of delay of the traffic section.
 * @param tec The TEC of the traffic section.
 * @param id The id of the traffic section.
 * @return A copy of [TrafficSection] instance with optionally replaced attributes.
 */
internal fun TrafficSection.copy(
    sectionLocation: SectionLocation = this.sectionLocation,
    routeOffset: Distance = this.routeOffset,
    length: Distance = this.length,
    simpleCategory: SimpleCategory = this.simpleCategory,
    effectiveSpeed: Speed = this.effectiveSpeed,
    delay: Duration = this.delay,
    magnitudeOfDelay: MagnitudeOfDelay? = this.magnitudeOfDelay,
    tec: Tec? = this.tec,
    id: String? = this.id,
) = TrafficSection(
    sectionLocation = sectionLocation,
    routeOffset = routeOffset,
    length = length,
    simpleCategory = simpleCategory,
    effectiveSpeed = effectiveSpeed,
    delay = delay,
    magnitudeOfDelay = magnitudeOfDelay,
    tec = tec,
    id = id,
)
