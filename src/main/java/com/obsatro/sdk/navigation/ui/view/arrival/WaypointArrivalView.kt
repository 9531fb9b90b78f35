/*
 * Builds the panel shown on arrival at an intermediate waypoint, including a block for vehicle and
 * target charge. The constructor inflates the layout, looks up twelve required children and stores
 * them in a WaypointArrivalPanelBinding, then attaches a PanelVisibilityController. Colors are
 * applied only in onConfigurationChanged, where the base styling from BottomPanelView is redone
 * and three color resources are resolved against the current theme. The internal companion exposes
 * string resource IDs for the panel titles and the charge text.
 */
package com.obsatro.sdk.navigation.ui.view.arrival

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.navigation.ui.ExperimentalWaypointArrivalPanelApi
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.BottomPanelView
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController
import com.obsatro.sdk.navigation.ui.internal.WaypointArrivalPanelBinding

/**
 * Waypoint arrival panel UI component.
 */
@ExperimentalWaypointArrivalPanelApi
public class WaypointArrivalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomPanelView(
    context,
    attrs,
) {

    internal val binding: WaypointArrivalPanelBinding
    internal val viewState: PanelVisibilityController

    init {
        // Inflation must come first; each requireChildView call throws, naming the resource, if
        // the layout lacks that ID, so a layout edit that drops one of these views fails at
        // construction.
        inflate(
            context,
            R.layout.tomtom_navigation_waypoint_arrival_panel_layout,
            this
        )
        val chargingInformation =
            requireChildView<LinearLayout>(R.id.navui_waypoint_arrival_charging_information)
        val address = requireChildView<TextView>(R.id.navui_waypoint_arrival_panel_address)
        val button = requireChildView<Button>(R.id.navui_waypoint_arrival_panel_button)
        val layout = requireChildView<LinearLayout>(R.id.navui_waypoint_arrival_panel_layout)
        val name = requireChildView<TextView>(R.id.navui_waypoint_arrival_panel_name)
        val targetCharge = requireChildView<TextView>(R.id.navui_waypoint_arrival_panel_target_charge)
        val targetChargeIcon =
            requireChildView<ImageView>(R.id.navui_waypoint_arrival_panel_target_charge_icon)
        val targetChargeTitle =
            requireChildView<TextView>(R.id.navui_waypoint_arrival_panel_target_charge_title)
        val title = requireChildView<TextView>(R.id.navui_waypoint_arrival_panel_title)
        val vehicleCharge = requireChildView<TextView>(R.id.navui_waypoint_arrival_panel_vehicle_charge)
        val vehicleChargeIcon =
            requireChildView<ImageView>(R.id.navui_waypoint_arrival_panel_vehicle_charge_icon)
        val vehicleChargeTitle =
            requireChildView<TextView>(R.id.navui_waypoint_arrival_panel_vehicle_charge_title)
        // Argument order must match the binding's constructor parameters; several arguments are
        // TextViews, so swapping two of them would still compile.
        binding = WaypointArrivalPanelBinding(
            this,
            chargingInformation,
            address,
            button,
            layout,
            name,
            targetCharge,
            targetChargeIcon,
            targetChargeTitle,
            title,
            vehicleCharge,
            vehicleChargeIcon,
            vehicleChargeTitle
        )
        viewState = PanelVisibilityController(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Redoes the base panel styling from BottomPanelView before the text and background colors
        // below are set on top of it.
        super.applyBackground()
        val backgroundColor: Int =
            ResourcesCompat.getColor(
                resources,
                R.color.tomtom_navigation_background,
                context.theme
            )
        val tittleColor: Int =
            ResourcesCompat.getColor(resources, R.color.tomtom_navigation_text, context.theme)
        val contentTextColor: Int = ResourcesCompat.getColor(
            resources,
            R.color.tomtom_navigation_waypoint_arrival_panel_text,
            context.theme
        )

        // The name and the two charge headings take the general text color, while the address,
        // charge values and title share the panel-specific text color; the icons and the button
        // keep their layout styling.
        binding.apply {
            name.setTextColor(tittleColor)
            vehicleChargeTitle.setTextColor(tittleColor)
            targetChargeTitle.setTextColor(tittleColor)
            address.setTextColor(contentTextColor)
            vehicleCharge.setTextColor(contentTextColor)
            targetCharge.setTextColor(contentTextColor)
            title.setTextColor(contentTextColor)
            layout.setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Sets the button click listener.
     *
     * @param listener The button click listener.
     */
    public fun setButtonClickListener(listener: OnClickListener) {
        binding.button.setOnClickListener(listener)
    }

    /**
     * Holds string resource IDs rather than strings, so the text is looked up from resources
     * wherever these IDs are resolved.
     */
    internal companion object {
        val generalTitleRes: Int = R.string.tomtom_navigation_waypoint_arrival_panel_general_title
        val chargingStationTitleRes =
            R.string.tomtom_navigation_waypoint_arrival_panel_charging_station_title
        val chargePercentageRes: Int = R.string.tomtom_navigation_waypoint_arrival_panel_charge_percentage
        val chargeUnknownRes: Int = R.string.tomtom_navigation_waypoint_arrival_panel_charge_unknown

    }
}

/**
 * Finds a required child view, failing when the inflated layout does not contain it.
 */
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
