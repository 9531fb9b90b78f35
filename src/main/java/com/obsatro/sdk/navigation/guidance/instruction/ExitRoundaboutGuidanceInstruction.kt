/*
 * Holds the data for a guidance step that leaves a roundabout. It carries the shared
 * GuidanceInstruction properties plus four deprecated roundabout-specific fields. The primary
 * constructor takes every value, and the init block rejects a turn angle outside the inclusive
 * range kept in the companion object. The secondary constructor fills the deprecated fields with
 * fixed neutral values, so its callers supply only the shared instruction data.
 */
package com.obsatro.sdk.navigation.guidance.instruction

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.common.AlphaNewExitRoundaboutGuidanceInstructionsApi
import com.obsatro.sdk.routing.route.instruction.InstructionPoint
import com.obsatro.sdk.routing.route.instruction.common.QuantizedTurnAngle
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutDirection

/**
 * Data representation of an instruction which handles exiting a roundabout in any direction.
 *
 * @property turnAngle Turning angle between two road segments anticipated on approaching the maneuver point of roundabout. Range [-180,180]
 */
data class ExitRoundaboutGuidanceInstruction(
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("Please use RoundaboutGuidanceInstruction.turnAngle instead."),
    )
    val turnAngle: Angle,
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("Please use RoundaboutGuidanceInstruction.exitNumber instead."),
    )
    val exitNumber: Int?,
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("Please use RoundaboutGuidanceInstruction.roundaboutDirection instead."),
    )
    val roundaboutDirection: RoundaboutDirection,
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("Please use RoundaboutGuidanceInstruction.quantizedTurnAngle instead."),
    )
    val quantizedTurnAngle: QuantizedTurnAngle?,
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

    // Runs for every construction path, because the secondary constructor delegates to the primary
    // one. A failed check makes require throw IllegalArgumentException, so no instance with an
    // out-of-range angle can exist.
    init {
        // Both bounds are inclusive and compared in degrees. For example, 180 and -180 pass, while
        // 180.5 fails.
        require(turnAngle.inDegrees() >= MIN_TURN_ANGLE_IN_DEGREES &&
            turnAngle.inDegrees() <= MAX_TURN_ANGLE_IN_DEGREES
        )
    }

    // Callers must opt in to the alpha annotation to use this constructor. It passes Angle.ZERO,
    // which lies inside the range checked above, along with no exit number, Cross direction and
    // GoStraight. An instruction built this way therefore holds no real roundabout geometry in
    // those fields.
    @AlphaNewExitRoundaboutGuidanceInstructionsApi
    constructor(
        id: UniqueId,
        routeOffset: Distance,
        maneuverPoint: GeoPoint,
        drivingSide: DrivingSide,
        combineWithNext: Boolean,
        previousSignificantRoad: Road? = null,
        nextSignificantRoad: Road? = null,
        routePath: List<InstructionPoint> = emptyList(),
        intersectionName: String = "",
        signpost: Signpost? = null,
    ) : this(
        turnAngle = Angle.ZERO,
        exitNumber = null,
        roundaboutDirection = RoundaboutDirection.Cross,
        quantizedTurnAngle = QuantizedTurnAngle.GoStraight,
        id = id,
        routeOffset = routeOffset,
        maneuverPoint = maneuverPoint,
        drivingSide = drivingSide,
        combineWithNext = combineWithNext,
        previousSignificantRoad = previousSignificantRoad,
        nextSignificantRoad = nextSignificantRoad,
        routePath = routePath,
        intersectionName = intersectionName,
        signpost = signpost,
    )

    // Holds the bounds used only by the init check. Being private, they cannot be reached from
    // outside this class.
    private companion object {
        private const val MIN_TURN_ANGLE_IN_DEGREES = -180.0
        private const val MAX_TURN_ANGLE_IN_DEGREES = 180.0
    }
}
