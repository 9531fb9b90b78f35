/*
 * Holds one guidance instruction for an intermediate destination the route has passed, as a value
 * object that implements GuidanceInstruction with eleven properties fixed at construction.
 * Positional destructuring through component1 to component11 and a copy with per-parameter
 * defaults give the same access a data class offers, but every one of them is deprecated and
 * points to the property or constructor that replaces it. equals, hashCode and toString are
 * written by hand over all eleven properties in constructor order, so a new property must be added
 * to each of them and to copy to keep them consistent.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition

/**
 * Waypoint guidance instruction representing passed intermediate destinations.
 *
 * @property waypointSide the side (left, right) of the road the waypoint is located on.
 * @property id unique id of current maneuver.
 * @property routeOffset travelled route offset in meters.
 * @property maneuverPoint coordinate of maneuver point.
 * @property drivingSide side of the road that the travellers use.
 * @property combineWithNext a boolean that indicates if the next instruction needs to be combined
 * @property previousSignificantRoad The road that needs to be driven to reach the current guidance
 * instruction.
 * @property nextSignificantRoad The road that needs to be driven to reach the next guidance
 * @property routePath The coordinates from the guidance instruction from current position to the
 * maneuver point.
 * @property intersectionName current street name.
 * @property signpost The signpost data associated with the guidance instruction.
 */
public class WaypointGuidanceInstruction(
    public val waypointSide: ItineraryPointRelativePosition,
    override val id: UniqueId,
    override val routeOffset: Distance,
    override val maneuverPoint: GeoPoint,
    override val drivingSide: DrivingSide,
    override val combineWithNext: Boolean,
    override val previousSignificantRoad: Road? = null,
    override val nextSignificantRoad: Road? = null,
    override val routePath: List<InstructionPoint> = emptyList(),
    override val intersectionName: String = "",
    override val signpost: Signpost? = null,
) : GuidanceInstruction {

    /**
     * The component functions follow constructor order, so val (side, id, offset) = instruction
     * binds waypointSide, id and routeOffset; the ReplaceWith lets the IDE rewrite each call as a
     * plain property read.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("waypointSide"),
    )
    /**
     * Returns the first constructor parameter; reordering the constructor without reordering these
     * functions would change what existing destructuring declarations bind.
     */
    public operator fun component1(): ItineraryPointRelativePosition = waypointSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("id"),
    )
    public operator fun component2(): UniqueId = id

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routeOffset"),
    )
    public operator fun component3(): Distance = routeOffset

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("maneuverPoint"),
    )
    public operator fun component4(): GeoPoint = maneuverPoint

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("drivingSide"),
    )
    public operator fun component5(): DrivingSide = drivingSide

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("combineWithNext"),
    )
    public operator fun component6(): Boolean = combineWithNext

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("previousSignificantRoad"),
    )
    /**
     * Gives null when the constructor was called without a previous road, so a destructured
     * variable here must be handled as nullable.
     */
    public operator fun component7(): Road? = previousSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("nextSignificantRoad"),
    )
    public operator fun component8(): Road? = nextSignificantRoad

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("routePath"),
    )
    public operator fun component9(): List<InstructionPoint> = routePath

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("intersectionName"),
    )
    public operator fun component10(): String = intersectionName

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("signpost"),
    )
    /**
     * Gives null when no signpost was passed, which is the constructor default.
     */
    public operator fun component11(): Signpost? = signpost

    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith(
            "WaypointGuidanceInstruction(waypointSide, id, routeOffset, maneuverPoint, drivingSide, " +
                "combineWithNext, previousSignificantRoad, nextSignificantRoad, routePath, intersectionName, " +
                "signpost)",
        ),
    )
    /**
     * Each parameter defaults to the current value, so copy(routeOffset = d) builds a new instance
     * that differs only in routeOffset; routePath, the roads and the signpost are passed by
     * reference and are shared with the original.
     */
    public fun copy(
        waypointSide: ItineraryPointRelativePosition = this.waypointSide,
        id: UniqueId = this.id,
        routeOffset: Distance = this.routeOffset,
        maneuverPoint: GeoPoint = this.maneuverPoint,
        drivingSide: DrivingSide = this.drivingSide,
        combineWithNext: Boolean = this.combineWithNext,
        previousSignificantRoad: Road? = this.previousSignificantRoad,
        nextSignificantRoad: Road? = this.nextSignificantRoad,
        routePath: List<InstructionPoint> = this.routePath,
        intersectionName: String = this.intersectionName,
        signpost: Signpost? = this.signpost,
    ): WaypointGuidanceInstruction = WaypointGuidanceInstruction(
        waypointSide,
        id,
        routeOffset,
        maneuverPoint,
        drivingSide,
        combineWithNext,
        previousSignificantRoad,
        nextSignificantRoad,
        routePath,
        intersectionName,
        signpost,
    )

    /**
     * Two instances are equal only when all eleven properties are equal, compared in constructor
     * order.
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-cut: the same reference is equal without reading any property.
        if (this === other) return true
        // Comparing runtime classes rejects null and any other GuidanceInstruction implementation,
        // even one whose shared properties hold the same values.
        if (javaClass != other?.javaClass) return false

        // The class check above has already matched, so this cast cannot fail and smart-casts
        // other for the comparisons below.
        other as WaypointGuidanceInstruction

        // Returns at the first differing property; routePath is compared with List equality,
        // element by element and in order.
        if (waypointSide != other.waypointSide) return false
        if (id != other.id) return false
        if (routeOffset != other.routeOffset) return false
        if (maneuverPoint != other.maneuverPoint) return false
        if (drivingSide != other.drivingSide) return false
        if (combineWithNext != other.combineWithNext) return false
        if (previousSignificantRoad != other.previousSignificantRoad) return false
        if (nextSignificantRoad != other.nextSignificantRoad) return false
        if (routePath != other.routePath) return false
        if (intersectionName != other.intersectionName) return false
        if (signpost != other.signpost) return false

        return true
    }

    /**
     * Folds the same eleven properties in the same order as equals, multiplying by 31 at each
     * step, so equal instances always hash alike. With hashes h1 and h2 for the first two
     * properties, result is 31*h1 + h2 after two steps; Int overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = waypointSide.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        // A null road adds 0, so null and a Road whose hash is 0 collide here, but equals still
        // tells them apart.
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property as name=value using each value's own toString; routePath is printed in
     * full, so the output grows with the number of points on the path.
     */
    override fun toString(): String =
        "WaypointGuidanceInstruction(waypointSide=$waypointSide, id=$id, routeOffset=$routeOffset, " +
            "maneuverPoint=$maneuverPoint, drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
