/*
 * Builds and posts a telemetry event when a proposed better route is rejected as outside the
 * decision window, comparing it against the current route. The two routes are aligned at a shared
 * fork point. One route's fork record must name the other route's id, and the matching point on
 * the other route is then found by equal coordinate. Remaining length, travel time, traffic delay
 * and charging stops are measured from each fork point to the route end and subtracted current
 * minus proposed. Creating the client registers the navigation archive with Telemetry, so it comes
 * before any post.
 */
package com.obsatro.sdk.navigation.routereplanner.common.telemetry

import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.navigation.telemetry.RouteRejectedEvent
import com.obsatro.sdk.navigation.telemetry.RouteRejectedReason
import com.obsatro.sdk.navigation.telemetry.RouteReplanReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.telemetry.Telemetry
import kotlin.time.Duration

internal class DecisionWindowTelemetryClient(private val timeProvider: SystemTimeProvider) {

    /**
     * Each new client instance calls registerArchive again.
     */
    init {
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    /**
     * Nothing is posted when no fork point links the routes, and any throwable from matching or
     * building the event is logged rather than passed to the caller.
     */
    fun postRouteRejectedEvent(proposedRoute: Route, currentRoute: Route) {
        try {
            val forkPoints = findForkPoints(currentRoute, proposedRoute)

            if (forkPoints == null) {
                // We cannot find the common part of the routes.
                return
            }

            // The first point lies on the current route and the second is its coordinate match on
            // the proposed route.
            val (currentRouteForkPoint, proposedRouteForkPoint) = forkPoints

            // Every difference is current minus proposed, so a positive value means the current
            // route has more left after the fork.
            val event = RouteRejectedEvent(
                timestamp = timeProvider.currentTimeMillis(),
                routeReplanReason = RouteReplanReason.BetterRouteFound,
                routeRejectedReason = RouteRejectedReason.OUT_OF_DECISION_WINDOW,
                timeDifference = timeDifference(
                    currentRoute,
                    proposedRoute,
                    currentRouteForkPoint,
                    proposedRouteForkPoint,
                ),
                lengthDifference = lengthDifference(
                    currentRoute,
                    proposedRoute,
                    currentRouteForkPoint,
                    proposedRouteForkPoint,
                ),
                trafficDelayDifference = trafficDifference(
                    currentRoute,
                    proposedRoute,
                    currentRouteForkPoint,
                    proposedRouteForkPoint,
                ),
                numberOfChargingStopsDifference = stopsDifference(
                    currentRoute,
                    proposedRoute,
                    currentRouteForkPoint,
                    proposedRouteForkPoint,
                ),
                activeRouteDataSource = currentRoute.computationSource.toDataSource(),
                replannedRouteDataSource = proposedRoute.computationSource.toDataSource(),
            )
            Telemetry.post(event)
        } catch (e: Throwable) {
            Logger.w(TAG) { "Failed to post RouteRejectedEvent: ${e.message}" }
        }
    }

    /**
     * It first looks at firstRoute's fork records for secondRoute's id, then at secondRoute's
     * records for firstRoute's id. Both paths return the point on firstRoute first and the point
     * on secondRoute second.
     */
    private fun findForkPoints(
        firstRoute: Route,
        secondRoute: Route,
    ): Pair<RoutePoint, RoutePoint>? {
        val currentRouteForkPoint = findForkPoint(firstRoute, secondRoute.id)
        val proposedRouteForkPoint = findMatchingForkPoint(secondRoute, currentRouteForkPoint)

        if (currentRouteForkPoint == null || proposedRouteForkPoint == null) {
            // We have not found the fork point with proposedRoute.id, check if proposedRoute
            // is a fork of currentRoute.
            val currentRouteForkPointFromProposed = findForkPoint(secondRoute, firstRoute.id)
            val proposedRouteForkPointFromProposed = findMatchingForkPoint(
                firstRoute,
                currentRouteForkPointFromProposed,
            )

            if (currentRouteForkPointFromProposed != null &&
                proposedRouteForkPointFromProposed != null
            ) {
                // The lookup here ran on secondRoute, so its point goes second and the coordinate
                // match on firstRoute goes first, keeping the same order as the primary path.
                return Pair(
                    proposedRouteForkPointFromProposed,
                    currentRouteForkPointFromProposed,
                )
            }

            return null
        }

        return Pair(currentRouteForkPoint, proposedRouteForkPoint)
    }

    /**
     * The result is null when no fork record names the id, or when the record's index is outside
     * routePoints.
     */
    private fun findForkPoint(route: Route, forkingRouteId: RouteId): RoutePoint? {
        val forkPoint = route.forkPoints.firstOrNull {
            it.forkingRouteId == forkingRouteId
        }

        return forkPoint?.let { route.routePoints.getOrNull(it.index) }
    }

    private fun findMatchingForkPoint(
        route: Route,
        firstForkPoint: RoutePoint?,
    ): RoutePoint? {
        firstForkPoint ?: return null
        // Coordinates must be exactly equal, and the first match wins, so a route that passes the
        // same coordinate twice matches its earlier visit.
        return route.routePoints.firstOrNull { it.coordinate == firstForkPoint.coordinate }
    }

    private fun lengthDifference(
        currentRoute: Route,
        proposedRoute: Route,
        currentRouteForkPoint: RoutePoint,
        proposedRouteForkPoint: RoutePoint,
    ) = remainingLength(currentRoute, currentRouteForkPoint) -
        remainingLength(proposedRoute, proposedRouteForkPoint)

    /**
     * For example, a summary length of 10000 with a fork offset of 2500 leaves 7500.
     */
    private fun remainingLength(
        route: Route,
        forkPoint: RoutePoint,
    ) = route.summary.length - forkPoint.routeOffset

    private fun timeDifference(
        currentRoute: Route,
        proposedRoute: Route,
        currentRouteForkPoint: RoutePoint,
        proposedRouteForkPoint: RoutePoint,
    ) = remainingTime(currentRoute, currentRouteForkPoint) -
        remainingTime(proposedRoute, proposedRouteForkPoint)

    /**
     * Uses the fork point's travel time as the time already spent, so the result is the route's
     * total travel time minus that value.
     */
    private fun remainingTime(
        route: Route,
        forkPoint: RoutePoint,
    ) = route.summary.travelTime - forkPoint.travelTime

    private fun stopsDifference(
        currentRoute: Route,
        proposedRoute: Route,
        currentRouteForkPoint: RoutePoint,
        proposedRouteForkPoint: RoutePoint,
    ) = remainingStops(currentRoute, currentRouteForkPoint) -
        remainingStops(proposedRoute, proposedRouteForkPoint)

    // Counts the charging stops from the fork point onwards.
    private fun remainingStops(
        route: Route,
        forkPoint: RoutePoint,
    ) = route.routeStops.dropWhile {
        // Only the leading run of stops before the fork is dropped, so this assumes routeStops are
        // ordered by offset. A stop exactly at the fork offset is counted.
        it.routeOffset < forkPoint.routeOffset
    }.count { it.chargingInformation != null }

    private fun trafficDifference(
        currentRoute: Route,
        proposedRoute: Route,
        currentRouteForkPoint: RoutePoint,
        proposedRouteForkPoint: RoutePoint,
    ) = remainingTraffic(currentRoute, currentRouteForkPoint) -
        remainingTraffic(proposedRoute, proposedRouteForkPoint)

    /**
     * A section straddling the fork keeps its whole delay. For example, offset 1000 and length 500
     * end at 1500, which is not below a fork at 1200, so it is kept. Only the leading run of
     * sections is dropped.
     */
    private fun remainingTraffic(
        route: Route,
        forkPoint: RoutePoint,
    ) = route.sections.trafficSections
        .dropWhile { it.routeOffset + it.length < forkPoint.routeOffset }
        .fold(Duration.ZERO) { acc, section -> acc + section.delay }

    companion object {
        private val TAG = DecisionWindowTelemetryClient::class
    }
}
