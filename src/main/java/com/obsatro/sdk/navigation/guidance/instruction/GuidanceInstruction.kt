package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.instruction.InstructionPoint

/**
 * An instruction of the guidance: a maneuver ahead on the route.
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
public interface GuidanceInstruction {
    public val id: UniqueId
    public val routeOffset: Distance
    public val maneuverPoint: GeoPoint
    public val drivingSide: DrivingSide
    public val combineWithNext: Boolean
    public val previousSignificantRoad: Road?
    public val nextSignificantRoad: Road?
    public val routePath: List<InstructionPoint>
    public val intersectionName: String
    public val signpost: Signpost?
}
