package com.obsatro.sdk.navigation.routecomparison

import com.obsatro.sdk.routing.route.Route

/**
 * Whether the charge projected on arrival at a charging stop or at the destination is lower than
 * the minimum charge the route was planned with for that stop. A route planned without charging
 * options, or whose stops carry no arrival energy, is never lower.
 */
internal fun Route.projectedStateOfChargeLowerThanRequired(): Boolean {
    val chargingOptions = plannedWith?.chargingOptions ?: return false
    return routeStops.drop(1).any { stop ->
        val required = when {
            stop.chargingInformation != null -> chargingOptions.minChargeAtChargingStops
            stop.id == destination.id -> chargingOptions.minChargeAtDestination
            else -> null
        }
        val arrivalEnergy = stop.arrivalEnergy
        required != null && arrivalEnergy != null && arrivalEnergy < required
    }
}
