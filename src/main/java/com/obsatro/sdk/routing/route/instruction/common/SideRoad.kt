package com.obsatro.sdk.routing.route.instruction.common

import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.common.ExperimentalSideRoadApi
import com.obsatro.sdk.routing.route.RoadSide

/// Describes a road which branches off the location the instruction is at.
@ExperimentalSideRoadApi
public class SideRoad internal constructor(
    /// Describes from which side of the road this potential maneuver can happen.
    public val side: RoadSide,

    /// Describes the position of the instruction location relative to the
    /// associated route. It is the offset that has to be traveled from the route
    /// start until the location the instruction is at.
    public val routeOffset: Distance,

    /// States whether the SideRoad is drivable or not.
    public val drivable: Boolean,
) {

    /// Overriding the toString() function.
    public override fun toString(): String =
        "SideRoad(side=$side, routeOffset=$routeOffset, drivable=$drivable)"

    /// Overriding the equals() function.
    public override fun equals(other: Any?): Boolean {
        // Identity short-cut; it skips the field comparisons when both references are the same
        // object.
        if (this === other) return true

        // The class is final, so only another SideRoad with equal side, routeOffset and drivable
        // compares equal.
        if (other !is SideRoad) return false

        if (side != other.side) return false

        if (routeOffset != other.routeOffset) return false

        if (drivable != other.drivable) return false

        return true
    }

    /// Overriding the hashCode() function.
    public override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal instances get equal hashes.
        // Each step multiplies by 31 and adds the next field's hash.
        var result = side.hashCode()

        result = 31 * result + routeOffset.hashCode()

        result = 31 * result + drivable.hashCode()

        return result
    }
}
