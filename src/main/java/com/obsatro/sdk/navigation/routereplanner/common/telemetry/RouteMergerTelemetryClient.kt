/*
 * Turns the outcome of a route merge into a telemetry event and posts it. The failure path maps
 * the SDK's failure and fallback reasons onto the telemetry enums. The success path builds a
 * summary that records length, travel time, arrival time and EV energy for the merged route, with
 * each measured in more than one way so they can be compared. The archive is registered in the
 * initializer, so it is registered before either post method can run. Both post methods drop the
 * event when either route's computation source yields no data source.
 */
package com.obsatro.sdk.navigation.routereplanner.common.telemetry

import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.time.SystemTimeProvider
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailure
import com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFallbackReason
import com.obsatro.sdk.navigation.telemetry.ArrivalTimeMergingSummary
import com.obsatro.sdk.navigation.telemetry.ConsumptionMergingSummary
import com.obsatro.sdk.navigation.telemetry.GeometryMergingSummary
import com.obsatro.sdk.navigation.telemetry.NavigationFcdArchive
import com.obsatro.sdk.navigation.telemetry.RouteMergingFailedEvent
import com.obsatro.sdk.navigation.telemetry.RouteMergingFailureReason
import com.obsatro.sdk.navigation.telemetry.RouteMergingSucceededEvent
import com.obsatro.sdk.navigation.telemetry.RouteMergingSummary
import com.obsatro.sdk.navigation.telemetry.TravelTimeMergingSummary
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.telemetry.Telemetry
import kotlin.time.Duration

/**
 * Telemetry client posting the results of route merging
 *
 * @param timeProvider time provider to get current timestamp
 */
class RouteMergerTelemetryClient(private val timeProvider: SystemTimeProvider) {

    init {
        // Runs once for each client that is created.
        Telemetry.registerArchive(NavigationFcdArchive())
    }

