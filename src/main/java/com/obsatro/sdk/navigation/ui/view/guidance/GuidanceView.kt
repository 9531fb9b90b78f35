/*
 * Builds the navigation guidance screen from child panels inside one inflated ConstraintLayout.
 * Construction binds six child panels, wraps the layout in a PanelVisibilityController and sets up
 * a DistanceFormatter with metric, feet and yards ranges. Setters either forward values straight
 * to the next-instruction or ETA panel, or format them first: durations with a one-minute floor,
 * distances by unit system, and arrival time as clock text. Lane updates also recolor the route
 * line, combined instructions appear only while the lane panel is invisible, and size changes are
 * pushed to boundary listeners.
 */
package com.obsatro.sdk.navigation.ui.view.guidance

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.quantity.Distance
import kotlin.time.Duration
import com.obsatro.sdk.common.android.ui.viewBoundaries
import com.obsatro.sdk.common.measures.ContextUnitAbbreviationProvider
import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.DistanceFormattingRanges
import com.obsatro.sdk.navigation.ui.internal.DurationText
import com.obsatro.sdk.navigation.ui.internal.GuidanceViewBinding
import com.obsatro.sdk.navigation.ui.internal.InstructionIconBinder
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController
import com.obsatro.sdk.navigation.ui.internal.TimeFormatter
import com.obsatro.sdk.routing.route.section.lane.Lane
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A View that contains main navigation guidance UI components.
 *
 * It contains Lane Guidance, Next Instruction, Combined Instruction, ETA, Route Line and Route Updated components.
 */
