/*
 * Picks a drawable for a guidance instruction and puts it on an ImageView. One when over the
 * instruction's runtime type yields an InstructionIconResource, either directly or through
 * InstructionIconMapper. The id is then resolved against the view's theme, wrapped with its flip
 * flag and applied. Flipping negates the view's horizontal scale rather than loading a separate
 * mirrored drawable, so one arrow can serve both sides. When no icon is found, the view is left
 * exactly as it was.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.navigation.guidance.instruction.ArrivalGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.BorderCrossingGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.DepartureGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.EnterAutoTransportGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.EnterCarpoolLaneGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitAutoTransportGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitCarpoolLaneGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitHighwayGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ExitRoundaboutGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.ForkGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.MandatoryTurnGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.MergeGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.RoundaboutGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.SwitchHighwayGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TollgateGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TurnAroundWhenPossibleGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.TurnGuidanceInstruction
import com.obsatro.sdk.navigation.guidance.instruction.WaypointGuidanceInstruction
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection
import com.obsatro.sdk.routing.route.instruction.merge.MergeSide

internal object InstructionIconBinder {
    @Suppress("ComplexMethod", "LongMethod")
    fun bindInstructionIcon(
        view: ImageView,
        instruction: GuidanceInstruction?,
        continueIcon: Boolean = false,
    ) {
        val context = view.context
        val turnAngles = InstructionIconMapper.turnAngles
        // continueIcon takes precedence over everything else, so the continue arrow is shown even
        // for a null or unknown instruction.
        val resources = when {
            continueIcon -> InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64)

            else -> {
                // This is false both for right-hand traffic and when instruction is null; it is
                // only passed on to the mapper's turn and angle lookups.
                val drivingSideLeft = instruction?.drivingSide == DrivingSide.LEFT

                // A null instruction, and any type not listed here, reaches the final else with id
                // 0, which is later treated as no icon.
                when (instruction) {
                    is DepartureGuidanceInstruction -> InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64)

                    is ArrivalGuidanceInstruction ->
                        when (instruction.arrivalSide) {
                            // Any arrival side other than Left or Right uses the plain finish
                            // flag.
                            ItineraryPointRelativePosition.Left -> InstructionIconResource(
                                R.drawable.tomtom_navigation_nextinstruction_finish_side_left,
                            )

                            ItineraryPointRelativePosition.Right -> InstructionIconResource(
                                R.drawable.tomtom_navigation_nextinstruction_finish_side_right,
                            )

                            else -> InstructionIconResource(
                                R.drawable.tomtom_navigation_nextinstruction_finish,
                            )
                        }

                    is WaypointGuidanceInstruction -> when (instruction.waypointSide) {
                        // As with arrival, sides other than Left and Right get the neutral
                        // waypoint icon.
                        ItineraryPointRelativePosition.Left -> InstructionIconResource(R.drawable.tt_icon_nip_waypoint_left_88)
                        ItineraryPointRelativePosition.Right -> InstructionIconResource(R.drawable.tt_icon_nip_waypoint_right_88)
                        else -> InstructionIconResource(R.drawable.tt_icon_nip_waypoint_88)
                    }

                    is TurnGuidanceInstruction ->
                        InstructionIconMapper.iconForTurnDirection(instruction.turnDirection, drivingSideLeft)

                    is TurnAroundWhenPossibleGuidanceInstruction ->
                        InstructionIconMapper.iconForTurnDirection(TurnDirection.TurnAround, drivingSideLeft)

                    is MandatoryTurnGuidanceInstruction ->
                        InstructionIconMapper.iconForTurnDirection(instruction.turnDirection, drivingSideLeft)

                    is ForkGuidanceInstruction ->
                        InstructionIconMapper.iconForManeuverView(instruction.maneuverView)

                    is MergeGuidanceInstruction -> when (instruction.mergeSide) {
                        // Merges other than to a left or right lane show the motorway icon instead
                        // of an arrow.
                        MergeSide.TO_LEFT_LANE -> InstructionIconResource(R.drawable.tt_icon_nip_arrows_merge_left_64)
                        // Right-lane merges reuse the left-merge drawable with an extra true
                        // argument. When the resulting resource's flipX is true, the view is
                        // mirrored below, so the arrow points right.
                        MergeSide.TO_RIGHT_LANE -> InstructionIconResource(R.drawable.tt_icon_nip_arrows_merge_left_64, true)
                        else -> InstructionIconResource(R.drawable.tt_icon_nip_motorway_88)
                    }

                    is ExitHighwayGuidanceInstruction ->
                        InstructionIconMapper.iconForManeuverView(instruction.maneuverView)

                    is SwitchHighwayGuidanceInstruction ->
                        InstructionIconMapper.iconForManeuverView(instruction.maneuverView)

                    is BorderCrossingGuidanceInstruction ->
                        InstructionIconResource(R.drawable.tt_icon_nip_border_crossings_88)

                    is RoundaboutGuidanceInstruction ->
                        InstructionIconMapper.iconForTurnAngle(instruction.quantizedTurnAngle, drivingSideLeft)

                    is ExitRoundaboutGuidanceInstruction ->
                        InstructionIconMapper.iconForTurnAngle(instruction.quantizedTurnAngle, drivingSideLeft)

                    is TollgateGuidanceInstruction ->
                        InstructionIconResource(R.drawable.tt_icon_nip_toll_gates_88)

                    is EnterAutoTransportGuidanceInstruction -> when (instruction.autoTransportType) {
                        // Auto-transport types other than ship/hovercraft or car train fall back
                        // to the continue arrow, the same icon used when leaving any auto
                        // transport.
                        AutoTransportType.ShipOrHovercraft -> InstructionIconResource(R.drawable.tt_icon_nip_ferry_88)
                        AutoTransportType.CarTrain -> InstructionIconResource(R.drawable.tt_icon_nip_car_train_88)
                        else -> InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64)
                    }

                    is ExitAutoTransportGuidanceInstruction -> InstructionIconResource(R.drawable.tt_icon_nip_arrows_continue_64)

                    is EnterCarpoolLaneGuidanceInstruction ->
                        InstructionIconMapper.iconForCarpoolLane(instruction.carpoolLaneDirection)

                    is ExitCarpoolLaneGuidanceInstruction ->
                        InstructionIconMapper.iconForCarpoolLane(instruction.carpoolLaneDirection)

                    else -> InstructionIconResource(0)
                }
            }
        }

        // Ids of zero or below mean no icon and skip the resource lookup. Otherwise the drawable
        // is loaded with the view's theme so that themed attributes resolve.
        val resource = when {
            resources.resourceId <= 0 -> null
            else -> ResourcesCompat.getDrawable(
                context.resources,
                resources.resourceId,
                context.theme,
            )
        }
        // A null drawable from the lookup also ends here as null, so nothing below runs.
        val drawable = resource?.let { InstructionIconDrawable(it, resources.flipX) }
        drawable?.let {
            view.setImageDrawable(it.drawableRes)
            // The scale is reset first because the view may be reused: after an earlier flipped
            // icon scaleX is -1, and negating that again would show the new icon unflipped.
            view.scaleX = 1f
            view.scaleY = 1f
            if (drawable.flipX) {
                view.scaleX = -view.scaleX
            }
            // The view is never hidden here, so a missing icon leaves any previous image and
            // visibility in place.
            view.visibility = View.VISIBLE
        }
    }
}
