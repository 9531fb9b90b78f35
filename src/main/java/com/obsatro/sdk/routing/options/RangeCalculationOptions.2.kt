package com.obsatro.sdk.routing.options

import com.obsatro.sdk.routing.common.ExperimentalRangeCalculationApi
import com.obsatro.sdk.routing.common.ExperimentalRoutingApi
import com.obsatro.sdk.routing.options.calculation.AvoidOptions
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.ConsumptionAdaptationOptions
import com.obsatro.sdk.routing.options.calculation.CostModel
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.options.description.QueryOptions
import com.obsatro.sdk.routing.range.Budget
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.vehicle.Vehicle

import java.util.Date

/**
 * This overload does not pass shape, routeType, considerTraffic, avoidOptions or
 * consumptionAdaptationOptions, so the copy does not take them from the receiver. They come from
 * whatever the shorter constructor sets.
 */
public fun RangeCalculationOptions.copy(
    origin: ItineraryPoint = this.origin,
    budgets: Set<Budget> = this.budgets,
    vehicle: Vehicle = this.vehicle,
    costModel: CostModel? = this.costModel,
    departAt: Date? = this.departAt,
    routeToInclude: Route? = this.routeToInclude,
    queryOptions: QueryOptions = this.queryOptions,
): RangeCalculationOptions = RangeCalculationOptions(
    origin = origin,
    budgets = budgets,
    vehicle = vehicle,
    costModel = costModel,
    departAt = departAt,
    routeToInclude = routeToInclude,
    queryOptions = queryOptions,
)

/**
 * Carries every field over from the receiver, including the experimental ones. Callers must opt in
 * to both experimental annotations.
 */
@ExperimentalRangeCalculationApi
@ExperimentalRoutingApi
public fun RangeCalculationOptions.copy(
    origin: ItineraryPoint = this.origin,
    budgets: Set<Budget> = this.budgets,
    vehicle: Vehicle = this.vehicle,
    costModel: CostModel? = this.costModel,
    departAt: Date? = this.departAt,
    routeToInclude: Route? = this.routeToInclude,
    queryOptions: QueryOptions = this.queryOptions,
    shape: RangeShape = this.shape,
    routeType: RouteType? = this.routeType,
    considerTraffic: ConsiderTraffic? = this.considerTraffic,
    avoidOptions: AvoidOptions? = this.avoidOptions,
    consumptionAdaptationOptions: ConsumptionAdaptationOptions? = this.consumptionAdaptationOptions,
): RangeCalculationOptions = RangeCalculationOptions(
    origin = origin,
    budgets = budgets,
    vehicle = vehicle,
    costModel = costModel,
    departAt = departAt,
    routeToInclude = routeToInclude,
    queryOptions = queryOptions,
    shape = shape,
    routeType = routeType,
    considerTraffic = considerTraffic,
    avoidOptions = avoidOptions,
    consumptionAdaptationOptions = consumptionAdaptationOptions,
)
