package com.obsatro.sdk.navigation.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.collections.addOrThrow
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.location.road.SpeedLimit
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction
import com.obsatro.sdk.navigation.ui.ExperimentalBetterRouteProposalPanelApi
import com.obsatro.sdk.navigation.ui.ExperimentalWaypointArrivalPanelApi
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.SpeedUnit
import com.obsatro.sdk.navigation.ui.internal.InstructionIconBinder
import com.obsatro.sdk.navigation.ui.internal.NavigationViewBinding
import com.obsatro.sdk.navigation.ui.internal.WaypointArrivalPanelBinding
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController
import com.obsatro.sdk.navigation.ui.view.arrival.ArrivalView
import com.obsatro.sdk.navigation.ui.view.arrival.WaypointArrivalView
import com.obsatro.sdk.navigation.ui.view.betterproposal.BetterProposalView
import com.obsatro.sdk.navigation.ui.view.betterproposal.BetterRouteProposalPanelVisibilityChangedListener
import com.obsatro.sdk.navigation.ui.view.guidance.GuidanceView
import com.obsatro.sdk.navigation.ui.view.guidance.GuidanceViewBoundariesChangeListener
import com.obsatro.sdk.navigation.ui.view.speed.SpeedView
import com.obsatro.sdk.navigation.ui.view.street.StreetView
import com.obsatro.sdk.routing.route.section.lane.Lane
import java.util.Calendar
import kotlin.math.roundToInt
import kotlin.time.Duration

/**
 * The UI component for navigation. Shows the navigation panels as maneuvers, arrival and street text.
 *
 * ```
 * val navigationView = findViewById(R.id.navigationView)
 * ```
 */
