/*
 * Derives metrics for the part of a route that lies past a given fork point, such as remaining
 * travel time, length, charging time, charging stop count, consumption and sections. Every value
 * is computed once, when the object is constructed, from the route and the fork point in the pair.
 * Each result is derived by subtracting the fork point's own values from the route totals, or by
 * dropping stops and sections that lie before the fork.
 */
package com.obsatro.sdk.navigation.routecomparison

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.minus
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.Sections
import kotlin.time.Duration

@PublishedApi
internal class RoutePostForkDetails(routeWithForkPoint: Pair<Route, RoutePoint>) {

    private val route: Route = routeWithForkPoint.first
    private val forkPoint: RoutePoint = routeWithForkPoint.second

    /**
     * Kotlin initializes properties in declaration order, so this must stay above the charging
     * properties that read it; otherwise they would see an uninitialized list.
     */
    private val remainingStops: List<RouteStop> = remainingRouteStops()

    val remainingTravelTime: Duration = calculateRemainingTravelTime()
    val remainingLength: Distance = calculateRemainingLength()
    val remainingChargingTime: Duration = calculateRemainingChargingTime()
    val remainingNumberOfChargingStops: Int = calculateRemainingNumberOfChargingStops()
    val remainingConsumption: Consumption? = calculateRemainingConsumption()
    @PublishedApi
    internal val remainingSections: Sections = calculateRemainingSections()

    /**
     * Stops without charging information add zero, so an empty list yields Duration.ZERO.
     */
    private fun calculateRemainingChargingTime(): Duration =
        remainingStops.fold(Duration.ZERO) { total, stop ->
            total + (stop.chargingInformation?.chargingTime ?: Duration.ZERO)
        }

    /**
     * Returns the budget left at the fork point minus the budget left in the route summary. For
     * example, energy values of 40 and 10 give 30. It is null if either budget is missing or if
     * one is energy and the other is fuel.
     */
    private fun calculateRemainingConsumption(): Consumption? {
        val fullConsumption = route.summary.remainingBudget
        val remainingConsumption = forkPoint.remainingBudget
        return if (fullConsumption != null && remainingConsumption != null) {
            when {
                fullConsumption is Consumption.Energy && remainingConsumption is Consumption.Energy -> {
                    remainingConsumption.minus(fullConsumption)
                }

                fullConsumption is Consumption.Fuel && remainingConsumption is Consumption.Fuel -> {
                    remainingConsumption.minus(fullConsumption)
                }

                else -> null
            }
        } else {
            null
        }
    }

    /**
     * For example, a 12 km route forked at offset 5 km leaves 7 km.
     */
    private fun calculateRemainingLength(): Distance = route.summary.length - forkPoint.routeOffset

    /**
     * Counts only stops that carry charging information, not every remaining stop.
     */
    private fun calculateRemainingNumberOfChargingStops(): Int =
        remainingStops.count { it.chargingInformation != null }

    /**
     * dropWhile halts at the first stop not before the fork, so a stop exactly at the fork offset
     * is kept.
     */
    private fun remainingRouteStops(): List<RouteStop> =
        route.routeStops.dropWhile { it.routeOffset < forkPoint.routeOffset }

    /**
     * A section that spans the fork is kept whole, not trimmed, in each of the section lists.
     */
    private fun calculateRemainingSections(): Sections {

        return Sections(
            laneSections = route.sections.laneSections.dropBefore(forkPoint),
            trafficSections = route.sections.trafficSections.dropBefore(forkPoint),
            vehicleRestrictedSections = route.sections.vehicleRestrictedSections.dropBefore(forkPoint),
            speedLimitSections = route.sections.speedLimitSections.dropBefore(forkPoint),
            carpoolSections = route.sections.carpoolSections.dropBefore(forkPoint),
            carTrainSections = route.sections.carTrainSections.dropBefore(forkPoint),
            countrySections = route.sections.countrySections.dropBefore(forkPoint),
            ferrySections = route.sections.ferrySections.dropBefore(forkPoint),
            lowEmissionZoneSections = route.sections.lowEmissionZoneSections.dropBefore(forkPoint),
            motorwaySections = route.sections.motorwaySections.dropBefore(forkPoint),
            pedestrianSections = route.sections.pedestrianSections.dropBefore(forkPoint),
            roadShieldSections = route.sections.roadShieldSections.dropBefore(forkPoint),
            tollSections = route.sections.tollSections.dropBefore(forkPoint),
            tollVignetteSections = route.sections.tollVignetteSections.dropBefore(forkPoint),
            tunnelSections = route.sections.tunnelSections.dropBefore(forkPoint),
            unpavedSections = route.sections.unpavedSections.dropBefore(forkPoint),
            urbanSections = route.sections.urbanSections.dropBefore(forkPoint),
        )
    }

    /**
     * Subtracts the travel time already spent at the fork from the route total.
     */
    private fun calculateRemainingTravelTime(): Duration =
        route.summary.travelTime - forkPoint.travelTime

    // Keeps sections starting from the first one that ends at or after the given point.
    private fun <T : Section> List<T>.dropBefore(point: RoutePoint): List<T> {
        // For example, a section at offset 100 with length 50 ends at 150. It is kept for a fork
        // at 150 but dropped for a fork at 151.
        return this.dropWhile { it.routeOffset + it.length < point.routeOffset }
    }
}
