/*
 * Converts RangeCalculationOptions into the offline routing RangeCalculationRequest protobuf.
 * toProto fills in the origin, planning criteria, a fixed ferry limit, the budgets and an optional
 * included route, using the helpers below for each part. createRoutesToInclude trims the included
 * route to the points reachable within the first budget and before any over-long ferry section. It
 * then appends an end point interpolated by budgetExhaustedPoint. A shape other than Simplified
 * only produces a warning, because the request has no shape field.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.offline.client.protos.Directions
import com.obsatro.sdk.routing.offline.client.protos.planningCriteria
import com.obsatro.sdk.routing.options.RangeCalculationOptions
import com.obsatro.sdk.routing.options.RangeShape
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.range.Budget
import com.obsatro.sdk.routing.route.RoutePoint
import kotlin.time.DurationUnit

private const val TAG = "NativeRangeCalculationOptionsMapper"

/**
 * The same limit is sent as maxFerryLengthInMeters and is used to cut an included route at its
 * first ferry section longer than this.
 */
internal val DEFAULT_MAX_FERRY_LENGTH = Distance.kilometers(20)

internal fun RangeCalculationOptions.toProto(): Directions.RangeCalculationRequest =
    Directions.RangeCalculationRequest.newBuilder().apply {
        // Nothing shape-specific is written to the builder, so every shape yields the same
        // request, and only the warning tells them apart.
        if (this@toProto.shape != RangeShape.Simplified) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "Shapes other than Simplified are not implemented for offline ranges. Falling back to Simplified.",
                    null,
                )
            }
        }
        origin = this@toProto.origin.place.coordinate.toProtoCoordinate()
        planningCriteria = createProtoPlanningCriteria(this@toProto)
        // The 20 km default becomes 20000 here.
        maxFerryLengthInMeters = DEFAULT_MAX_FERRY_LENGTH.inWholeMeters().toInt()
        addAllBudget(createBudgets(this@toProto))
        addAllRoutesToInclude(createRoutesToInclude(this@toProto))
    }.build()

private fun createProtoPlanningCriteria(rangeCalculationOptions: RangeCalculationOptions): Directions.PlanningCriteria =
    planningCriteria {
        // When the route type is null, or the cost model is missing, none of the criteria fields
        // is set.
        when (rangeCalculationOptions.costModel?.routeType) {
            is RouteType.Fast ->
                fast = Directions.PlanningCriteria.Fast.newBuilder().build()

            is RouteType.Short ->
                short = Directions.PlanningCriteria.Short.newBuilder().build()

            is RouteType.Efficient ->
                efficient = Directions.PlanningCriteria.Efficient.newBuilder().build()

            is RouteType.Thrilling -> {
                (rangeCalculationOptions.costModel?.routeType as? RouteType.Thrilling)?.let {
                    thrilling = it.toProto()
                }
            }

            null -> {}
        }
        rangeCalculationOptions.costModel?.avoidOptions?.run {
            avoidPreferences = toProto()
        }
        setProtoVehicle(rangeCalculationOptions.vehicle, this)
        rangeCalculationOptions.origin.heading?.let { headingInDegrees = it.inWholeDegreesNormalized().toInt() }
        // Traffic is considered unless it is explicitly No, and this includes the case where
        // costModel is null.
        shouldConsiderTraffic =
            rangeCalculationOptions.costModel?.considerTraffic != ConsiderTraffic.No
        rangeCalculationOptions.consumptionAdaptationOptions?.let {
            // This runs after setProtoVehicle, so the outside-temperature check sees the vehicle
            // just written into this builder.
            consumptionAdaptationTypes.addAll(
                createProtoConsumptionAdaptationTypes(
                    it.adaptations,
                    hasVehicle() && vehicle.hasOutsideTemperatureInDegreesCelsius(),
                ),
            )
        }
    }

/**
 * Each option budget becomes one proto budget, in the same order. Distance and time are truncated
 * to whole meters or seconds and then narrowed to Int, and an unrecognised subtype throws.
 */
internal fun createBudgets(rangeCalculationOptions: RangeCalculationOptions): List<Directions.Budget> =
    rangeCalculationOptions.budgets.map { budget ->
        Directions.Budget.newBuilder().apply {
            when (budget) {
                is Budget.Distance -> distanceInMeters = budget.budget.inWholeMeters().toInt()
                is Budget.Time -> timeInSeconds = budget.budget.inWholeSeconds.toInt()
                is Budget.Energy -> energyInKwh = budget.budget.inKilowattHours()
                is Budget.Fuel -> fuelInLiters = budget.budget.inLiters()
                else -> throw IllegalArgumentException("Unknown budget type")
            }
        }.build()
    }