    /**
     * Posts a failure event keyed by the original route's id, with the fallback reason included
     * only when one is passed. Exceptions thrown while building or posting the event are caught
     * and logged as a warning.
     */
    fun postRouteMergingFailedEvent(
        routeMergingFailure: RouteMergingFailure,
        routeMergingFallbackReason: RouteMergingFallbackReason? = null,
    ) {
        // Returns without posting or logging when either route's source has no data-source
        // mapping.
        val originalRouteComputationSource = routeMergingFailure.originalRoute.computationSource.toDataSource() ?: return
        val replannedRouteComputationSource = routeMergingFailure.replannedRoute.computationSource.toDataSource() ?: return
        val failureReason = routeMergingFailure.failureReason.toRouteMergingFailureReason()
        // The timestamp is read inside this block, at posting time, not when the merge failed.
        runCatching {
            Telemetry.post(
                RouteMergingFailedEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                    routeId = routeMergingFailure.originalRoute.id,
                    originalRouteDataSource = originalRouteComputationSource,
                    replannedRouteDataSource = replannedRouteComputationSource,
                    routeMergingFailureReason = failureReason,
                    routeMergingFallbackReason = routeMergingFallbackReason?.toRouteMergingFailureReason(),
                ),
            )
        }.onFailure { exception ->
            Logger.w(TAG, null) {
                "Failed to post RouteMergingFailedEvent: ${exception.message}"
            }
        }
    }

    /**
     * Posts a success event for the original route's id. The merging summary is built inside
     * runCatching, so an exception from it also cancels the post. The result is discarded, so a
     * failure here is not logged, unlike in the failure path.
     */
    fun postRouteMergingSucceededEvent(
        originalRoute: Route,
        mergedRoute: Route,
        replannedRoute: Route,
    ) {
        // Uses the same early-return rule as the failure path.
        val originalRouteComputationSource =
            originalRoute.computationSource.toDataSource() ?: return
        val replannedRouteComputationSource =
            replannedRoute.computationSource.toDataSource() ?: return
        runCatching {
            Telemetry.post(
                RouteMergingSucceededEvent(
                    timestamp = timeProvider.currentTimeMillis(),
                    routeId = originalRoute.id,
                    originalRouteDataSource = originalRouteComputationSource,
                    replannedRouteDataSource = replannedRouteComputationSource,
                    routeMergingSummary = createRouteMergingSummary(originalRoute, mergedRoute),
                ),
            )
        }
    }

    /**
     * The `when` has no else branch, so it must cover every subtype. Adding a new failure reason
     * therefore fails to compile until it is mapped here.
     */
    private fun com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.toRouteMergingFailureReason():
            RouteMergingFailureReason =
        when (this) {
            is com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.NoOverlapPointFailureReason ->
                RouteMergingFailureReason.MISSING_ROUTE_OVERLAP_POINT
            is com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.NegativeOffsetFailureReason ->
                RouteMergingFailureReason.NEGATIVE_OFFSET_OF_OVERLAP_POINT
            is com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.SignificantRouteLengthChangeFailureReason ->
                RouteMergingFailureReason.SIGNIFICANT_ROUTE_LENGTH_CHANGE
            is com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.NumberOfRouteStopsChangeFailureReason ->
                RouteMergingFailureReason.NUMBER_OF_ROUTE_STOPS_CHANGED
            is com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.RouteLegsValidationFailureReason ->
                RouteMergingFailureReason.NUMBER_OF_ROUTE_STOPS_CHANGED
            is com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.GeometryValidationFailureReason ->
                RouteMergingFailureReason.GEOMETRY_VALIDATION
            is com.obsatro.sdk.navigation.routereplanner.common.RouteMergingFailureReason.UnspecifiedFailureReason ->
                RouteMergingFailureReason.UNSPECIFIED_FAILURE
        }

    /**
     * Maps each fallback constant to the telemetry constant of the same name. The exhaustive
     * `when` forces a new constant to be mapped here.
     */
    private fun RouteMergingFallbackReason.toRouteMergingFailureReason():
            com.obsatro.sdk.navigation.telemetry.RouteMergingFallbackReason =
        when (this) {
            RouteMergingFallbackReason.BETTER_ROUTE_DUE_TO_BLOCKAGE_OR_OUT_OF_RANGE ->
                com.obsatro.sdk.navigation.telemetry.RouteMergingFallbackReason.BETTER_ROUTE_DUE_TO_BLOCKAGE_OR_OUT_OF_RANGE
            RouteMergingFallbackReason.BETTER_ROUTE_SIGNIFICANTLY_FASTER ->
                com.obsatro.sdk.navigation.telemetry.RouteMergingFallbackReason.BETTER_ROUTE_SIGNIFICANTLY_FASTER
            RouteMergingFallbackReason.REFRESHED_ROUTE_ETA_SIGNIFICANTLY_DIFFERENT ->
                com.obsatro.sdk.navigation.telemetry.RouteMergingFallbackReason.REFRESHED_ROUTE_ETA_SIGNIFICANTLY_DIFFERENT
            RouteMergingFallbackReason.ROUTE_OUTDATED ->
                com.obsatro.sdk.navigation.telemetry.RouteMergingFallbackReason.ROUTE_OUTDATED
        }

    /**
     * Geometry compares the original route with the merged route. The time, arrival and
     * consumption parts look only at the merged route.
     */
    private fun createRouteMergingSummary(originalRoute: Route, mergedRoute: Route) = RouteMergingSummary(
        geometryMergingSummary = createGeometryMergingSummary(originalRoute, mergedRoute),
        travelTimeMergingSummary = createTravelTimeMergingSummary(mergedRoute),
        arrivalTimeMergingSummary = createArrivalTimeMergingSummary(mergedRoute),
        consumptionMergingSummary = createConsumptionMergingSummary(mergedRoute),
    )

    /**
     * Reads the offset of the last route point on each route. last() throws on an empty point
     * list, and the caller's runCatching absorbs that.
     */
    private fun createGeometryMergingSummary(originalRoute: Route, mergedRoute: Route) = GeometryMergingSummary(
        originalRouteLength = originalRoute.summary.length,
        mergedRouteLength = mergedRoute.summary.length,
        originalLastRoutePointOffset = originalRoute.routePoints.last().routeOffset,
        mergedLastRoutePointOffset = mergedRoute.routePoints.last().routeOffset,
    )

    /**
     * Gives one total travel time in three ways: from the summary, from the cumulative time at the
     * last route point, and as the sum of the legs. For example, legs of 10 and 15 minutes give 25
     * minutes.
     */
    private fun createTravelTimeMergingSummary(mergedRoute: Route) = TravelTimeMergingSummary(
        routeSummaryTravelTime = mergedRoute.summary.travelTime,
        routePointsTravelTime = mergedRoute.routePoints.last().travelTime,
        routeLegsTravelTime = mergedRoute.legs.fold(Duration.ZERO) { summary, leg -> summary + leg.summary.travelTime },
    )

    /**
     * Gives three arrival timestamps in epoch milliseconds. The second is departure plus the last
     * point's travel time, so a departure of 1,000,000 ms plus 25 minutes (1,500,000 ms) gives
     * 2,500,000 ms. The third is the last leg's arrival. With no legs, last() throws.
     */
    private fun createArrivalTimeMergingSummary(mergedRoute: Route) = ArrivalTimeMergingSummary(
        routeSummaryArrivalTimestamp = mergedRoute.summary.arrivalTimeWithZone.timeInMillis,
        routePointsArrivalTimestamp = mergedRoute.summary.departureTimeWithZone.timeInMillis +
                mergedRoute.routePoints.last().travelTime.inWholeMilliseconds,
        routeLegsArrivalTimestamp = mergedRoute.legs.last().summary.arrivalTimeWithZone.timeInMillis,
    )

    /**
     * Returns null, leaving out the consumption part, when any needed figure is missing or is not
     * an energy amount.
     */
    private fun createConsumptionMergingSummary(mergedRoute: Route): ConsumptionMergingSummary? {
        // Gives the whole-route consumption from the route summary.
        val consumptionOfMergedRoute = evConsumption(mergedRoute.summary) ?: return null
        // Sums each leg's summary consumption. fold is inline, so the `return null` inside the
        // lambda exits this whole function, not just the lambda.
        val expectedConsumptionOfSecondRoute =
            mergedRoute.legs.fold(initial = Energy.ZERO) { summary, leg ->
                val evLegConsumption = evConsumption(leg.summary) ?: return null
                summary + evLegConsumption
            }
        // For each leg, takes the remaining budget at its first point minus that at its last
        // point, then adds these up. For example, a leg that starts at 50 kWh and ends at 42 kWh
        // adds 8 kWh. The inner `return null` again exits the function.
        val consumptionAfterAdjustmentsOfMergedRoute = mergedRoute.legs.fold(initial = Energy.ZERO) { summary, leg ->
            val legStartingEnergy = leg.routePoints.first().remainingBudget?.asEnergy() ?: return null
            val legEndingEnergy = leg.routePoints.last().remainingBudget?.asEnergy() ?: return null
            summary + (legStartingEnergy - legEndingEnergy)
        }
        return ConsumptionMergingSummary(
            consumptionOfMergedRoute = consumptionOfMergedRoute,
            consumptionOfAvoidedDelaysOnMergedRoute = consumptionAfterAdjustmentsOfMergedRoute,
            expectedConsumptionOfSecondRoute = expectedConsumptionOfSecondRoute,
        )
    }

    /**
     * Yields null when the summary has no whole-length consumption or when that consumption is not
     * expressed as energy.
     */
    private fun evConsumption(summary: Summary): Energy? =
        summary.consumptionForWholeLength?.asEnergy()

    /**
     * The safe cast turns any consumption variant other than Energy into null instead of throwing.
     */
    private fun Consumption.asEnergy(): Energy? =
        (this as? Consumption.Energy)?.amount

    companion object {
        /**
         * The class reference is passed to Logger.w as the tag for this client's warnings.
         */
        private val TAG = RouteMergerTelemetryClient::class
    }
}
