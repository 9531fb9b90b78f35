package com.obsatro.sdk.routing.route.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.quantity.FuelPerTime
import com.obsatro.quantity.Power
import com.obsatro.quantity.Volume
import com.obsatro.sdk.routing.RouteDataFailure
import com.obsatro.sdk.routing.route.AuxiliaryPower
import com.obsatro.sdk.routing.route.Consumption
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.routing.route.minus
import com.obsatro.sdk.routing.route.plus
import com.obsatro.sdk.routing.route.times
import com.obsatro.sdk.vehicle.Motorized
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Power times hours. Example: 500 W for 90 minutes gives 750 Wh; 0.6 L/h for 2 h gives 1.2 L. Any
 * other subtype throws IllegalArgumentException.
 */
fun AuxiliaryPower.times(t: Duration): Consumption =
    when (this) {
        is AuxiliaryPower.Fuel ->
            Consumption.Fuel(Volume.liters(amount.inLitersPerHour() * t.toDouble(DurationUnit.HOURS)))

        is AuxiliaryPower.Electric ->
            Consumption.Energy(Energy.wattHours(amount.inWatts() * t.toDouble(DurationUnit.HOURS)))

        else ->
            throw IllegalArgumentException("Unknown AuxPower type")
    }

fun Summary.departureTime() =
    departureTimeWithZone.timeInMillis.toDuration(DurationUnit.MILLISECONDS)

/**
 * Throws NoRoutePoints on an empty list and NoConsumption when the first point has no budget.
 */
fun List<RoutePoint>.firstPointAndBudget(): Pair<RoutePoint, Consumption> {
    val firstPoint = firstOrNull() ?: throw RouteDataFailure.NoRoutePoints()
    return firstPoint to (firstPoint.remainingBudget ?: throw RouteDataFailure.NoConsumption())
}

fun outOfBoundsFailure(
    operation: String,
    offset: Distance,
    type: String,
    length: Distance,
): RouteDataFailure = RouteDataFailure.OutOfBounds(
    "Cannot calculate $operation offset $offset for $type with length $length",
)

// returns the AuxPower configured for the vehicle, preferring:
//  1. The AuxPower set for the vehicle electric engine if available
//  2. The AuxPower set for the vehicle combustion engine if available
//  3. A zero AuxPower of the same type as `withAuxPower`, as a default
fun calculateAuxPower(vehicle: Motorized?, withAuxPower: AuxiliaryPower): AuxiliaryPower =
    vehicle?.let {
        // return@let null makes this branch yield null, so an engine without aux power falls
        // through to the next choice.
        AuxiliaryPower.Electric(
            it.electricEngine?.consumption?.auxiliaryPower ?: return@let null,
        )
    }
        ?: vehicle?.let {
            AuxiliaryPower.Fuel(
                it.combustionEngine?.consumption?.auxiliaryPower ?: return@let null,
            )
        }
        ?: withAuxPower.takeIf { it is AuxiliaryPower.Electric }
            ?.let { AuxiliaryPower.Electric(Power.ZERO) }
        ?: AuxiliaryPower.Fuel(FuelPerTime.ZERO)

/**
 * When no auxiliary power is used, the remaining budget is linearly interpolated based on the
 * offset value.
 *
 * In some cases the budget changes abruptly at a certain offset (eg. after charging).
 * For this reason the interpolation starts from the budget reached after a [RouteStop]
 * located at the preceding point.
 *
 * When interpolating, the budget at the preceding point is chosen in following order:
 *  1. If there is a charging stop on that offset, the charge reached after that stop
 *  2. Else the value specified explicitly when that point was calculated
 *  */
