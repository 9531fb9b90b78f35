/*
 * Decides whether a refreshed route plan keeps its own route or switches to the one alternative it
 * was given, and returns a ReplannedRoute that records the reason. select checks how many
 * alternatives there are and branches on the alternative's planning reason. OutOfRange and
 * Blockage are accepted directly, and so are proposals against a Primary route. For any other
 * original route, isBetterNew applies two tests: a large enough arrival gain on a congested route,
 * or fewer low-charge automatically added charging stops. A proposal rejected by those tests is
 * reported to telemetry with the differences from compareToForkingRoute, and the thresholds live
 * in the companion object.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.time.SystemClockTimeProvider
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.common.chargeLevel
import com.obsatro.sdk.navigation.orchestrator.domain.replan.ReplannedRouteAcceptanceResult
import com.obsatro.sdk.navigation.orchestrator.domain.replan.RouteRejectedReason
import com.obsatro.sdk.navigation.replanning.ReplannedRoute
import com.obsatro.sdk.navigation.replanning.RouteProposalSelector
import com.obsatro.sdk.navigation.replanning.RouteReplanningReason
import com.obsatro.sdk.navigation.routecomparison.RouteDifferences
import com.obsatro.sdk.navigation.routecomparison.compareToForkingRoute
import com.obsatro.sdk.navigation.routecomparison.findForkPoints
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class DefaultRouteProposalSelector() : RouteProposalSelector {
    /**
     * Used only to report proposals that select rejects as not significantly better.
     */
    private val telemetryClient = NavigationTelemetryClient(SystemClockTimeProvider())

    /**
     * Logs both thresholds once for each instance; "$this" in the message resolves through the
     * toString override below.
     */
    init {
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                logClass,
                LogLevel.INFO,
                "SDK Info: Creating $this with filtering parameters minTrafficDelay=$minTrafficDelay" +
                    " and minTimeDifference=$minTimeDifference" +
                    ". These parameters are used to select a better route only if the main route is suboptimal.",
                null,
            )
        }
    }

    override fun select(
        refreshedRoutePlan: RoutePlan,
        alternatives: List<Route>,
    ): ReplannedRoute {
        // The default result keeps the refreshed plan's own route with a Refresh reason. It is
        // replaced only when the alternative is accepted. Every other path (empty list, several
        // alternatives, unsupported reason, not better enough) returns this default.
        val originalRoute = refreshedRoutePlan.route
        val routePlanningOptions = refreshedRoutePlan.routePlanningOptions
        var selectedRoute = ReplannedRoute(
            route = originalRoute,
            replanningReason = RouteReplanningReason.Refresh(),
            routePlanningOptions = routePlanningOptions,
        )

        if (alternatives.isEmpty()) {
            return selectedRoute
        }

        // Exactly one alternative is expected; with two or more, none is considered and the
        // original route is kept.
        if (alternatives.size > 1) {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.ERROR,
                    "The number of alternatives (${alternatives.size}) is different than expected (1).",
                    null,
                )
            }
            return selectedRoute
        }

        val betterRoute = alternatives.first()
        // OutOfRange and Blockage accept the alternative unconditionally, while BetterProposal and
        // Requested depend on how the original route was computed.
        when (betterRoute.planningReason) {
            PlanningReason.OutOfRange -> {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        logClass,
                        LogLevel.INFO,
                        "An alternative route is selected due to the unreachable active route.",
                        null,
                    )
                }
                selectedRoute = ReplannedRoute(
                    route = betterRoute,
                    replanningReason = RouteReplanningReason.OutOfRange(),
                    routePlanningOptions = routePlanningOptions,
                )
            }

            PlanningReason.Blockage -> {
                if (Logger.isLoggable(LogLevel.INFO)) {
                    Logger.__writeln_internal_do_not_use__(
                        logClass,
                        LogLevel.INFO,
                        "An alternative with less road blockage has been selected.",
                        null,
                    )
                }
                selectedRoute = ReplannedRoute(
                    route = betterRoute,
                    replanningReason = RouteReplanningReason.Blockage(),
                    routePlanningOptions = routePlanningOptions,
                )
            }

            PlanningReason.BetterProposal, PlanningReason.Requested -> {
                when {
                    // Against a Primary original route the alternative is taken without any
                    // threshold checks.
                    originalRoute.computedAs == ComputedAs.Primary -> {
                        if (Logger.isLoggable(LogLevel.INFO)) {
                            Logger.__writeln_internal_do_not_use__(
                                logClass,
                                LogLevel.INFO,
                                "A better alternative has been selected.",
                                null,
                            )
                        }
                        selectedRoute = ReplannedRoute(
                            route = betterRoute,
                            replanningReason = RouteReplanningReason.BetterFound(),
                            routePlanningOptions = routePlanningOptions,
                        )
                    }

                    else -> {
                        // This is null when the vehicle has no charge level, and then only the
                        // traffic test in isBetterNew can accept the alternative.
                        val maxCharge = routePlanningOptions.vehicle.chargeLevel?.maxCharge
                        if (isBetterNew(originalRoute, betterRoute, maxCharge)) {
                            if (Logger.isLoggable(LogLevel.INFO)) {
                                Logger.__writeln_internal_do_not_use__(
                                    logClass,
                                    LogLevel.INFO,
                                    "A better alternative has been selected.",
                                    null,
                                )
                            }
                            selectedRoute = ReplannedRoute(
                                route = betterRoute,
                                replanningReason = RouteReplanningReason.BetterFound(),
                                routePlanningOptions = routePlanningOptions,
                            )
                        } else {
                            if (Logger.isLoggable(LogLevel.INFO)) {
                                Logger.__writeln_internal_do_not_use__(
                                    logClass,
                                    LogLevel.INFO,
                                    "The given alternative is not better enough than the current route.",
                                    null,
                                )
                            }
                            // The comparison feeds only the telemetry report. On failure it is
                            // logged and no rejection is reported, but the original route is still
                            // returned.
                            val differencesResult = originalRoute.compareToForkingRoute(betterRoute)
                            if (differencesResult.isFailure()) {
                                val failure = differencesResult.failure()
                                if (Logger.isLoggable(LogLevel.ERROR)) {
                                    Logger.__writeln_internal_do_not_use__(
                                        logClass,
                                        LogLevel.ERROR,
                                        "Route comparison failed when comparing the better route and the updated route: $failure",
                                        null,
                                    )
                                }
                            }
                            if (differencesResult.isSuccess()) {
                                val differences: RouteDifferences = differencesResult.value()
                                // The traffic delay argument is original minus alternative, so it
                                // is positive when the alternative has less delay; for example,
                                // 900 s and 300 s give 600 s.
                                telemetryClient.reportRouteReplanRejected(
                                    RouteReplanningReason.BetterFound(),
                                    ReplannedRouteAcceptanceResult.Rejected(RouteRejectedReason.NOT_SIGNIFICANTLY_BETTER),
                                    differences.timeDifference.travelTime,
                                    differences.lengthDifference.length,
                                    originalRoute.summary.trafficDelay - betterRoute.summary.trafficDelay,
                                    differences.chargingDifference.numberOfChargingStops,
                                    replannedRouteComputationSource = betterRoute.computationSource,
                                    originalRouteComputationSource = originalRoute.computationSource,
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        logClass,
                        LogLevel.ERROR,
                        "The given alternative planning reason is not supported: ${betterRoute.planningReason}",
                        null,
                    )
                }
            }
        }
        return selectedRoute
    }

    /**
     * The traffic test runs first, and the charge test runs only when maxCharge is known; either
     * one passing is enough to accept.
     */
    private fun isBetterNew(
        current: Route,
        better: Route,
        maxCharge: Energy?,
    ) = when {
        isCongestedRoadSignificantlyWorse(current, better) -> true
        maxCharge != null && isOnlyWorthWithLSimilarChargeRange(current, better, maxCharge) -> true
        else -> false
    }

    private fun isCongestedRoadSignificantlyWorse(
        current: Route,
        betterRoute: Route,
    ): Boolean {
        // A current route with under 10 minutes of traffic delay never qualifies, however much
        // earlier the alternative arrives.
        if (current.summary.trafficDelay < minTrafficDelay) {
            return false
        }

        // The difference is positive when the alternative arrives earlier. For example, a current
        // route with 12 minutes of delay whose arrival is 360,000 ms later than the alternative's
        // gives 6 minutes, which is at least 5 minutes, so this returns true.
        val arrivalTimeDiff = (current.summary.arrivalTimeWithZone.timeInMillis -
            betterRoute.summary.arrivalTimeWithZone.timeInMillis).toDuration(DurationUnit.MILLISECONDS)

        // The comparison is inclusive, so an arrival gain of exactly 300 s qualifies.
        if (arrivalTimeDiff >= minTimeDifference) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.INFO,
                    "The better route is sufficiently faster than the current congested route.",
                    null,
                )
            }
            return true
        }

        return false
    }

    /**
     * Counts low-charge automatically added stops on both routes. Stops on the current route count
     * only from startOffset on, while every stop on the alternative counts.
     */
    private fun isOnlyWorthWithLSimilarChargeRange(
        current: Route,
        better: Route,
        maxCharge: Energy,
    ): Boolean {
        val forkPointsCurrent = findForkPoints(current, better)
        // startOffset is the current route's first fork point offset minus the route offset of the
        // alternative's route point at its first fork point index. For example, 12 km and 2 km
        // give 10 km.
        val startOffset = forkPointsCurrent
            ?.first
            ?.let { forkPoint ->
                val firstActivePathCommonIdx = better.forkPoints[0].let { better.routePoints[it.index].routeOffset }
                forkPoint.routeOffset - firstActivePathCommonIdx
            }
            ?: run {
                // When no fork points are found, the charge test fails and this is logged at ERROR
                // level.
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        logClass,
                        LogLevel.ERROR,
                        "Fork points not found.",
                        null,
                    )
                }
                return false
            }

        val existingLowAutoStopsWithLowBattery = countLowChargeAutoStopsAfterOffset(
            current.waypoints,
            startOffset,
            maxCharge,
        )

        val betterRouteAutoStopsWithLowBattery = better.waypoints.count { routeStop ->
            isLowChargeAutoStop(routeStop, maxCharge)
        }

        // The alternative must have strictly fewer such stops; an equal count does not accept it.
        val hasFewerLowChargeStops = betterRouteAutoStopsWithLowBattery < existingLowAutoStopsWithLowBattery

        if (hasFewerLowChargeStops) {
            if (Logger.isLoggable(LogLevel.INFO)) {
                Logger.__writeln_internal_do_not_use__(
                    logClass,
                    LogLevel.INFO,
                    "The better route has fewer unvisited automatically added charging stops with 0-1% charge.",
                    null,
                )
            }
        }

        return hasFewerLowChargeStops
    }

    /**
     * Identity is taken from hashCode, so the init log can tell instances apart.
     */
    override fun toString() = "DefaultRouteProposalSelector@${hashCode()}"

    /**
     * A stop exactly at startOffset is included in the count.
     */
    private fun countLowChargeAutoStopsAfterOffset(
        waypoints: List<RouteStop>,
        startOffset: Distance,
        maxCharge: Energy,
    ) = waypoints.count { routeStop ->
        routeStop.routeOffset >= startOffset &&
            isLowChargeAutoStop(routeStop, maxCharge)
    }

    // An automatically added charging stop that charges at most 1% of the maximum charge.
    private fun isLowChargeAutoStop(
        waypoint: RouteStop,
        maxCharge: Energy,
    ) = waypoint.chargingInformation?.let { chargingInformation ->
        val targetCharge = chargingInformation.targetCharge.inJoules()

        waypoint.arrivalEnergy?.inJoules()?.let { arrivalCharge ->
            waypoint.sourceType == RouteStop.SourceType.AutoGenerated &&
                targetCharge - arrivalCharge <= 0.01 * maxCharge.inJoules()
        }
    } ?: false

    private companion object {
        val logClass = DefaultRouteProposalSelector::class

        /**
         * The current route must carry at least 10 minutes of traffic delay before the
         * arrival-time test is tried.
         */
        val minTrafficDelay: Duration = 600.toDuration(DurationUnit.SECONDS)

        /**
         * The alternative must arrive at least 5 minutes earlier to pass the arrival-time test.
         */
        val minTimeDifference: Duration = 300.toDuration(DurationUnit.SECONDS)
    }
}
