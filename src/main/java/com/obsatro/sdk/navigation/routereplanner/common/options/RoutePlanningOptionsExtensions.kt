/*
 * Adjusts route planning options before a replan. One function lifts the minimum deviation time of
 * alternatives to a fixed lower bound, and the other recomputes the minimum charge at the first
 * charging stop from the navigation snapshot. Both return the receiver unchanged when their inputs
 * are missing.
 */
package com.obsatro.sdk.navigation.routereplanner.common.options

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.routereplanner.common.calculateMinChargeAtFirstChargingStop
import com.obsatro.sdk.routing.options.ChargingOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import kotlin.time.Duration

/**
 * Adjust [RoutePlanningOptions.alternativeRoutesOptions.minDeviationTime] value
 * so that it covers the set [UpdateOptions.MIN_TIME_TO_PROPOSED_ROUTE_FORK_POINT] time window
 * when all leg options have supporting points.
 */
internal fun RoutePlanningOptions.adjustMinDeviationTime(): RoutePlanningOptions {
    // Options stay as they are when there are no alternative options, no leg options, or a leg has
    // fewer than two supporting points.
    if (alternativeRoutesOptions == null ||
        routeLegOptions.isEmpty() ||
        routeLegOptions.any { it.supportingPoints.size < 2 }
    ) {
        return this
    }

    // A minimum of 30 seconds, or none, becomes 45 seconds, while 60 seconds stays.
    return copy(
        alternativeRoutesOptions = alternativeRoutesOptions?.copy(
            minDeviationTime = maxOf(
                alternativeRoutesOptions?.minDeviationTime ?: Duration.ZERO,
                UpdateOptions.MIN_TIME_TO_PROPOSED_ROUTE_FORK_POINT,
            ),
        ),
    )
}

internal fun RoutePlanningOptions.adjustMinChargeAtFirstChargingStop(
    navigationSnapshot: NavigationSnapshot,
): RoutePlanningOptions {
    val options = chargingOptions ?: return this

    // A null result from the snapshot keeps the original options.
    val minimumEnergyAtFirstStop = navigationSnapshot.calculateMinChargeAtFirstChargingStop(
        options.minChargeAtChargingStops,
    ) ?: return this

    // Copies every charging field and replaces only the minimum charge at the first stop.
    return copy(
        chargingOptions = ChargingOptions(
            minChargeAtDestination = options.minChargeAtDestination,
            minChargeAtChargingStops = options.minChargeAtChargingStops,
            minChargeAtFirstChargingStop = minimumEnergyAtFirstStop,
            avoidChargingParks = options.avoidChargingParks,
            chargingStopsStrategy = options.chargingStopsStrategy,
            preference = options.preference,
            criticalMinChargeAtDestination = options.criticalMinChargeAtDestination,
        ),
    )
}
