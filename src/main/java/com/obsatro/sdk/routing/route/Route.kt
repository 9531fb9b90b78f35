package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RouteDataFailure
import com.obsatro.sdk.routing.common.ExperimentalIncrementalGuidanceApi
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.internal.internalConsumptionInLegUpTo
import com.obsatro.sdk.routing.route.internal.internalRemainingBudgetAt
import com.obsatro.sdk.routing.route.internal.internalTravelTimeUpTo
import com.obsatro.sdk.routing.route.section.Sections
import kotlin.time.Duration

/**
 * Contains information about the computed route.
 *
 * @property id Route unique identifier.
 * @property modificationHistory Section history and new routes’ tracking if the requested route is modified.
 * @property forkPoints New fork points where diverging route is added.
 * @property guidanceProgressOffset Gives offset from the origin where guidance simulation is started.
 * @property computedAs Information about how the route was computed.
 * @property routePoints Additional info about the route points.
 * @property planningReason Route planning reason.
 * @property plannedWith The original route planning options leading to this route.
 * @property guidanceProgress Information about the progress of the route guidance.
 * @property origin Origin of the route.
 * @property destination Destination of the route.
 */
@OptIn(ExperimentalIncrementalGuidanceApi::class)
class Route(
    val id: RouteId,
    val summary: Summary,
    val legs: List<RouteLeg>,
    val routeStops: List<RouteStop>,
    val sections: Sections,
    val modificationHistory: RouteModificationHistory,
    val forkPoints: List<ForkPoint> = listOf(),
    val guidanceProgressOffset: Distance = Distance.ZERO,
    val computedAs: ComputedAs = ComputedAs.Primary,
    val routePoints: List<RoutePoint> = listOf(),
    val planningReason: PlanningReason = PlanningReason.Requested,
    val plannedWith: RoutePlanningOptions? = null,
) {

    /**
     * This is written only by the secondary constructor. The primary constructor leaves it null.
     */
    private var _guidanceProgress: GuidanceProgress? = null

    /**
     * The geographical coordinates that represent the route on a map.
     */
    @delegate:Transient
    val geometry: List<GeoPoint> by lazy {
        calculateGeometry()
    }

    /**
     * The waypoints of the route.
     */
    @delegate:Transient
    val waypoints: List<RouteStop> by lazy { calculateWaypoints() }

    /**
     * This is the default for the primary constructor. If any leg lacks map references, the route
     * counts as Online, and only when every leg has them is it Offline. Copies and the secondary
     * constructor pass an explicit source instead, so it is not re-derived from the legs.
     */
    private var _computationSource: ComputationSource = if (legs.any { it.mapReferences == null }) {
        ComputationSource.Online()
    } else {
        ComputationSource.Offline()
    }

    init {
        // A route needs at least one leg. Stops sit at both ends of every leg, so 2 legs need
        // exactly 3 stops. This is what lets origin, destination and waypoints index routeStops
        // safely.
        require(legs.isNotEmpty()) { "Route legs must not be empty." }
        require(routeStops.size == legs.size + 1) { "There must be exactly one more route stop than legs." }
        // Reading geometry here forces the lazy geometry to be built during construction whenever
        // routePoints is non-empty. This only works because the geometry delegate is declared
        // above this init block. Property initializers and init blocks run in declaration order.
        require(routePoints.isEmpty() || routePoints.size == geometry.size) { "If route points are used, there must be one for each geometry point." }
    }

    @ExperimentalIncrementalGuidanceApi
    val guidanceProgress: GuidanceProgress?
        get() = _guidanceProgress

    val computationSource: ComputationSource
        get() = _computationSource

    constructor(
        id: RouteId,
        summary: Summary,
        legs: List<RouteLeg>,
        routeStops: List<RouteStop>,
        sections: Sections,
        modificationHistory: RouteModificationHistory,
        computationSource: ComputationSource,
        forkPoints: List<ForkPoint> = listOf(),
        guidanceProgressOffset: Distance = Distance.ZERO,
        computedAs: ComputedAs = ComputedAs.Primary,
        routePoints: List<RoutePoint> = listOf(),
        planningReason: PlanningReason = PlanningReason.Requested,
        plannedWith: RoutePlanningOptions? = null,
        guidanceProgress: GuidanceProgress? = null,
    ) : this(
        id,
        summary,
        legs,
        routeStops,
        sections,
        modificationHistory,
        forkPoints,
        guidanceProgressOffset,
        computedAs,
        routePoints,
        planningReason,
        plannedWith,
    ) {
        // The secondary constructor body runs after the primary init. These assignments therefore
        // overwrite the defaults: the null progress and the source derived from map references.
        _guidanceProgress = guidanceProgress
        _computationSource = computationSource
    }

    /**
     * The origin of the route.
     */
    val origin: RouteStop
        get() = routeStops.first()

    /**
     * The destination of the route.
     */
    val destination: RouteStop
        get() = routeStops.last()

    /**
     * Consecutive legs share their boundary point, so each leg after the first contributes all but
     * its first point. For example, legs of 3 and 4 points give 3 + 3 = 6 geometry points. This
     * count is what routePoints must match.
     */
    private fun calculateGeometry(): List<GeoPoint> {
        val geometry = mutableListOf<GeoPoint>()
        legs.forEachIndexed { index, routeLeg ->
            geometry.addAll(
                // all route legs begin and end in the same place except the first one
                // so, we ignore the first point of all legs except the first one
                if (index > 0) {
                    routeLeg.points.drop(1)
                } else {
                    routeLeg.points
                },
            )
        }
        return geometry
    }

    // Route stops between the origin and the destination.
    private fun calculateWaypoints(): List<RouteStop> = routeStops.subList(1, routeStops.lastIndex)

    /**
     * Calculates the remaining budget at the specified distance from the origin of the route.
     *
     * @param routeOffset The distance from the origin of the route for which to calculate the remaining budget.
     * @param withAuxPower The amount of auxiliary power to be consumed.
     * @return The remaining budget at the specified point along the route, or a failure.
     */
    fun remainingBudgetAt(
        routeOffset: Distance,
        withAuxPower: AuxiliaryPower? = null,
    ): Result<Consumption, RouteDataFailure> = try {
        Result.success(
            if (withAuxPower == null) {
                // A null auxiliary power selects the overload without that argument rather than
                // passing null through.
                internalRemainingBudgetAt(routeOffset)
            } else {
                internalRemainingBudgetAt(routeOffset, withAuxPower)
            },
        )
    } catch (failure: RouteDataFailure) {
        // A RouteDataFailure is returned unchanged. Any other RuntimeException is wrapped as
        // InvalidData with its message, which reads "null" when the exception has none. Exceptions
        // that are not runtime exceptions still propagate.
        Result.failure(failure)
    } catch (e: RuntimeException) {
        Result.failure(RouteDataFailure.InvalidData("Failed to calculate remaining budget: " + e.message))
    }

    /**
     * Calculates the consumption of fuel/charge from the last stop to the specified distance from the origin of the route.
     *
     * @param routeOffset The distance from the origin of the route for which to calculate the consumption.
     * @param withAuxPower The amount of auxiliary power to be consumed.
     * @return The consumption up to the specified point along the route, or a failure.
     */
    fun consumptionInLegUpTo(
        routeOffset: Distance,
        withAuxPower: AuxiliaryPower? = null,
    ): Result<Consumption, RouteDataFailure> = try {
        // Unlike remainingBudgetAt, the nullable auxiliary power is passed straight through.
        Result.success(internalConsumptionInLegUpTo(routeOffset, withAuxPower))
    } catch (failure: RouteDataFailure) {
        Result.failure(failure)
    } catch (e: RuntimeException) {
        Result.failure(RouteDataFailure.InvalidData("Failed to calculate consumption: " + e.message))
    }

    /**
     * Calculates the estimated travel time for a route up to a certain offset.
     *
     * @param routeOffset The distance from the origin of the route to which to calculate the travel time.
     * @return The estimated travel time up to the specified point along the route, or a failure.
     */
    fun travelTimeUpTo(
        routeOffset: Distance,
    ): Result<Duration, RouteDataFailure> = try {
        Result.success(internalTravelTimeUpTo(routeOffset))
    } catch (failure: RouteDataFailure) {
        Result.failure(failure)
    } catch (e: RuntimeException) {
        Result.failure(RouteDataFailure.InvalidData("Failed to calculate travel time: " + e.message))
    }

    /**
     * This overload keeps this route's computationSource and guidanceProgress even if different
     * legs are passed. The source is not recomputed from the new legs' map references. The
     * constructor's require checks run again on the result.
     */
    fun copy(
        id: RouteId = this.id,
        summary: Summary = this.summary,
        legs: List<RouteLeg> = this.legs,
        routeStops: List<RouteStop> = this.routeStops,
        sections: Sections = this.sections,
        modificationHistory: RouteModificationHistory = this.modificationHistory,
        forkPoints: List<ForkPoint> = this.forkPoints,
        guidanceProgressOffset: Distance = this.guidanceProgressOffset,
        computedAs: ComputedAs = this.computedAs,
        routePoints: List<RoutePoint> = this.routePoints,
        planningReason: PlanningReason = this.planningReason,
        plannedWith: RoutePlanningOptions? = this.plannedWith,
    ): Route = Route(
        id,
        summary,
        legs,
        routeStops,
        sections,
        modificationHistory,
        computationSource,
        forkPoints,
        guidanceProgressOffset,
        computedAs,
        routePoints,
        planningReason,
        plannedWith,
        guidanceProgress,
    )

    fun copy(
        id: RouteId = this.id,
        summary: Summary = this.summary,
        legs: List<RouteLeg> = this.legs,
        routeStops: List<RouteStop> = this.routeStops,
        sections: Sections = this.sections,
        modificationHistory: RouteModificationHistory = this.modificationHistory,
        computationSource: ComputationSource = this.computationSource,
        forkPoints: List<ForkPoint> = this.forkPoints,
        guidanceProgressOffset: Distance = this.guidanceProgressOffset,
        computedAs: ComputedAs = this.computedAs,
        routePoints: List<RoutePoint> = this.routePoints,
        planningReason: PlanningReason = this.planningReason,
        plannedWith: RoutePlanningOptions? = this.plannedWith,
        guidanceProgress: GuidanceProgress? = this.guidanceProgress,
    ): Route = Route(
        id,
        summary,
        legs,
        routeStops,
        sections,
        modificationHistory,
        computationSource,
        forkPoints,
        guidanceProgressOffset,
        computedAs,
        routePoints,
        planningReason,
        plannedWith,
        guidanceProgress,
    )

    /**
     * This compares every stored value, including guidanceProgress and computationSource. The
     * lazily derived geometry and waypoints are left out, since they follow from legs and
     * routeStops. hashCode must keep using the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Route) return false
        if (id != other.id) return false
        if (summary != other.summary) return false
        if (legs != other.legs) return false
        if (routeStops != other.routeStops) return false
        if (sections != other.sections) return false
        if (modificationHistory != other.modificationHistory) return false
        if (forkPoints != other.forkPoints) return false
        if (guidanceProgressOffset != other.guidanceProgressOffset) return false
        if (computedAs != other.computedAs) return false
        if (routePoints != other.routePoints) return false
        if (planningReason != other.planningReason) return false
        if (plannedWith != other.plannedWith) return false
        if (guidanceProgress != other.guidanceProgress) return false
        if (computationSource != other.computationSource) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + legs.hashCode()
        result = 31 * result + routeStops.hashCode()
        result = 31 * result + sections.hashCode()
        result = 31 * result + modificationHistory.hashCode()
        result = 31 * result + forkPoints.hashCode()
        result = 31 * result + guidanceProgressOffset.hashCode()
        result = 31 * result + computedAs.hashCode()
        result = 31 * result + routePoints.hashCode()
        result = 31 * result + planningReason.hashCode()
        result = 31 * result + (plannedWith?.hashCode() ?: 0)
        result = 31 * result + (guidanceProgress?.hashCode() ?: 0)
        result = 31 * result + computationSource.hashCode()
        return result
    }

    /**
     * Only the number of route points is printed, to keep the output short. guidanceProgress
     * appears only when it is set.
     */
    override fun toString(): String {
        val base = "Route(id=$id, summary=$summary, legs=$legs, routeStops=$routeStops, sections=$sections" +
            ", modificationHistory=$modificationHistory, forkPoints=$forkPoints" +
            ", guidanceProgressOffset=$guidanceProgressOffset, computedAs=$computedAs" +
            ", routePoints=[${routePoints.size}], planningReason=$planningReason, plannedWith=$plannedWith"
        val withProgress = if (guidanceProgress != null) "$base, guidanceProgress=$guidanceProgress" else base
        return "$withProgress, computationSource=$computationSource)"
    }
}
