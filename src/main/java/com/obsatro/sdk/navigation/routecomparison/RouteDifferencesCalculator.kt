/*
 * Compares two routes from their respective fork points onward. Each route and its fork point are
 * wrapped once at construction in a details object. Every calculate method reads only those two
 * objects, so the calls can be made in any order and repeated. Each difference is the first
 * route's value minus the second's.
 */
package com.obsatro.sdk.navigation.routecomparison

import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.minus
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.Sections

class RouteDifferencesCalculator(
    firstRouteWithForkPoint: Pair<Route, RoutePoint>,
    secondRouteWithForkPoint: Pair<Route, RoutePoint>,
) {
    @PublishedApi
    internal val firstRouteDetails = RoutePostForkDetails(firstRouteWithForkPoint)

    @PublishedApi
    internal val secondRouteDetails = RoutePostForkDetails(secondRouteWithForkPoint)

    fun calculateTimeDifference() = TimeDifference(
        travelTime = firstRouteDetails.remainingTravelTime - secondRouteDetails.remainingTravelTime,
    )

    fun calculateLengthDifference() = LengthDifference(
        length = firstRouteDetails.remainingLength - secondRouteDetails.remainingLength,
    )

    /**
     * Collects the remaining sections of type [T] found in only one of the two routes.
     */
    inline fun <reified T : Section> calculateSectionsDifference(): SectionsDifference<T> {
        val firstSections = firstRouteDetails.remainingSections.getAllSections().filterIsInstance<T>()
        val secondSections = secondRouteDetails.remainingSections.getAllSections().filterIsInstance<T>()
        // Subtracting a set drops every element that also appears in the other route, so sections
        // shared by both routes appear in neither result. A section listed twice in one route and
        // absent from the other is kept twice.
        return SectionsDifference(
            firstOnlySections = firstSections - secondSections.toSet(),
            secondOnlySections = secondSections - firstSections.toSet(),
        )
    }

    fun calculateConsumptionDifference(): ConsumptionDifference? {
        val firstRemainingConsumption = firstRouteDetails.remainingConsumption
        val secondRemainingConsumption = secondRouteDetails.remainingConsumption
        // A result exists only when both routes report consumption. If either side is null, the
        // whole difference is null rather than treating the missing side as zero.
        return if (firstRemainingConsumption != null && secondRemainingConsumption != null) {
            ConsumptionDifference(firstRemainingConsumption - secondRemainingConsumption)
        } else {
            null
        }
    }

    fun calculateChargingDifference() = ChargingDifference(
        chargingTime = firstRouteDetails.remainingChargingTime - secondRouteDetails.remainingChargingTime,
        numberOfChargingStops = firstRouteDetails.remainingNumberOfChargingStops - secondRouteDetails.remainingNumberOfChargingStops,
    )

    private inline fun <reified T : Section> Sections.ofType() =
        getAllSections().filterIsInstance<T>()

    /**
     * Concatenates all seventeen section categories into one list in the listed order, so a type
     * filter sees every category; duplicates across categories are kept.
     */
    @PublishedApi
    internal fun Sections.getAllSections(): List<Section> = listOf(
        laneSections,
        trafficSections,
        vehicleRestrictedSections,
        speedLimitSections,
        carpoolSections,
        carTrainSections,
        countrySections,
        ferrySections,
        lowEmissionZoneSections,
        motorwaySections,
        pedestrianSections,
        roadShieldSections,
        tollSections,
        tollVignetteSections,
        tunnelSections,
        unpavedSections,
        urbanSections,
    ).flatten()
}