public class GuidanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so this view supplies only the layout parameters. The root
     * is then added explicitly inside apply before binding runs. binding must stay above
     * containerVisibilityController, which reads navuiGuidanceLayout from it.
     */
    internal val binding =
        bindGuidanceLayout(
            LayoutInflater.from(context).inflate(R.layout.tomtom_navigation_guidance_layout, this, false)
                .apply {
                    this@GuidanceView.addView(this)
                },
        )

    internal val containerVisibilityController =
        PanelVisibilityController(binding.navuiGuidanceLayout)
    /**
     * Holds a separate range set for metric, US and UK units. updateDistanceToDestination supplies
     * the unit system on each call.
     */
    private val distanceFormatter =
        DistanceFormatter(
            ContextUnitAbbreviationProvider(context),
            metricUnitRanges = DistanceFormattingRanges.metricRanges,
            usUnitRanges = DistanceFormattingRanges.feetRanges,
            ukUnitRanges = DistanceFormattingRanges.yardsRanges,
        )
    /**
     * CopyOnWriteArraySet ignores duplicate listeners and iterates over a snapshot. Adding or
     * removing a listener while onSizeChanged is notifying does not break the loop.
     */
    internal val viewBoundariesChangeListeners = CopyOnWriteArraySet<GuidanceViewBoundariesChangeListener>()

    /**
     * Binds the required child views of the inflated guidance layout.
     */
    private fun bindGuidanceLayout(view: View): GuidanceViewBinding {
        // id tracks the current lookup, so the exception names the first child that is missing.
        // The bottom container is only checked for presence.
        var id = R.id.navui_bottom_view_container
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
            id = R.id.navui_combined_instruction_panel
            val combinedInstructionPanel = ViewBindings.findChildViewById<CombinedInstructionView>(view, id)
            if (combinedInstructionPanel != null) {
                id = R.id.navui_eta_panel
                val etaPanel = ViewBindings.findChildViewById<EtaView>(view, id)
                if (etaPanel != null) {
                    // The inflated root must itself be a ConstraintLayout, or this cast throws
                    // ClassCastException. The cast runs only after the first three lookups
                    // succeed.
                    val guidanceLayout = view as ConstraintLayout
                    id = R.id.navui_lane_guidance_panel
                    val laneGuidancePanel = ViewBindings.findChildViewById<LaneGuidanceView>(view, id)
                    if (laneGuidancePanel != null) {
                        id = R.id.navui_next_instruction_panel
                        val nextInstructionPanel = ViewBindings.findChildViewById<NextInstructionView>(view, id)
                        if (nextInstructionPanel != null) {
                            id = R.id.navui_route_line
                            val routeLine = ViewBindings.findChildViewById<RouteLineProgressView>(view, id)
                            if (routeLine != null) {
                                id = R.id.navui_route_updated_panel
                                val routeUpdatedPanel = ViewBindings.findChildViewById<RouteUpdatedView>(view, id)
                                if (routeUpdatedPanel != null) {
                                    // The root layout is passed in the first and fourth positions,
                                    // so two binding properties refer to the same view.
                                    return GuidanceViewBinding(
                                        guidanceLayout,
                                        combinedInstructionPanel,
                                        etaPanel,
                                        guidanceLayout,
                                        laneGuidancePanel,
                                        nextInstructionPanel,
                                        routeLine,
                                        routeUpdatedPanel,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * viewBoundaries() is computed again for each registered listener, on every size change,
     * whatever the sizes passed in.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        for (listener in viewBoundariesChangeListeners) {
            listener.onViewBoundariesChange(viewBoundaries())
        }
    }

    private fun setDistanceToDestinationUnit(unit: String) {
        binding.navuiEtaPanel.setDistanceToDestinationUnit(unit)
    }

    public fun setTravelTime(travelTime: Duration) {
        // TimeFormatter returns the value and the unit as separate strings, and they are forwarded
        // to separate ETA fields.
        val timeText = TimeFormatter.createDurationText(context, travelTime)
        // Only the exact pair of value "0" with the short minute unit is replaced. A travel time
        // formatted as "0" minutes shows "1" with the same unit, while "0" with any other unit is
        // shown unchanged.
        val distanceAndTimeToDestinationTime = if (timeText.time == "0" && timeText.unit == context.getString(R.string.tomtom_navigation_time_unit_short_minute)) {
            // Guard that travel time will never display as 0 minutes.
            val minUnit = timeText.unit
            DurationText(time = "1", unit = minUnit)
        } else {
            timeText
        }

        setTimeToDestination(distanceAndTimeToDestinationTime.time)
        setTimeToDestinationUnit(distanceAndTimeToDestinationTime.unit)
    }

    private fun setTimeToDestination(timeToDestination: String) {
        binding.navuiEtaPanel.setTimeToDestination(timeToDestination)
    }

    private fun setTimeToDestinationUnit(timeToDestinationUnit: String) {
        binding.navuiEtaPanel.setTimeToDestinationUnit(timeToDestinationUnit)
    }

    internal fun updateDistanceToDestination(
        distanceToDestination: Distance,
        unitSystem: UnitSystem,
    ) {
        // A negative distance is only logged at WARN level. It is still formatted and displayed
        // below.
        if (distanceToDestination < Distance.ZERO) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    LOGGER,
                    LogLevel.WARN,
                    "Distance less than minimal detected",
                    null,
                )
            }
        }
        // The unit system passed by the caller selects how the distance is formatted. The number
        // and the unit come back separately.
        val formattedDistance: FormattedDistance = distanceFormatter.format(
            distance = distanceToDestination,
            unitSystem = unitSystem,
        )
        setDistanceToDestination(formattedDistance.distance)
        setDistanceToDestinationUnit(formattedDistance.unit)
    }

    private fun setDistanceToDestination(distanceToDestination: String) {
        binding.navuiEtaPanel.setDistanceToDestination(distanceToDestination)
    }

    public fun setArrivalTime(calendar: Calendar) {
        // Formatting uses the application context, not the view's own context.
        val formattedArrivalTime = TimeFormatter.formatTime(calendar, context.applicationContext)
        binding.navuiEtaPanel.setArrivalTime(formattedArrivalTime)
    }

    public fun setGuidanceInstructionText(instructionText: String) {
        binding.navuiNextInstructionPanel.setStreetNameText(instructionText)
    }

    public fun setExitSignImage(exitSignImage: Bitmap?) {
        binding.navuiNextInstructionPanel.setExitSignImage(exitSignImage)
    }

    public fun setCancelButtonClickListener(listener: View.OnClickListener) {
        // Only the ETA panel's cancel icon receives this listener.
        binding.navuiEtaPanel.setCancelButtonClickListener(
            listener,
        )
    }

    public fun setRoadShields(roadShields: List<String>) {
        binding.navuiNextInstructionPanel.setRoadShields(roadShields)
    }

    public fun setRoadShieldImages(roadShieldImages: List<Bitmap>) {
        binding.navuiNextInstructionPanel.setRoadShieldImages(roadShieldImages)
    }

    public fun setCombinedInstruction(instruction: GuidanceInstruction) {
        /**
         * The combined instruction is only shown while the lane guidance panel is invisible.
         */
        if (binding.navuiLaneGuidancePanel.visibility == INVISIBLE) {
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(
                    LOGGER,
                    LogLevel.DEBUG,
                    "Combined instruction detected.",
                    null,
                )
            }
            // Inside apply, binding and visibilityController resolve on the
            // CombinedInstructionView receiver first. The icon bound here is therefore that
            // panel's maneuver icon.
            binding.navuiCombinedInstructionPanel.apply {
                // Only the icon is updated from the instruction; the panel's maneuver text is not
                // set here.
                InstructionIconBinder.bindInstructionIcon(
                    binding.combinedInstructionPanelManeuverIcon,
                    instruction,
                    continueIcon = false,
                )
                PanelVisibilityController.showAnimated(visibilityController, 3)
            }
        }
    }

    public fun setLanes(lanes: List<Lane>) {
        // A non-empty list is handed to the lane panel, and the route line switches to its
        // with-lanes progress and remaining colors. An empty list clears the lane arrows, hides
        // the lane panel through its controller, and switches the route line to the disabled and
        // accent colors.
        if (lanes.isNotEmpty()) {
            binding.navuiLaneGuidancePanel.apply {
                setLanes(lanes)
            }
            binding.navuiRouteLine.apply {
                binding.navuiRouteLineProgress.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tomtom_navigation_nav_line_with_lanes_progress,
                    ),
                )
                binding.navuiRouteLineRemaining.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tomtom_navigation_nav_line_with_lanes_remaining,
                    ),
                )
            }
        } else {
            binding.navuiLaneGuidancePanel.apply {
                binding.arrowContainer.removeAllViews()
                controller.hide()
            }

            binding.navuiRouteLine.apply {
                binding.navuiRouteLineProgress.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tomtom_navigation_disabled,
                    ),
                )
                binding.navuiRouteLineRemaining.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tomtom_navigation_accent,
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * A KClass used as the logger identity for this class's WARN and DEBUG messages.
         */
        private val LOGGER = GuidanceView::class
    }

    /**
     * Set the audio toggle button click listener.
     *
     * @param listener the [View.OnClickListener].
     */
    public fun setAudioToggleButtonClickListener(listener: View.OnClickListener) {
        // The listener goes to the next-instruction panel, which holds the audio toggle button.
        binding.navuiNextInstructionPanel.setAudioToggleButtonClickListener(listener)
    }

    public fun setMotorwayExit(exit: String) {
        binding.navuiNextInstructionPanel.setMotorwayExit(exit)
    }
}
