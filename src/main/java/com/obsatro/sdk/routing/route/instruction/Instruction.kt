package com.obsatro.sdk.routing.route.instruction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.Signpost
import com.obsatro.sdk.routing.route.instruction.common.Landmark

/**
 * All Distance offsets here are measured from the start of the route along the section geometry,
 * as routeOffset documents.
 */
interface Instruction {

    /**
     * The unique identifier of the instruction
     */
    val id: UniqueId

    /**
     * The point on the geometry where the maneuver is located
     */
    val maneuverPoint: GeoPoint

    /**
     * The distance from the start of the route to the maneuver point
     * on the section geometry.
     */
    val routeOffset: Distance

    /**
     * Instruction point sequence. The list represents the part of the road of the instruction.
     * If the list is empty, it's undefined.
     */
    val routePath: List<InstructionPoint>

    /**
     * Name of the road at the intersection that needs to be taken following this instruction.
     * Cross street name is provided, when the route guidance need to provide a name of a crossing road.
     */
    val intersectionName: TextWithPhonetics?

    /**
     * Information about the driving side.
     */
    val drivingSide: DrivingSide

    /**
     * The intersection distance from the maneuver point.
     */
    val sideStreetOffset: Distance?

    /**
     * The traffic light distance from the maneuver point.
     */
    val trafficLightOffset: Distance?

    val previousSignificantRoad: Road?

    val nextSignificantRoad: Road?

    val signpost: Signpost?

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    val announcements: List<Announcement>

    @Deprecated(
        "This will be removed from future releases after 2025-12-16.",
        level = DeprecationLevel.WARNING,
    )
    val combineWithNext: Boolean

    val landmark: Landmark?
}

/**
 * End of the instruction's road part is the offset of the last routePath point. With an empty
 * routePath it falls back to routeOffset, giving zero extent.
 */
internal fun Instruction.routeEndOffset() =
    if (routePath.isEmpty()) {
        routeOffset
    } else {
        routePath.last().routeOffset
    }

/**
 * Length from the maneuver point to the end of routePath, e.g. routeOffset 1200 m and last point
 * at 1500 m gives 300 m. It fails with Unit when routePath is empty, since the extent is then
 * undefined.
 */
fun Instruction.length(): Result<Distance, Unit> {
    return if (routePath.isEmpty()) {
        Result.failure(Unit)
    } else {
        Result.success(routeEndOffset() - routeOffset)
    }
}