fun Route.internalRemainingBudgetAt(routeOffset: Distance): Consumption {
    // Both ends are inclusive, so 0 and summary.length are valid offsets.
    if (routeOffset > summary.length || routeOffset < Distance.ZERO) {
        throw outOfBoundsFailure(
            "remaining budget at",
            routeOffset,
            "route",
            summary.length,
        )
    }
    val initialBudget = routePoints.firstPointAndBudget().second
    // binarySearch needs routePoints sorted by routeOffset. On a miss it returns -(insertion
    // point) - 1, so -i - 1 is the index of the first point past routeOffset.
    val i = routePoints.binarySearch { it.routeOffset compareTo routeOffset }

    if (i >= 0) {
        return routePoints[i].remainingBudget!!
        // i == -1 means the requested value is less than the firstly provided
    } else if (-i - 1 == 0) {
        return initialBudget
    } else if (-i - 1 >= routePoints.size) {
        return routePoints.last().remainingBudget!!
    } else {
        val lp = routePoints[-i - 2]
        val rp = routePoints[-i - 1]

        // A charging stop at the left point resets the budget there. Interpolation then starts
        // from the target charge, not the pre-charge budget. Example: lp has 10 kWh, the stop
        // charges to 50 kWh, rp has 48 kWh; halfway between them gives 49 kWh.
        val currentBudget = waypoints.firstOrNull {
            // if we return here, we find the budget after a charge stop (chargingInformation exists)
            // if we don't return here, we find the budget before the charge stop
            it.routeOffset == lp.routeOffset && it.chargingInformation != null
        }?.let {
            Consumption.Energy(it.chargingInformation!!.targetCharge)
        } ?: lp.remainingBudget!!
        // Linear interpolation. Example: lp at 1000 m with 40 kWh, rp at 2000 m with 30 kWh;
        // offset 1500 m gives 40 + (30 - 40) * 0.5 = 35 kWh. The divisor is never zero because
        // lp.routeOffset < routeOffset < rp.routeOffset.
        return currentBudget +
            (rp.remainingBudget!! - currentBudget) *
            ((routeOffset - lp.routeOffset) / (rp.routeOffset - lp.routeOffset))
    }
}

/**
 * The remaining budget is calculated given an assumption of departure time and a target auxPower
 * consumption independently from aux power consumption stored for this route.
 *
 * Appropriate unit (fuel or energy) is inferred from the [withAuxPower] value
 * */
fun Route.internalRemainingBudgetAt(
    routeOffset: Distance,
    withAuxPower: AuxiliaryPower,
): Consumption {
    if (routeOffset > summary.length || routeOffset < Distance.ZERO) {
        throw outOfBoundsFailure(
            "remaining budget at",
            routeOffset,
            "route",
            summary.length,
        )
    }

    // At the route start no time has passed, so no aux adjustment applies.
    if (routeOffset == Distance.ZERO) {
        return routePoints.firstPointAndBudget().second
    }

    val travelTimeUpToOffset = internalTravelTimeUpTo(routeOffset)
    // The comparison is strict, so a charging stop exactly at routeOffset does not start a new aux
    // period.
    val chargeStopIndex = routeStops.indexOfLast { it.chargingInformation != null && it.routeOffset < routeOffset }
    val currentLeg = if (chargeStopIndex == -1) {
        legs.first()
    } else {
        legs[chargeStopIndex]
    }
    // Aux consumption is counted only from the departure of the leg after the last charging stop.
    // Example: 3 h of travel, with that leg departing 1 h after the route, gives 2 h.
    val auxActiveDuration = travelTimeUpToOffset - (currentLeg.summary.departureTime() - this.summary.departureTime())

    val storedRemainingBudget = internalRemainingBudgetAt(routeOffset)
    val configuredAuxPower =
        calculateAuxPower(plannedWith?.vehicle as? Motorized, withAuxPower)
    // The lambda throws WrongArgumentType itself, so a fuel/electric mismatch never surfaces as
    // IllegalStateException.
    check(configuredAuxPower::class == withAuxPower::class) {
        throw RouteDataFailure.WrongArgumentType("Cannot calculate remaining budget: mismatching aux power types")
    }
    val budgetAuxConsumptionStored = configuredAuxPower.times(auxActiveDuration)
    val budgetAuxConsumptionConfigured = withAuxPower.times(auxActiveDuration)

    // The stored budget already includes the configured aux draw, so it is added back and the
    // requested draw subtracted. Example: 40 kWh stored, 1 kW configured, 2 kW requested, 2 h
    // gives 40 + 2 - 4 = 38 kWh.
    return storedRemainingBudget + budgetAuxConsumptionStored - budgetAuxConsumptionConfigured
}

/** Consumption from the start of the current leg (the last stop at or before [routeOffset])
 * up to the requested offset. */
