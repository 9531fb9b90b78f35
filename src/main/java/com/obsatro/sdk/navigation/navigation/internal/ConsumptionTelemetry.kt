/*
 * Reports route energy use to telemetry against a reference point stored in
 * telemetrySession.routeState. saveChargeState records the vehicle's current charge and the active
 * route. postRouteUpdate and onRouteReplanned then report two figures through
 * navigationTelemetryClient: battery use, the drop in charge since that reference, and fuel use,
 * the stored route's predicted consumption in the current leg up to the distance travelled. Both
 * figures are null when the snapshot lacks an active route or a charge level, and any exception
 * while building or sending a report is caught and logged at WARN.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Energy
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.common.chargeLevel
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.Route

internal class ConsumptionTelemetry(
    val telemetrySession: RouteSession,
    private val navigationTelemetryClient: NavigationTelemetryClient,
) {
    /**
     * Both an active route and a charge level must be present; every method below returns early or
     * reports null when this is false.
     */
    private fun hasChargeData(snapshot: NavigationSnapshot) =
        snapshot.tripSnapshot?.activeRoute != null &&
            snapshot.vehicleProfile.chargeLevel != null

    /**
     * Uses the route stored in routeState, not the snapshot's route, with the snapshot's distance
     * along it. A null route or a Result.Failure gives null. A missing distance makes
     * requireNotNull throw, and a successful value that is not Consumption.Energy makes the cast
     * throw; both callers run this inside runCatching.
     */
    private fun getConsumedEnergy(snapshot: NavigationSnapshot): Energy? {
        if (!hasChargeData(snapshot)) return null

        val route = telemetrySession.routeState.route
        val distanceAlongRoute =
            requireNotNull(snapshot.tripSnapshot?.activeRoute?.routeProgress?.distanceAlongRoute)
        val consumedEnergy = route?.consumptionInLegUpTo(distanceAlongRoute)
            ?.let { result ->
                when (result) {
                    is Result.Success -> result.value()
                    is Result.Failure -> null
                }
            } as Consumption.Energy?
        return consumedEnergy?.amount
    }

    /**
     * Without charge data this returns early and leaves the previous reference charge and route in
     * place.
     */
    fun saveChargeState(snapshot: NavigationSnapshot) {
        if (!hasChargeData(snapshot)) return

        val tripSnapshot = requireNotNull(snapshot.tripSnapshot)
        val chargeLevel = requireNotNull(snapshot.vehicleProfile.chargeLevel)

        telemetrySession.routeState.apply {
            remainingEnergy = chargeLevel.currentCharge
            // hasChargeData above already required activeRoute to be non-null.
            route = tripSnapshot.activeRoute!!.routePlan.route
            isActive = true
        }
    }

    fun postRouteUpdate(
        route: Route,
        progress: RouteProgress,
        snapshot: NavigationSnapshot,
    ) {
        runCatching {
            // The figure is the stored reference charge minus the current charge: a stored 40.0
            // and a current 37.5 give 2.5. It turns negative if the vehicle gained charge since
            // the reference.
            val deltaEnergyInUnitSinceLastReference = if (!hasChargeData(snapshot)) {
                null
            } else {
                val chargeLevel = requireNotNull(snapshot.vehicleProfile.chargeLevel)
                telemetrySession.routeState.let {
                    it.remainingEnergy - chargeLevel.currentCharge
                }
            }

            navigationTelemetryClient.reportPredictedConsumptionUpdated(
                route = route,
                routeProgress = progress,
                fuelConsumption = getConsumedEnergy(snapshot),
                batteryConsumption = deltaEnergyInUnitSinceLastReference,
            )
        }.onFailure { error ->
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Failed to post route update event: ${error.message}",
                    null,
                )
            }
        }
    }

    /**
     * Reports the consumption figures for the old route as a cancellation, then resets the
     * reference to the snapshot's charge and points the stored route at newRoute, which may be
     * null.
     */
    fun onRouteReplanned(
        snapshot: NavigationSnapshot,
        newRoute: Route?,
        oldRoute: Route,
        oldRouteProgress: RouteProgress,
    ) {
        runCatching {
            val deltaEnergyInUnitSinceLastReference = if (!hasChargeData(snapshot)) {
                null
            } else {
                val chargeLevel = requireNotNull(snapshot.vehicleProfile.chargeLevel)
                telemetrySession.routeState.let {
                    it.remainingEnergy - chargeLevel.currentCharge
                }
            }

            navigationTelemetryClient.reportPredictedConsumptionOnCancellation(
                route = oldRoute,
                routeProgress = oldRouteProgress,
                fuelConsumptionAtCancellation = getConsumedEnergy(snapshot),
                batteryConsumptionAtCancellation = deltaEnergyInUnitSinceLastReference,
            )
        }.onFailure { error ->
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Failed to post route update event: ${error.message}",
                    null,
                )
            }
        }

        // This must come after the report, because saveChargeState overwrites the reference charge
        // that the delta above is computed from.
        saveChargeState(snapshot)
        // Replaces the route that saveChargeState just copied from the snapshot, so later fuel
        // figures use newRoute.
        telemetrySession.routeState.route = newRoute
    }

    companion object {
        /**
         * A class reference used as the tag for warning logs.
         */
        val TAG = ConsumptionTelemetry::class
    }
}