internal fun createRoutesToInclude(rangeCalculationOptions: RangeCalculationOptions): List<Directions.Polyline> =
    rangeCalculationOptions.routeToInclude?.let { routeToInclude ->
        val budget = rangeCalculationOptions.budgets.first()
        val reachableOffset = routeToInclude.summary.reachableOffset

        val timeBased = budget is Budget.Time
        // Energy and fuel budgets have no per-point measure, so the route's reachableOffset stands
        // in as a distance limit and must therefore exist.
        if (budget !is Budget.Distance && !timeBased && reachableOffset == null) {
            throw IllegalArgumentException("Route to include in a consumption-based offline range must have reachable offset")
        }
        // A geometry without route points gives no offsets to trim by.
        if (routeToInclude.geometry.isNotEmpty() && routeToInclude.routePoints.isEmpty()) {
            throw IllegalArgumentException("Route to include in an offline range must have route points with offsets")
        }

        val routePointFilter: (RoutePoint) -> Boolean =
            when {
                budget is Budget.Distance -> { point -> point.routeOffset <= budget.budget }
                timeBased -> { point -> point.travelTime <= (budget as Budget.Time).budget }
                else -> { point -> point.routeOffset <= reachableOffset!! }
            }

        // For example, with ferry sections of 5 km and 30 km, the 30 km section's routeOffset
        // becomes the cutoff. With no such section, the cutoff is the whole route length.
        val firstFerrySectionOverMaxLength =
            routeToInclude.sections.ferrySections.find { it.length > DEFAULT_MAX_FERRY_LENGTH }
        val maxRouteOffset = firstFerrySectionOverMaxLength?.routeOffset ?: routeToInclude.summary.length
        var hasFerrySection = false
        // takeWhile stops at the first failing point. hasFerrySection is left true only if that
        // stopping point lies past maxRouteOffset; if every point passes, it is false.
        val routePointsFiltered =
            routeToInclude.routePoints.takeWhile {
                hasFerrySection = it.routeOffset > maxRouteOffset
                routePointFilter(it) && !hasFerrySection
            }

        Directions.Polyline.newBuilder().apply {
            addAllCoordinate(routePointsFiltered.map { it.coordinate.toProtoCoordinate() })
            // Interpolation happens only when some points, but not all of them, were kept and the
            // cut came from the budget rather than a ferry. The point at index size is the first
            // one excluded.
            if (routePointsFiltered.size in 1..<routeToInclude.routePoints.size &&
                !hasFerrySection
            ) {
                // Append the interpolated coordinate between the last included and the next route point
                // at which the budget runs out.
                val pointOnPolyline =
                    budgetExhaustedPoint(
                        routePointsFiltered.last(),
                        routeToInclude.routePoints[routePointsFiltered.size],
                        budget,
                        reachableOffset,
                    )
                addCoordinate(pointOnPolyline.toProtoCoordinate())
            }
        }.build()
    }?.let { polyline -> listOf(polyline) } ?: emptyList()

/**
 * Returns the coordinate where the budget runs out, by linear interpolation of latitude and
 * longitude between two route points. For example, with prev at 1000 m, next at 1500 m and a 1200
 * m budget, the factor is 0.4.
 */
internal fun budgetExhaustedPoint(
    prev: RoutePoint,
    next: RoutePoint,
    budget: Budget,
    reachableOffset: Distance?,
): GeoPoint {
    // Any budget other than time or distance uses reachableOffset, which createRoutesToInclude has
    // already required to be non-null.
    val budgetValue =
        when (budget) {
            is Budget.Time -> budget.budget.toDouble(DurationUnit.SECONDS)
            is Budget.Distance -> budget.budget.inMeters()
            else -> reachableOffset!!.inMeters()
        }
    val prevValue = prev.budgetExhaustedPointRoutePointToDouble(budget)
    val nextValue = next.budgetExhaustedPointRoutePointToDouble(budget)
    // When both points have equal values, the factor would divide by zero, so prev is returned
    // instead.
    if (prevValue == nextValue) return prev.coordinate
    val factor = (budgetValue - prevValue) / (nextValue - prevValue)
    return GeoPoint(
        latitude = prev.coordinate.latitude + (next.coordinate.latitude - prev.coordinate.latitude) * factor,
        longitude = prev.coordinate.longitude + (next.coordinate.longitude - prev.coordinate.longitude) * factor,
    )
}

/**
 * Uses seconds for time budgets and meters otherwise, so the units match budgetValue.
 */
private fun RoutePoint.budgetExhaustedPointRoutePointToDouble(budget: Budget): Double =
    if (budget is Budget.Time) travelTime.toDouble(DurationUnit.SECONDS) else routeOffset.inMeters()
