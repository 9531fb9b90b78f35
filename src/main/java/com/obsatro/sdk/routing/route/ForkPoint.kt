package com.obsatro.sdk.routing.route

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.Instruction

/**
 * An object that identifies a point in an existing route where a fork is offered.
 *
 * @property forkingRouteId The identifier of the route that is offered more options.
 * @property location The location of the fork on the route.
 * @property index The index of the route coordinate where the fork is offered.
 * @property instructions List of disclosed route instructions that appear before the fork point.
 */
public class ForkPoint private constructor(
    val forkingRouteId: RouteId,
    val location: GeoPoint,
    val index: Int,
) {
    /**
     * Stays empty unless the internal constructor or copy assigns it. A ForkPoint built only from
     * the private constructor has no instructions.
     */
    private var _instructions: List<Instruction> = emptyList()

    /**
     * List of disclosed route instructions that appear before the fork point.
     */
    public val instructions: List<Instruction>
        get() = _instructions

    /**
     * The primary constructor runs first, then the instructions are stored.
     */
    internal constructor(
        forkingRouteId: RouteId,
        location: GeoPoint,
        index: Int,
        instructions: List<Instruction>,
    ) : this(forkingRouteId, location, index) {
        _instructions = instructions
    }

    // Instructions do not take part in equality.
    override fun equals(other: Any?): Boolean {
        // Only the route id, location and index are compared, so two fork points with different
        // instructions are equal.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ForkPoint

        if (forkingRouteId != other.forkingRouteId) return false
        if (location != other.location) return false
        return index == other.index
    }

    /**
     * Uses the same three fields as equals, so equal fork points share a hash code.
     */
    override fun hashCode(): Int {
        var result = forkingRouteId.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + index
        return result
    }

    /**
     * Instructions are left out, matching equals.
     */
    override fun toString(): String =
        "ForkPoint(forkingRouteId=$forkingRouteId, location=$location, index=$index)"

    /**
     * The component functions cover only the three identity fields, so destructuring never yields
     * the instructions.
     */
    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("forkingRouteId"))
    public operator fun component1(): RouteId = forkingRouteId

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("location"))
    public operator fun component2(): GeoPoint = location

    @Deprecated("This will be removed from future releases after 2025-12-16.", ReplaceWith("index"))
    public operator fun component3(): Int = index

    /**
     * The copy keeps the instructions of this fork point.
     */
    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        ReplaceWith("ForkPoint(forkingRouteId, location, index)"),
    )
    public fun copy(
        forkingRouteId: RouteId = this.forkingRouteId,
        location: GeoPoint = this.location,
        index: Int = this.index,
    ): ForkPoint {
        // The instructions are assigned after construction because the primary constructor does
        // not take them.
        val point = ForkPoint(forkingRouteId, location, index)
        point._instructions = instructions
        return point
    }
}
