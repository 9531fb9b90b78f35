package com.obsatro.sdk.navigation.telemetry.guidance.instruction

import com.obsatro.quantity.Angle
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.common.ExitDirection
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection
import com.obsatro.sdk.routing.route.instruction.fork.ForkDirection
import com.obsatro.sdk.routing.route.instruction.merge.MergeSide
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutDirection

/**
 * Data class for storing guidance instruction information. The fields after [routePath] are set
 * only for the instruction types that have them and are null otherwise.
 *
 * @property type Type of the instruction.
 * @property point Location of the maneuver.
 * @property drivingSide Driving side at the maneuver.
 * @property previousSignificantRoad Significant road before the maneuver, if any.
 * @property nextSignificantRoad Significant road after the maneuver, if any.
 * @property routePath Points of the route path around the maneuver.
 * @property borderCrossing Border crossing of the instruction.
 * @property autoTransportType Type of the auto transport.
 * @property carpoolLaneDirection Side of the carpool lane.
 * @property exitDirection Direction of the highway exit.
 * @property turnAngle Turn angle of the maneuver.
 * @property turnDirection Turn direction of the maneuver.
 * @property roundaboutDirection Direction of the roundabout exit.
 * @property exitNumber Number of the roundabout exit.
 * @property forkDirection Direction of the fork.
 * @property mergeSide Side of the merge.
 * @property tollgateName Name of the tollgate.
 * @property paymentTypes Payment types accepted at the tollgate.
 */
data class GuidanceInstructionInfo(
    val type: GuidanceInstructionTypeInfo,
    val point: GeoPoint,
    val drivingSide: DrivingSide,
    val previousSignificantRoad: RoadInfo? = null,
    val nextSignificantRoad: RoadInfo? = null,
    val routePath: List<GeoPoint> = emptyList(),
    val borderCrossing: BorderCrossingInfo? = null,
    val autoTransportType: AutoTransportTypeInfo? = null,
    val carpoolLaneDirection: CarpoolLaneDirectionInfo? = null,
    val exitDirection: ExitDirection? = null,
    val turnAngle: Angle? = null,
    val turnDirection: TurnDirection? = null,
    val roundaboutDirection: RoundaboutDirection? = null,
    val exitNumber: Int? = null,
    val forkDirection: ForkDirection? = null,
    val mergeSide: MergeSide? = null,
    val tollgateName: String? = null,
    val paymentTypes: Set<TollgatePaymentType>? = null,
)
