/*
 * Builds the panel that offers a faster route: the constructor inflates the layout, checks that
 * six expected children exist, keeps the two buttons and the minutes text in a
 * BetterProposalPanelBinding, and attaches a PanelVisibilityController. setBetterRouteInformation
 * turns a Duration into the displayed minute count, and the two setters pass clicks on accept and
 * reject to listeners supplied by the caller.
 */
package com.obsatro.sdk.navigation.ui.view.betterproposal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.navigation.ui.ExperimentalBetterRouteProposalPanelApi
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.BetterProposalPanelBinding
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.round
import kotlin.time.Duration
import kotlin.time.DurationUnit

@ExperimentalBetterRouteProposalPanelApi
public class BetterProposalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs,
) {
    internal val binding: BetterProposalPanelBinding
    /**
     * A copy-on-write set: adding the same listener twice keeps one entry, and iteration works on
     * a snapshot, so listeners may be added or removed while others are being notified.
     */
    internal val visibilityChangeListeners = CopyOnWriteArraySet<BetterRouteProposalPanelVisibilityChangedListener>()
    internal val viewState: PanelVisibilityController

    init {
        inflate(
            context,
            R.layout.tomtom_navigation_better_route_proposal_panel_layout,
            this
        )
        val acceptButton = requireChildView<Button>(R.id.navui_better_route_proposal_panel_button_accept)
        val rejectButton = requireChildView<Button>(R.id.navui_better_route_proposal_panel_button_ignore)
        // These views must be present in the layout but are not kept in the binding.
        requireChildView<ConstraintLayout>(R.id.navui_better_route_proposal_panel_container)
        requireChildView<TextView>(R.id.navui_better_route_proposal_panel_description)
        val minutesFaster = requireChildView<TextView>(R.id.navui_better_route_proposal_panel_minutes_faster)
        requireChildView<TextView>(R.id.navui_better_route_proposal_panel_minutes_faster_metric)
        binding = BetterProposalPanelBinding(this, acceptButton, rejectButton, minutesFaster)
        viewState = PanelVisibilityController(this)
    }

    public fun setBetterRouteInformation(difference: Duration) {
        // Converts the whole duration to fractional minutes, so 90 seconds becomes 1.5 before
        // rounding.
        val differenceInMinutes: Double = difference.toDouble(DurationUnit.MINUTES)
        // round returns a Double and rounds halves to even, so 7.5 minutes shows as 8.0 and 6.5
        // minutes as 6.0; a negative duration shows a negative count.
        binding.minutesFaster.text = round(differenceInMinutes).toString()
    }

    /**
     * Sets the accept button click listener.
     */
    public fun setAcceptButtonClickListener(listener: OnClickListener) {
        binding.acceptButton.setOnClickListener(listener)
    }

    /**
     * Sets the reject button click listener.
     */
    public fun setRejectButtonClickListener(listener: OnClickListener) {
        binding.rejectButton.setOnClickListener(listener)
    }
}

/**
 * Finds a required child view, failing when the inflated layout does not contain it.
 */
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
