package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint

/**
 * A guidance instruction to turn around as soon as possible.
 *
 * @property id The unique identification of the guidance instruction.
 * @property routeOffset The offset of the guidance instruction on the current route.
 * @property maneuverPoint The point on the route where the instruction should be executed.
 * @property drivingSide The side of travel for current segment of Route.
 * @property combineWithNext The flag indicating whether this instruction should be combined with the
 * next one.
 * @property previousSignificantRoad The road that should be taken before executing this instruction.
 * @property nextSignificantRoad The road that should be taken after executing this instruction.
 * @property routePath The points of the route that correspond to the instruction.
 * @property intersectionName The name of the intersection where the instruction should be executed.
 * @property signpost Structured information about the road signs to display.
 */
public class TurnAroundWhenPossibleGuidanceInstruction(
    public override val id: UniqueId,
    public override val routeOffset: Distance,
    public override val maneuverPoint: GeoPoint,
    public override val drivingSide: DrivingSide,
    public override val combineWithNext: Boolean,
    public override val previousSignificantRoad: Road? = null,
    public override val nextSignificantRoad: Road? = null,
    public override val routePath: List<InstructionPoint> = listOf(),
    public override val intersectionName: String = "",
    public override val signpost: Signpost? = null,
) : GuidanceInstruction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurnAroundWhenPossibleGuidanceInstruction) return false
        return id == other.id &&
            routeOffset == other.routeOffset &&
            maneuverPoint == other.maneuverPoint &&
            drivingSide == other.drivingSide &&
            combineWithNext == other.combineWithNext &&
            previousSignificantRoad == other.previousSignificantRoad &&
            nextSignificantRoad == other.nextSignificantRoad &&
            routePath == other.routePath &&
            intersectionName == other.intersectionName &&
            signpost == other.signpost
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + routeOffset.hashCode()
        result = 31 * result + maneuverPoint.hashCode()
        result = 31 * result + drivingSide.hashCode()
        result = 31 * result + combineWithNext.hashCode()
        result = 31 * result + (previousSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + (nextSignificantRoad?.hashCode() ?: 0)
        result = 31 * result + routePath.hashCode()
        result = 31 * result + intersectionName.hashCode()
        result = 31 * result + (signpost?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TurnAroundWhenPossibleGuidanceInstruction(id=$id, routeOffset=$routeOffset, maneuverPoint=$maneuverPoint, " +
            "drivingSide=$drivingSide, combineWithNext=$combineWithNext, " +
            "previousSignificantRoad=$previousSignificantRoad, nextSignificantRoad=$nextSignificantRoad, " +
            "routePath=$routePath, intersectionName=$intersectionName, signpost=$signpost)"
}
