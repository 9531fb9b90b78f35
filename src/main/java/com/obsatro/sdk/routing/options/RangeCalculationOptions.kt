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
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import java.util.Date

/**
 * Specifies options to calculate the range using route calculations.
 *
 * @property origin The origin of the range calculation.
 * @property budgets The budgets of the range calculation.
 * @property vehicle The vehicle for which the range is calculated.
 * @property costModel The cost model for the range calculation.
 * @property departAt The date and time of departure from the origin.
 * @property routeToInclude The route that the range must include.
 * @property queryOptions The query options for the range calculation.
 *
 * @throws IllegalArgumentException If the vehicle is not motorized.
 * @throws IllegalArgumentException If the set of budgets does not contain exactly one budget.
 * @throws IllegalArgumentException If the budget is Energy and the vehicle's electric consumption is not set.
 * @throws IllegalArgumentException If the budget is Fuel and the vehicle's combustion consumption is not set.
 */
class RangeCalculationOptions(
    val origin: ItineraryPoint,
    val budgets: Set<Budget>,
    val vehicle: Vehicle = Vehicle.Car(),
    val costModel: CostModel? = null,
    val departAt: Date? = null,
    val routeToInclude: Route? = null,
    val queryOptions: QueryOptions = QueryOptions(),
) {
    /**
     * The shape of the range polygon.
     */
    @ExperimentalRoutingApi
    var shape: RangeShape = RangeShape.Simplified
        private set

    /**
     * The type of route.
     */
    @ExperimentalRangeCalculationApi
    var routeType: RouteType? = costModel?.routeType
        private set

    /**
     * The consideration of traffic data when making the calculation.
     */
    @ExperimentalRangeCalculationApi
    var considerTraffic: ConsiderTraffic? = costModel?.considerTraffic
        private set

    /**
     * The options to avoid certain options in the route.
     */
    @ExperimentalRangeCalculationApi
    var avoidOptions: AvoidOptions? = costModel?.avoidOptions
        private set

    /**
     * The options for adapting the consumption calculation.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var consumptionAdaptationOptions: ConsumptionAdaptationOptions? = null
        private set

    /**
     * This runs for every constructor, including the experimental one, before that constructor's
     * body runs.
     */
    init {
        require(vehicle is Motorized) { "Range calculation only supports motorized vehicles." }
        // An empty set fails here with a message, rather than with NoSuchElementException from
        // first().
        require(budgets.size == 1) { "The set of budgets must contain exactly one budget." }
        // Budget kinds other than Energy and Fuel pass without a consumption check.
        when (val budget = budgets.first()) {
            is Budget.Energy -> {
                // This cast cannot fail, because the first requirement already needed a Motorized
                // vehicle.
                require((vehicle as Motorized).electricEngine?.consumption != null) {
                    "If the budget is energy, the vehicle's electric consumption must be set."
                }
            }

            is Budget.Fuel -> {
                require((vehicle as Motorized).combustionEngine?.consumption != null) {
                    "If the budget is fuel, the vehicle's combustion consumption must be set."
                }
            }
        }
    }

    /**
     * Creates an instance of [RangeCalculationOptions] with experimental features.
     *
     * @param origin The origin of the range calculation.
     * @param budgets The budgets of the range calculation.
     * @param vehicle The vehicle for which the range is calculated.
     * @param costModel The cost model for the range calculation.
     * @param departAt The date and time of departure from the origin.
     * @param routeToInclude The route that the range must include.
     * @param queryOptions The query options for the range calculation.
     * @param shape The shape of the range polygon.
     * @param routeType The type of route.
     * @param considerTraffic The consideration of traffic data when making the calculation.
     * @param avoidOptions The options to avoid certain options in the route.
     * @param consumptionAdaptationOptions The options for adapting the consumption calculation.
     * They require an electric engine with either consumption parameters or a vehicle model ID.
     */
    @ExperimentalRangeCalculationApi
    @ExperimentalRoutingApi
    constructor(
        origin: ItineraryPoint,
        budgets: Set<Budget>,
        vehicle: Vehicle = Vehicle.Car(),
        costModel: CostModel? = null,
        departAt: Date? = null,
        routeToInclude: Route? = null,
        queryOptions: QueryOptions = QueryOptions(),
        shape: RangeShape = RangeShape.Simplified,
        routeType: RouteType? = RouteType.Fast,
        considerTraffic: ConsiderTraffic? = ConsiderTraffic.Yes,
        avoidOptions: AvoidOptions? = AvoidOptions(),
        consumptionAdaptationOptions: ConsumptionAdaptationOptions? = null,
    ) : this(
        origin = origin,
        budgets = budgets,
        vehicle = vehicle,
        costModel = costModel,
        departAt = departAt,
        routeToInclude = routeToInclude,
        queryOptions = queryOptions,
    ) {
        this.shape = shape
        // Arguments passed here replace the values copied from the cost model. With the defaults,
        // routeType becomes Fast and considerTraffic becomes Yes, whatever the cost model holds.
        this.routeType = routeType
        this.considerTraffic = considerTraffic
        this.avoidOptions = avoidOptions
        this.consumptionAdaptationOptions = consumptionAdaptationOptions
        // These checks run after the fields are assigned. A failure throws from the constructor,
        // so no partly set object is returned.
        consumptionAdaptationOptions?.let {
            require(
                (vehicle as? Motorized)?.electricEngine != null,
            ) {
                "Consumption adaptation options can only be used with an electric engine."
            }
            // This cast cannot fail, because init already required Motorized. It lets the next
            // check read electricEngine and modelId directly.
            vehicle as Motorized

            // A vehicle model ID is enough without consumption parameters. For example, an
            // electric engine with no consumption but a model ID is accepted.
            require(
                vehicle.electricEngine?.consumption != null ||
                    vehicle.modelId != null,
            ) {
                "Either consumption parameters or vehicle model ID must be set when using consumption adaptation options."
            }
        }
    }

    /**
     * This overload does not pass shape, routeType, considerTraffic, avoidOptions or
     * consumptionAdaptationOptions, so the copy does not take them from the receiver. They come from
     * whatever the shorter constructor sets.
     */
    public fun copy(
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
    public fun copy(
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

    /**
     * Only the primary-constructor properties are compared. Options that differ only in shape,
     * routeType, considerTraffic, avoidOptions or consumptionAdaptationOptions compare equal.
     * Origins are compared with ItineraryPoint.equals, which ignores the ID.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RangeCalculationOptions

        if (origin != other.origin) return false
        if (budgets != other.budgets) return false
        if (vehicle != other.vehicle) return false
        if (costModel != other.costModel) return false
        if (departAt != other.departAt) return false
        if (routeToInclude != other.routeToInclude) return false
        if (queryOptions != other.queryOptions) return false

        return true
    }

    /**
     * This hashes the same seven fields that equals compares. Keep the two in step.
     */
    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + budgets.hashCode()
        result = 31 * result + vehicle.hashCode()
        result = 31 * result + (costModel?.hashCode() ?: 0)
        result = 31 * result + (departAt?.hashCode() ?: 0)
        result = 31 * result + (routeToInclude?.hashCode() ?: 0)
        result = 31 * result + queryOptions.hashCode()
        return result
    }

    /**
     * The experimental properties are not printed.
     */
    override fun toString(): String {
        return "RangeCalculationOptions(" +
            "origin=$origin, budgets=$budgets, vehicle=$vehicle, costModel=$costModel, " +
            "departAt=$departAt, routeToInclude=$routeToInclude, queryOptions=$queryOptions)"
    }
}
