/*
 * Strips the leading departure instructions from a route's first leg and drops any lane section
 * that starts at the departure maneuver point, then rebuilds the route with every other field
 * passed through as is. removeDepartInstruction decides whether stripping applies. It then hands
 * the maneuver point, taken from the unmodified first leg, to withoutDepartureLaneSection.
 */
package com.obsatro.sdk.navigation.routereplanner.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction
import com.obsatro.sdk.routing.route.section.Sections
import java.util.Locale

private val DEPARTURE_THRESHOLD_METERS = Distance.meters(10.0)

internal fun Route.removeDepartInstruction(
    distanceAlongRoute: Distance,
    oldLanguage: Locale?,
): Route {
    val firstLeg = legs.first()
    val newLanguage = plannedWith?.guidanceOptions?.language
    // This is false whenever either locale is null, so an unknown language never counts as a
    // change.
    val languageChanged = newLanguage != null && oldLanguage != null && newLanguage != oldLanguage

    // Dropping in these cases would remove nothing, or would leave the first leg with no
    // instructions, so the route is returned as is.
    if (firstLeg.instructions.isEmpty() || firstLeg.instructions.all { it is DepartureInstruction }) {
        return this
    }
    // Within the first 10 m, a language change keeps the departure instruction. For example, 4 m
    // with en→de returns the route unchanged, while 4 m with the same language strips it.
    if (distanceAlongRoute < DEPARTURE_THRESHOLD_METERS && languageChanged) {
        return this
    }
    // dropWhile removes only the leading run of departure instructions. Departure instructions
    // later in the list stay.
    val newFirstLeg = firstLeg.copy(instructions = firstLeg.instructions.dropWhile { it is DepartureInstruction })
    val newLegs = listOf(newFirstLeg) + legs.drop(1)

    // Remove the lane section that starts at the departure instruction's maneuver point
    val departureManeuverPoint = firstLeg.instructions.firstOrNull { it is DepartureInstruction }?.maneuverPoint
    // The point is read from firstLeg, not newFirstLeg, because the stripped leg no longer holds
    // the departure instruction.
    val newSections = sections.withoutDepartureLaneSection(departureManeuverPoint)

    return Route(
        id,
        summary,
        newLegs,
        routeStops,
        newSections,
        modificationHistory,
        computationSource,
        forkPoints,
        guidanceProgressOffset,
        computedAs,
        routePoints,
        planningReason,
        plannedWith,
        guidanceProgress,
    )
}

/**
 * Every lane section whose start point equals the maneuver point is removed, not just the first
 * one. With no point, no lane sections or no match, the same Sections is returned without copying.
 */
private fun Sections.withoutDepartureLaneSection(departureManeuverPoint: GeoPoint?): Sections {
    if (departureManeuverPoint == null) {
        return this
    }
    val laneSections = laneSections
    if (laneSections.isEmpty()) {
        return this
    }
    if (laneSections.none { it.sectionLocation.startPoint == departureManeuverPoint }) {
        return this
    }
    return this.copy(
        laneSections = laneSections.filter { it.sectionLocation.startPoint != departureManeuverPoint },
    )
}