class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: NavigationViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.tomtom_navigation_layout, this)
        // Every child except the better route proposal panel is required, and a missing one throws
        // from missingView. The inflate above must run first, or none of these lookups can find a
        // child.
        binding = NavigationViewBinding(
            this,
            ViewBindings.findChildViewById<ArrivalView>(this, R.id.navigation_arrival_panel)
                ?: missingView(R.id.navigation_arrival_panel),
            ViewBindings.findChildViewById<BetterProposalView>(this, R.id.navigation_better_route_proposal_panel),
            ViewBindings.findChildViewById<GuidanceView>(this, R.id.navigation_guidance_view)
                ?: missingView(R.id.navigation_guidance_view),
            ViewBindings.findChildViewById<FrameLayout>(this, R.id.navigation_info_container)
                ?: missingView(R.id.navigation_info_container),
            ViewBindings.findChildViewById<SpeedView>(this, R.id.navigation_speed_view)
                ?: missingView(R.id.navigation_speed_view),
            ViewBindings.findChildViewById<StreetView>(this, R.id.navigation_street_view)
                ?: missingView(R.id.navigation_street_view),
            ViewBindings.findChildViewById<WaypointArrivalView>(this, R.id.navigation_waypoint_arrival_panel)
                ?: missingView(R.id.navigation_waypoint_arrival_panel),
        )
    }

    /**
     * Shows the arrival panel.
     */
    fun showArrivalView() {
        PanelVisibilityController.showAnimated(binding.arrivalView.viewState, 3)
    }

    /**
     * Hides the arrival panel.
     */
    fun hideArrivalView() {
        binding.arrivalView.viewState.hide()
    }

    @ExperimentalWaypointArrivalPanelApi
    /**
     * Shows the waypoint arrival panel.
     */
    fun showWaypointArrivalView() {
        PanelVisibilityController.showAnimated(binding.waypointArrivalView.viewState, 3)
    }

    @ExperimentalWaypointArrivalPanelApi
    /**
     * Hides the waypoint arrival panel.
     */
    fun hideWaypointArrivalView() {
        binding.waypointArrivalView.viewState.hide()
    }

    /**
     * Shows the guidance panel
     */
    fun showGuidanceView() {
        PanelVisibilityController.showAnimated(binding.guidanceView.containerVisibilityController, 3)
    }

    /**
     * Hides the guidance panel
     */
    fun hideGuidanceView() {
        binding.guidanceView.containerVisibilityController.hide()
    }

    /**
     * Shows the speed panel.
     */
    fun showSpeedView() {
        // The speed panel is toggled through setVisible, not through its panel controller as the
        // other panels are.
        binding.speedInfoView.setVisible(true)
    }

    /**
     * Hides the speed panel.
     */
    fun hideSpeedView() {
        binding.speedInfoView.setVisible(false)
    }

    /**
     * Shows the street panel.
     */
    fun showStreetView() {
        val streetView = binding.streetInfoView
        // The container visibility and the isStreetVisible flag are set together so the flag
        // always matches what is on screen.
        streetView.binding.streetView.visibility = VISIBLE
        streetView.streetVisible = true
    }

    /**
     * Hides the street panel.
     */
    fun hideStreetView() {
        val streetView = binding.streetInfoView
        // INVISIBLE keeps the street panel's space in the layout, so the views around it do not
        // shift.
        streetView.binding.streetView.visibility = INVISIBLE
        streetView.streetVisible = false
    }

    /**
     * Shows the combined instruction view.
     */
    fun showCombinedInstructionView() {
        PanelVisibilityController.showAnimated(binding.guidanceView.binding.navuiCombinedInstructionPanel.visibilityController, 3)
    }

    /**
     * Hides the combined instruction view.
     */
    fun hideCombinedInstructionView() {
        binding.guidanceView.binding.navuiCombinedInstructionPanel.visibilityController.hide()
    }

    /**
     * Shows the route updated information view.
     */
    fun showRouteUpdatedView() {
        // This panel passes 2 to the visibility controller, where the other panels pass 3.
        PanelVisibilityController.showAnimated(binding.guidanceView.binding.navuiRouteUpdatedPanel.behavior, 2)
    }

    /**
     * Hides the route updated information view.
     */
    fun hideRouteUpdatedView() {
        binding.guidanceView.binding.navuiRouteUpdatedPanel.behavior.hide()
    }

    /**
     * Hide the bottom panels.
     */
    fun setBottomPanelsGone() {
        // GONE takes the whole info container out of layout, unlike hideStreetView, which keeps
        // its space.
        binding.infoContainerLayout.visibility = GONE
    }

    /**
     * Show the bottom panels.
     */
    fun setBottomPanelsVisible() {
        binding.infoContainerLayout.visibility = VISIBLE
    }

    /**
     * Sets the distance to the next maneuver.
     */
    fun setDistanceToManeuver(distance: Distance, units: UnitSystem) {
        val nextInstructionView = binding.guidanceView.binding.navuiNextInstructionPanel
        val formattedDistance: FormattedDistance = nextInstructionView.distanceFormatter.format(distance, units)
        // The formatter splits the distance into a number and a unit. Each part goes to its own
        // text view.
        nextInstructionView.binding.nipDistanceText.text = formattedDistance.distance
        nextInstructionView.binding.nipDistanceUnitText.text = formattedDistance.unit
    }

    /**
     * Sets the remaining distance to the destination.
     */
    fun setDistanceToDestination(distance: Distance, units: UnitSystem) {
        binding.guidanceView.updateDistanceToDestination(distance, units)
    }

    /**
     * Sets the arrival description.
     */
    fun setArrivalDescription(description: String) {
        binding.arrivalView.setDestination(description)
    }

    /**
     * Sets the arrival view button click listener.
     * @param listener the button click listener.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun setArrivalViewButtonClickListener(listener: OnClickListener) {
        binding.arrivalView.setButtonClickListener(listener)
    }

    @ExperimentalWaypointArrivalPanelApi
    /**
     * Sets the waypoint arrival view button click listener.
     * @param listener the OnClickListener.
     */
    fun setWaypointArrivalViewButtonClickListener(listener: OnClickListener) {
        binding.waypointArrivalView.setButtonClickListener(listener)
    }

    /**
     * Sets the estimated arrival time to destination.
     */
    fun setArrivalTime(calendar: Calendar) {
        binding.guidanceView.setArrivalTime(calendar)
    }

    /**
     * Sets the travel time to destination.
     */
    fun setTravelTime(travelTime: Duration) {
        binding.guidanceView.setTravelTime(travelTime)
    }

    /**
     * Sets the next maneuver icon in the header view.
     * @param instruction The next maneuver data.
     */
    fun setNextInstruction(instruction: GuidanceInstruction?, inFollowPhase: Boolean = false) {
        val guidanceInstructionView = binding.guidanceView.binding.navuiNextInstructionPanel.binding
        // A null instruction is passed through to the binder as is, together with the follow phase
        // flag.
        InstructionIconBinder.bindInstructionIcon(
            guidanceInstructionView.nipInstructionIcon,
            instruction,
            inFollowPhase,
        )
    }

    /**
     * Sets the next street text.
     */
    fun setStreetText(streetText: String) {
        binding.streetInfoView.setStreetText(streetText)
    }

    /**
     * Sets the speed limit shown in the speed panel.
     */
    fun setSpeedLimit(speedLimit: SpeedLimit, speedUnit: UnitSystem) {
        val speedView = binding.speedInfoView
        // Only Metric maps to km/h. Every other unit system falls back to mph.
        val outputUnit = if (speedUnit == UnitSystem.Metric) SpeedUnit.KPH else SpeedUnit.MPH
        // A speed is read only for the Limited type. Every other type shows the default limit
        // text.
        if (speedLimit.type == SpeedLimit.Type.Limited) {
            // A Limited limit without a speed fails here with IllegalArgumentException.
            val limit: Speed = requireNotNull(speedLimit.speed)
            val limitValue = when (outputUnit) {
                SpeedUnit.KPH -> limit.inKilometersPerHour()
                SpeedUnit.MPH -> limit.inMilesPerHour()
                else -> limit.inMetersPerSecond()
            }
            // Rounded to the nearest whole number, so 49.6 km/h shows as 50.
            speedView.binding.navuiCurrentSpeedLimitText.text = limitValue.roundToInt().toString()
        } else {
            speedView.binding.navuiCurrentSpeedLimitText.text =
                speedView.context.getString(R.string.tomtom_navigation_defaultSpeedLimit)
        }
    }

    /**
     * The speed limit click listener.
     */
    fun setSpeedLimitClickListener(listener: View.OnClickListener) {
        binding.speedInfoView.setSpeedLimitClickListener(listener)
    }

    /**
     * Sets the current speed bubble background.
     * @param units the speed unit.
     */
    fun setSpeedBubbleBackground(units: UnitSystem) {
        binding.speedInfoView.setSpeedBubbleBackground(units)
    }

    /**
     * Sets the current speed bubble.
     * @param currentSpeed The current speed.
     * @param speedUnit The speed unit to show.
     */
    fun setCurrentSpeed(currentSpeed: Speed, speedUnit: UnitSystem) {
        val speedView = binding.speedInfoView
        // The same unit mapping as setSpeedLimit, so the current speed and the limit always show
        // in the same unit.
        val outputUnit = if (speedUnit == UnitSystem.Metric) SpeedUnit.KPH else SpeedUnit.MPH
        val speedValue = when (outputUnit) {
            SpeedUnit.KPH -> currentSpeed.inKilometersPerHour()
            SpeedUnit.MPH -> currentSpeed.inMilesPerHour()
            else -> currentSpeed.inMetersPerSecond()
        }
        speedView.binding.navuiCurrentSpeedText.text = speedValue.roundToInt().toString()
        val context = speedView.context
        // The unit label follows the same outputUnit as the number above, so a value never appears
        // with the wrong unit.
        speedView.binding.navuiCurrentSpeedUnitsText.text = when (outputUnit) {
            SpeedUnit.KPH -> context.getString(R.string.tomtom_navigation_kmh)
            SpeedUnit.MPH -> context.getString(R.string.tomtom_navigation_mph)
            else -> context.getString(R.string.tomtom_navigation_metersPerSecond)
        }
    }

    /**
     * The current speed click listener.
     */
    fun setCurrentSpeedClickListener(listener: View.OnClickListener) {
        binding.speedInfoView.setCurrentSpeedClickListener(listener)
    }

    /**
     * Sets the current main guidance instruction.
     */
    fun setGuidanceInstructionText(instructionText: String) {
        binding.guidanceView.setGuidanceInstructionText(instructionText)
    }

    /**
     * @param instruction The GuidanceInstruction of combined maneuver.
     */
    fun setCombinedInstruction(instruction: GuidanceInstruction) {
        binding.guidanceView.setCombinedInstruction(instruction)
    }

    /**
     * Sets the motorway shield for upcoming combined instruction maneuver.
     *
     * @param roadShieldImages A list of road shield images.
     */
    fun setRoadShieldImages(roadShieldImages: List<Bitmap>) {
        binding.guidanceView.setRoadShieldImages(roadShieldImages)
    }

    /**
     * Sets the road shields for upcoming combined instruction maneuver.
     *
     * @param roadShields A list of road shields.
     */
    fun setRoadShields(roadShields: List<String>) {
        binding.guidanceView.setRoadShields(roadShields)
    }

    /**
     * Sets the exit sign image in the main instruction field.
     */
    fun setExitSignImage(exitSignImage: Bitmap?) {
        binding.guidanceView.setExitSignImage(exitSignImage)
    }

    /**
     * Set the position of user on route line between start and finish points.
     * @param routeLength The distance between the starting point and finish.
     * @param traveledDistance The distance traveled by the user
     **/
    fun setRouteLineProgress(routeLength: Distance, traveledDistance: Distance) {
        val guidanceView = binding.guidanceView
        // This is the fraction of the route already covered, passed on with no clamping. For
        // example, 2.5 km travelled of a 10 km route gives 0.25.
        val progress = traveledDistance / routeLength
        guidanceView.binding.navuiRouteLine.setProgress(progress.toFloat())
    }

    /**
     * Sets the motorway exit for upcoming combined instruction maneuver.
     *
     * @param exit The motorway exit number.
     */
    fun setMotorwayExit(exit: String) {
        binding.guidanceView.setMotorwayExit(exit)
    }

    /**
     * Sets the lanes for upcoming combined instruction maneuver.
     *
     * @param lanes A list of lane data.
     */
    fun setLanes(lanes: List<Lane>) {
        binding.guidanceView.setLanes(lanes)
    }

    /**
     * Sets audio button state to enabled and disabled
     */
    fun setAudioState(enabled: Boolean) {
        val guidanceView = binding.guidanceView
        if (enabled) {
            val nextInstructionView = guidanceView.binding.navuiNextInstructionPanel
            // The flag and the icon change together, so the button's look always matches
            // isAudioEnabled.
            nextInstructionView.soundEnabled = true
            val drawable = ResourcesCompat.getDrawable(
                nextInstructionView.context.resources,
                R.drawable.tomtom_navigation_ic_soundon_blue_2x,
                nextInstructionView.context.theme,
            )
            nextInstructionView.binding.nipSoundToggle.setImageDrawable(drawable)
        } else {
            val nextInstructionView = guidanceView.binding.navuiNextInstructionPanel
            // When audio is off, the flag and the sound off icon are set together, in the same way
            // as the branch above.
            nextInstructionView.soundEnabled = false
            val drawable = ResourcesCompat.getDrawable(
                nextInstructionView.context.resources,
                R.drawable.tomtom_navigation_ic_soundoff_2x,
                nextInstructionView.context.theme,
            )
            nextInstructionView.binding.nipSoundToggle.setImageDrawable(drawable)
        }
    }

    /**
     * Sets the audio toggle button click listener.
     */
    fun setAudioToggleButtonClickListener(listener: OnClickListener) {
        binding.guidanceView.setAudioToggleButtonClickListener(listener)
    }

    /**
     * Cancel button click listener.
     */
    fun setCancelButtonClickListener(listener: OnClickListener) {
        binding.guidanceView.setCancelButtonClickListener(listener)
    }

    @ExperimentalWaypointArrivalPanelApi
    fun setChargingStopArrival(
        name: String,
        address: String,
        vehicleCharge: Ratio?,
        targetCharge: Ratio?,
    ) {
        val waypointArrivalView = binding.waypointArrivalView
        val panelBinding: WaypointArrivalPanelBinding = waypointArrivalView.binding
        panelBinding.name.text = name
        panelBinding.address.text = address
        // The title resource picks the charging stop wording, which sets this panel apart from a
        // plain waypoint arrival.
        panelBinding.title.text =
            waypointArrivalView.context.getString(WaypointArrivalView.chargingStationTitleRes)
        // Shown here because setWaypointArrival sets it to GONE. A later charging stop must bring
        // it back.
        panelBinding.chargingInformation.visibility = VISIBLE
        // Image level 101 marks an unknown charge.
        if (vehicleCharge != null) {
            // Filled into the shared percent format string, which the target charge below also
            // uses.
            val vehicleChargePercent = vehicleCharge.inWholePercent()
            waypointArrivalView.binding.vehicleCharge.text = waypointArrivalView.context.getString(
                WaypointArrivalView.chargePercentageRes,
                vehicleChargePercent,
            )
            // The whole percent doubles as the drawable level, so 80% selects level 80. Only a
            // null charge yields 101, which is one above any value a 0 to 100 percent gives.
            waypointArrivalView.binding.vehicleChargeIcon.setImageLevel(vehicleChargePercent.toInt())
        } else {
            waypointArrivalView.binding.vehicleCharge.text =
                waypointArrivalView.context.getString(WaypointArrivalView.chargeUnknownRes)
            waypointArrivalView.binding.vehicleChargeIcon.setImageLevel(101)
        }
        if (targetCharge != null) {
            val targetChargePercent = targetCharge.inWholePercent()
            waypointArrivalView.binding.targetCharge.text = waypointArrivalView.context.getString(
                WaypointArrivalView.chargePercentageRes,
                targetChargePercent,
            )
            waypointArrivalView.binding.targetChargeIcon.setImageLevel(targetChargePercent.toInt())
        } else {
            waypointArrivalView.binding.targetCharge.text =
                waypointArrivalView.context.getString(WaypointArrivalView.chargeUnknownRes)
            waypointArrivalView.binding.targetChargeIcon.setImageLevel(101)
        }
    }

    @ExperimentalWaypointArrivalPanelApi
    fun setWaypointArrival(name: String, address: String) {
        val waypointArrivalView = binding.waypointArrivalView
        val panelBinding: WaypointArrivalPanelBinding = waypointArrivalView.binding
        // The name, address and title are written into the same panel binding that
        // setChargingStopArrival fills. The latest call decides what is shown.
        panelBinding.name.text = name
        panelBinding.address.text = address
        panelBinding.title.text =
            waypointArrivalView.context.getString(WaypointArrivalView.generalTitleRes)
        // The charge texts and icons keep what the last charging stop set. Hiding the container
        // keeps them out of sight for a plain waypoint.
        panelBinding.chargingInformation.visibility = GONE
    }

    fun addGuidanceViewBoundariesChangeListener(listener: GuidanceViewBoundariesChangeListener) {
        // The listener is added through addOrThrow, while removal goes through plain remove.
        binding.guidanceView.viewBoundariesChangeListeners.addOrThrow(listener)
    }

    fun removeGuidanceViewBoundariesChangeListener(listener: GuidanceViewBoundariesChangeListener) {
        binding.guidanceView.viewBoundariesChangeListeners.remove(listener)
    }

    /**
     * Shows the better route proposal panel and notifies the visibility change listeners.
     */
    @ExperimentalBetterRouteProposalPanelApi
    fun showBetterRouteProposalView() {
        binding.betterRouteProposalPanelView?.let { proposalView ->
            PanelVisibilityController.showAnimated(proposalView.viewState, 3)
            // Listeners are told only after the panel is asked to show. They are told again on
            // every call, even if the panel was already visible.
            for (listener in proposalView.visibilityChangeListeners) {
                listener.onVisibilityChange(true)
            }
        }
    }

    /**
     * Hides the better route proposal panel and notifies the visibility change listeners.
     */
    @ExperimentalBetterRouteProposalPanelApi
    fun hideBetterRouteProposalView() {
        binding.betterRouteProposalPanelView?.let { proposalView ->
            proposalView.viewState.hide()
            // These mirror the show path and report false after the hide call.
            for (listener in proposalView.visibilityChangeListeners) {
                listener.onVisibilityChange(false)
            }
        }
    }

    /**
     * Sets the better route proposal information e.g. time delta with backup route.
     * @param duration Duration difference between compared routes e.g. primary and alternative.
     */
    @ExperimentalBetterRouteProposalPanelApi
    fun setBetterRouteInformation(duration: Duration) {
        // If the better route panel is absent, the duration is dropped without notice.
        binding.betterRouteProposalPanelView?.setBetterRouteInformation(duration)
    }

    /**
     * Sets accept better route proposal panel button click listener.
     */
    @ExperimentalBetterRouteProposalPanelApi
    fun setAcceptBetterRouteProposalViewButtonClickListener(listener: OnClickListener) {
        binding.betterRouteProposalPanelView?.setAcceptButtonClickListener(listener)
    }

    /**
     * Sets reject better route proposal panel button click listener.
     */
    @ExperimentalBetterRouteProposalPanelApi
    fun setRejectBetterRouteProposalViewButtonClickListener(listener: OnClickListener) {
        binding.betterRouteProposalPanelView?.setRejectButtonClickListener(listener)
    }

    /**
     * Add a listener that will be notified of changes in the visibility of BetterRouteProposalView.
     * @see BetterRouteProposalPanelVisibilityChangedListener
     * @param listener A listener which will be notified about visibility changes.
     */
    @ExperimentalBetterRouteProposalPanelApi
    fun addBetterRouteProposalViewVisibilityChangeListener(listener: BetterRouteProposalPanelVisibilityChangedListener) {
        // With no panel present, the listener is not stored anywhere, so it will never be called.
        binding.betterRouteProposalPanelView?.visibilityChangeListeners?.addOrThrow(listener)
    }

    /**
     * Remove an existing listener that will be notified of changes in the visibility of BetterRouteProposalView.
     */
    @ExperimentalBetterRouteProposalPanelApi
    fun removeBetterRouteProposalViewVisibilityChangeListener(listener: BetterRouteProposalPanelVisibilityChangedListener) {
        binding.betterRouteProposalPanelView?.visibilityChangeListeners?.remove(listener)
    }

    /**
     * Returns Nothing, so it can stand on the right of an elvis operator. The message names the
     * resource so a broken layout is easy to trace.
     */
    private fun missingView(viewId: Int): Nothing {
        throw NullPointerException(
            "Missing required view with ID: ${
                resources.getResourceName(
                    viewId,
                )
            }",
        )
    }
}
