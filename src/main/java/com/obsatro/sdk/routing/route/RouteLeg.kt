package com.obsatro.sdk.routing.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.routing.RouteDataFailure
import com.obsatro.sdk.routing.common.ExperimentalConsumptionApi
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.internal.internalConsumptionUpTo
import com.obsatro.sdk.routing.route.internal.internalRemainingBudgetAt
import com.obsatro.sdk.routing.route.internal.internalTravelTimeUpTo
import kotlin.time.Duration

/**
 * Represents a leg of a [Route].
 *
 * A leg is a continuous path between two intermediate waypoints in the route.
 * It contains a series of points, instructions, and a summary of the leg's characteristics.
 *
 * @property points A list of [GeoPoint]s representing the path of the leg.
 * @property instructions A list of [Instruction]s for navigating this leg.
 * @property summary A [Summary] of this leg.
 * @property mapReferences Map reference information for map matching, if available.
 */
public class RouteLeg(
    public val points: List<GeoPoint>,
    public val instructions: List<Instruction>,
    public val summary: Summary,
    public val mapReferences: MapReferences? = null,
) {

    /**
     * Set only through the internal constructor or copy. The public constructor leaves this list
     * empty.
     */
    private var _routePoints: List<RoutePoint> = emptyList()

    /**
     * Set only through the internal constructor or copy. The public constructor leaves this null.
     */
    private var _plannedWith: RoutePlanningOptions? = null

    /**
     * The planning options passed by the user when the source route of the leg was planned.
     */
    @ExperimentalConsumptionApi
    public val plannedWith: RoutePlanningOptions?
        get() = _plannedWith

    /**
     * Contains information about the route point if it is a part of a route,
     *  otherwise has a size of 0.
     */
    @ExperimentalConsumptionApi
    public val routePoints: List<RoutePoint>
        get() = _routePoints

    /**
     * Delegates to the public constructor first, then stores the two consumption fields that it
     * cannot take.
     */
    @ExperimentalConsumptionApi
    internal constructor(
        points: List<GeoPoint>,
        instructions: List<Instruction>,
        summary: Summary,
        mapReferences: MapReferences? = null,
        plannedWith: RoutePlanningOptions? = null,
        routePoints: List<RoutePoint> = emptyList(),
    ) : this(
        points = points,
        instructions = instructions,
        summary = summary,
        mapReferences = mapReferences,
    ) {
        this._plannedWith = plannedWith
        this._routePoints = routePoints
    }

    /**
     * Calculates the remaining energy budget of a vehicle at a certain offset along the route leg.
     *
     * @param offsetInLeg The offset along the leg at which to calculate the remaining budget.
     * @param withAuxPower Optional parameter to consider the auxiliary power consumption
     * of the vehicle during calculation.
     *
     * @return A [Result] containing a [Consumption] object representing the remaining budget,
     * or a failure with a [RouteDataFailure] in case of invalid route data.
     */
    @ExperimentalConsumptionApi
    public fun remainingBudgetAt(
        offsetInLeg: Distance,
        withAuxPower: AuxiliaryPower? = null,
    ): Result<Consumption, RouteDataFailure> =
        try {
            Result.success(
                if (withAuxPower == null) {
                    // A null withAuxPower selects the overload that has no auxiliary-power
                    // argument. consumptionUpTo instead passes the nullable value straight
                    // through.
                    internalRemainingBudgetAt(offsetInLeg = offsetInLeg)
                } else {
                    internalRemainingBudgetAt(offsetInLeg, withAuxPower)
                },
            )
        } catch (e: RouteDataFailure) {
            // A RouteDataFailure is returned unchanged, so its own failure type survives. Any
            // other RuntimeException becomes InvalidData. Other throwables propagate.
            Result.failure(e)
        } catch (e: RuntimeException) {
            // If the exception has no message, the template inserts the text "null".
            Result.failure(RouteDataFailure.InvalidData("Failed to calculate remaining budget: ${e.message}"))
        }

    /**
     * Calculates the consumption of a vehicle from the start of the leg to a certain point
     * along the leg.
     *
     * @param offsetInLeg The offset along the leg to which consumption is calculated.
     * @param withAuxPower Optional parameter to include auxiliary power consumption in the
     * calculation.
     *
     * @return A [Result] containing a [Consumption] object representing the total energy
     * consumption up to the specified offset, or a failure with a [RouteDataFailure] in case
     * of invalid route data.
     */
    @ExperimentalConsumptionApi
    public fun consumptionUpTo(
        offsetInLeg: Distance,
        withAuxPower: AuxiliaryPower? = null,
    ): Result<Consumption, RouteDataFailure> =
        try {
            // withAuxPower is forwarded as is, including null.
            Result.success(internalConsumptionUpTo(offsetInLeg, withAuxPower))
        } catch (e: RouteDataFailure) {
            // Catching RouteDataFailure first keeps its original type rather than turning it into
            // InvalidData.
            Result.failure(e)
        } catch (e: RuntimeException) {
            Result.failure(RouteDataFailure.InvalidData("Failed to calculate consumption: ${e.message}"))
        }

    /**
     * Calculates the duration between the start of the leg to a certain point
     * along the leg.
     *
     * @param offsetInLeg The offset along the leg to which travel time is calculated.
     *
     * @return A [Result] containing a [Duration] representing the total travel time
     * up to the specified offset, or a failure with a [RouteDataFailure] in
     * case of invalid route data.
     */
    @ExperimentalConsumptionApi
    public fun travelTimeUpTo(
        offsetInLeg: Distance,
    ): Result<Duration, RouteDataFailure> =
        try {
            Result.success(internalTravelTimeUpTo(offsetInLeg))
        } catch (e: RouteDataFailure) {
            // Catching RouteDataFailure first keeps its original type rather than turning it into
            // InvalidData.
            Result.failure(e)
        } catch (e: RuntimeException) {
            Result.failure(RouteDataFailure.InvalidData("Failed to calculate travel time: ${e.message}"))
        }

    /**
     * plannedWith and routePoints are ignored. Two legs that differ only in those compare equal,
     * which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteLeg) return false

        if (points != other.points) return false
        if (instructions != other.instructions) return false
        if (summary != other.summary) return false
        if (mapReferences != other.mapReferences) return false

        return true
    }

    /**
     * Uses the same four fields as equals so equal legs hash alike. A null mapReferences
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = points.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + (mapReferences?.hashCode() ?: 0)
        return result
    }

    // Only sizes of the lists and the type of the map references are printed.
    override fun toString(): String {
        return "RouteLeg(points=[${points.size}]," +
            " instructions=[${instructions.size}]," +
            " summary=$summary," +
            " mapReferences=${mapReferences?.javaClass?.simpleName})"
    }

    /**
     * Creates a copy of this leg, keeping [plannedWith] and [routePoints].
     */
    public fun copy(
        points: List<GeoPoint> = this.points,
        instructions: List<Instruction> = this.instructions,
        summary: Summary = this.summary,
        mapReferences: MapReferences? = this.mapReferences,
    ): RouteLeg = RouteLeg(points, instructions, summary, mapReferences, plannedWith, routePoints)

    /**
     * Unlike the overload above, this one can also replace plannedWith and routePoints. Left at
     * their defaults, both overloads build the same leg.
     */
    public fun copy(
        points: List<GeoPoint> = this.points,
        instructions: List<Instruction> = this.instructions,
        summary: Summary = this.summary,
        mapReferences: MapReferences? = this.mapReferences,
        plannedWith: RoutePlanningOptions? = this.plannedWith,
        routePoints: List<RoutePoint> = this.routePoints,
    ): RouteLeg = RouteLeg(points, instructions, summary, mapReferences, plannedWith, routePoints)
}