fun Route.internalConsumptionInLegUpTo(routeOffset: Distance, withAuxPower: AuxiliaryPower? = null): Consumption {
    // Unlike the route-level budget, a stop exactly at routeOffset counts here as the start of the
    // leg.
    val lastStopIndex = routeStops.indexOfLast { it.routeOffset <= routeOffset }
    val stop = routeStops.getOrNull(lastStopIndex)

    // The start value is tried in order: charge target, arrival energy, the previous leg's
    // remaining budget, then the vehicle's current charge or fuel.
    val initialConsumption = when {
        stop?.chargingInformation != null -> stop.chargingInformation?.targetCharge?.let { Consumption.Energy(it) }
        stop?.arrivalEnergy != null -> stop.arrivalEnergy?.let { Consumption.Energy(it) }
        // lastStopIndex must be above zero because the previous leg is read at lastStopIndex - 1.
        stop != null && lastStopIndex > 0 -> {
            legs[lastStopIndex - 1].summary.remainingBudget
        }
        else -> when (val vehicle = plannedWith?.vehicle) {
            is Motorized -> when {
                vehicle.electricEngine?.chargeLevel != null ->
                    vehicle.electricEngine?.chargeLevel?.currentCharge?.let {
                        Consumption.Energy(it)
                    }

                vehicle.combustionEngine?.currentFuel != null ->
                    vehicle.combustionEngine?.currentFuel?.let {
                        Consumption.Fuel(it)
                    }

                else -> null
            }
            else -> null
        }
    } ?: throw RouteDataFailure.NoConsumption()

    val remainingBudgetUpToOffset = when (withAuxPower) {
        null -> internalRemainingBudgetAt(routeOffset)
        else -> internalRemainingBudgetAt(routeOffset, withAuxPower)
    }

    // The start budget minus the budget at the offset is what was consumed.
    return initialConsumption - remainingBudgetUpToOffset
}

fun Route.internalTravelTimeUpTo(routeOffset: Distance): Duration {
    if (routeOffset > summary.length || routeOffset < Distance.ZERO) {
        throw outOfBoundsFailure(
            "travel time up to",
            routeOffset,
            "route",
            summary.length,
        )
    }
    // This check comes after the bounds check, so an out-of-range offset reports OutOfBounds even
    // with no points.
    if (routePoints.isEmpty()) {
        throw RouteDataFailure.NoRoutePoints()
    }
    val i = routePoints.binarySearch { it.routeOffset compareTo routeOffset }

    return if (i >= 0) {
        routePoints[i].travelTime
        // i == -1 means the requested value is less than the firstly provided
    } else if (-i - 1 == 0) {
        routePoints.first().travelTime
    } else if (-i - 1 >= routePoints.size) {
        routePoints.last().travelTime
    } else {
        val lp = routePoints[-i - 2]
        val rp = routePoints[-i - 1]
        lp.travelTime +
            (rp.travelTime - lp.travelTime) *
            ((routeOffset - lp.routeOffset) / (rp.routeOffset - lp.routeOffset))
    }
}

/**
 * When no auxiliary power is used, the remaining budget is calculated by interpolating values.
 *
 * Parameter [offsetInLeg] is a [Distance] from the start of the given leg
 * */
fun RouteLeg.internalRemainingBudgetAt(offsetInLeg: Distance): Consumption {
    if (offsetInLeg > summary.length || offsetInLeg < Distance.ZERO) {
        throw outOfBoundsFailure(
            "remaining budget at",
            offsetInLeg,
            "leg",
            summary.length,
        )
    }
    val (firstPoint, initialBudget) = routePoints.firstPointAndBudget()
    if (offsetInLeg == Distance.ZERO) {
        return initialBudget
    }

    // Route points carry route-wide offsets, so the in-leg offset is shifted by the leg's first
    // point.
    val absoluteOffset =
        firstPoint.routeOffset + offsetInLeg // add the offset of the leg start within the route

    val i = routePoints.binarySearch { it.routeOffset compareTo absoluteOffset }

    return if (i >= 0) {
        routePoints[i].remainingBudget!!
        // i == -1 means the requested value is less than the firstly provided
    } else if (-i - 1 == 0) {
        initialBudget
    } else if (-i - 1 >= routePoints.size) {
        routePoints.last().remainingBudget!!
    } else {
        val lp = routePoints[-i - 2]
        val rp = routePoints[-i - 1]
        lp.remainingBudget!! +
            (rp.remainingBudget!! - lp.remainingBudget!!) *
            ((absoluteOffset - lp.routeOffset) / (rp.routeOffset - lp.routeOffset))
    }
}

/**
 * Parameter [offsetInLeg] is a [Distance] from the start of the given leg.
 * */
fun RouteLeg.internalRemainingBudgetAt(offsetInLeg: Distance, withAuxPower: AuxiliaryPower): Consumption {
    if (offsetInLeg > summary.length || offsetInLeg < Distance.ZERO) {
        throw outOfBoundsFailure(
            "remaining budget at",
            offsetInLeg,
            "leg",
            summary.length,
        )
    }

    val remainingBudgetWithoutAux = internalRemainingBudgetAt(offsetInLeg)
    // Leg-relative travel time, so aux draw is counted from the leg start.
    val travelTimeUpToOffset = internalTravelTimeUpTo(offsetInLeg)

    val appropriateAuxPower =
        calculateAuxPower(plannedWith?.vehicle as? Motorized, withAuxPower)

    val auxConsumptionStored = appropriateAuxPower.times(travelTimeUpToOffset)
    val auxConsumptionActual = withAuxPower.times(travelTimeUpToOffset)

    // Both times() calls run before this check; a mismatch still throws WrongArgumentType before
    // anything is returned.
    check(appropriateAuxPower::class == withAuxPower::class) {
        throw RouteDataFailure.WrongArgumentType("Cannot calculate remaining budget: mismatching aux power types")
    }
    return remainingBudgetWithoutAux + auxConsumptionStored - auxConsumptionActual
}

/** Consumption from the start of the leg up to the requested offset. */
internal fun RouteLeg.internalConsumptionUpTo(offsetInLeg: Distance, withAuxPower: AuxiliaryPower? = null): Consumption {
    if (offsetInLeg > summary.length || offsetInLeg < Distance.ZERO) {
        throw outOfBoundsFailure(
            "consumption up to",
            offsetInLeg,
            "leg",
            summary.length,
        )
    }

    // The leg's own first point is the starting budget, not the route's.
    val initialConsumption = routePoints.firstPointAndBudget().second
    val remainingBudgetUpToOffset = when (withAuxPower) {
        null -> internalRemainingBudgetAt(offsetInLeg)
        else -> internalRemainingBudgetAt(offsetInLeg, withAuxPower)
    }
    return initialConsumption - remainingBudgetUpToOffset
}

/** Travel time from the start of the leg up to the requested offset.
 *
 * Parameter [offsetInLeg] is a [Distance] from the start of the given leg
 * */
fun RouteLeg.internalTravelTimeUpTo(offsetInLeg: Distance): Duration {
    if (offsetInLeg > summary.length || offsetInLeg < Distance.ZERO) {
        throw outOfBoundsFailure(
            "travel time up to",
            offsetInLeg,
            "leg",
            summary.length,
        )
    }

    // Time measured from the leg start is zero at the leg start.
    if (offsetInLeg == Distance.ZERO) {
        return Duration.ZERO
    }

    val firstPoint = routePoints.firstOrNull() ?: throw RouteDataFailure.NoRoutePoints()
    val absoluteOffset =
        firstPoint.routeOffset + offsetInLeg // add the offset of the leg start within the route

    val i = routePoints.binarySearch { it.routeOffset compareTo absoluteOffset }

    // Route points hold route-wide travel times. Subtracting the first point's time makes the leg
    // start zero.
    fun Duration.toLegBased() = this - firstPoint.travelTime
    return if (i >= 0) {
        routePoints[i].travelTime.toLegBased()
        // i == -1 means the requested value is less than the firstly provided
    } else if (-i - 1 == 0) {
        firstPoint.travelTime.toLegBased()
    } else if (-i - 1 >= routePoints.size) {
        routePoints.last().travelTime.toLegBased()
    } else {
        val lp = routePoints[-i - 2]
        val rp = routePoints[-i - 1]
        (lp.travelTime +
            (rp.travelTime - lp.travelTime) *
            ((absoluteOffset - lp.routeOffset) / (rp.routeOffset - lp.routeOffset))).toLegBased()
    }
}
