/*
 * Shows the arrival time, the remaining duration and the remaining distance, each as a value with
 * a unit or label, plus a cancel icon. The layout is inflated and bound when the view is
 * constructed. The setters only copy strings into the bound TextViews, so all formatting is done
 * by the caller, as GuidanceView in this package does. applyTheme sets colors, FontProvider fonts
 * and the close icon once from init and again after every configuration change.
 */
package com.obsatro.sdk.navigation.ui.view.guidance

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.fontprovider.FontProvider
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.EtaViewBinding

/**
 * The ETA panel shows Arrival Time, Time to destination and Distance to destination.
 */
public class EtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay declared above the init block. Property initializers and init blocks run in
     * source order, and applyTheme reads binding.
     */
    internal val binding =
        inflateBinding(LayoutInflater.from(context))

    /**
     * Sets the arrival time displayed on the panel.
     *
     * @param time Time of arriving at the destination.
     */
    public fun setArrivalTime(time: String) {
        binding.navuiArrivalTimeText.text = time
    }

    /**
     * Sets the cancel button click listener.
     *
     * @param listener Cancel button click listener.
     */
    public fun setCancelButtonClickListener(listener: View.OnClickListener) {
        // Only the cancel icon gets this listener. Calling this again replaces the previous
        // listener.
        binding.navuiCancel.setOnClickListener(listener)
    }

    /**
     * Sets the distance to the destination displayed on the panel.
     *
     * @param distance Distance to destination.
     */
    public fun setDistanceToDestination(distance: String) {
        binding.navuiArrivalDistanceText.text = distance
    }

    /**
     * Sets the distance unit displayed on the panel.
     *
     * @param unit Distance unit.
     */
    public fun setDistanceToDestinationUnit(unit: String) {
        binding.navuiArrivalDistanceUnit.text = unit
    }

    /**
     * Sets the time to destination displayed on the panel.
     *
     * @param time Time to destination.
     */
    public fun setTimeToDestination(time: String) {
        binding.navuiArrivalDurationText.text = time
    }

    /**
     * Sets time unit displayed on the panel.
     *
     * @param unit Time unit.
     */
    public fun setTimeToDestinationUnit(unit: String) {
        binding.navuiArrivalDurationUnit.text = unit
    }

    /**
     * Inflates the panel layout into this view and binds its required child views.
     */
    private fun inflateBinding(inflater: LayoutInflater): EtaViewBinding {
        // The layout's children attach to this view, and the lookups below walk them in a fixed
        // order.
        inflater.inflate(R.layout.tomtom_navigation_eta_panel_layout, this)
        // id tracks the view being looked up, so the exception below names the first one that is
        // missing. For example, if navui_arrival_duration_unit is absent, the message reports that
        // ID and none of the later lookups run.
        var id = R.id.navui_arrival_distance
        // The three container LinearLayouts are only checked for presence; they are not kept in
        // the binding.
        if (ViewBindings.findChildViewById<LinearLayout>(this, id) != null) {
            id = R.id.navui_arrival_distance_text
            val distanceText = ViewBindings.findChildViewById<TextView>(this, id)
            if (distanceText != null) {
                id = R.id.navui_arrival_distance_unit
                val distanceUnit = ViewBindings.findChildViewById<TextView>(this, id)
                if (distanceUnit != null) {
                    id = R.id.navui_arrival_duration
                    if (ViewBindings.findChildViewById<LinearLayout>(this, id) != null) {
                        id = R.id.navui_arrival_duration_text
                        val durationText = ViewBindings.findChildViewById<TextView>(this, id)
                        if (durationText != null) {
                            id = R.id.navui_arrival_duration_unit
                            val durationUnit = ViewBindings.findChildViewById<TextView>(this, id)
                            if (durationUnit != null) {
                                id = R.id.navui_arrival_time
                                if (ViewBindings.findChildViewById<LinearLayout>(this, id) != null) {
                                    id = R.id.navui_arrival_time_label
                                    val timeLabel = ViewBindings.findChildViewById<TextView>(this, id)
                                    if (timeLabel != null) {
                                        id = R.id.navui_arrival_time_text
                                        val timeText = ViewBindings.findChildViewById<TextView>(this, id)
                                        if (timeText != null) {
                                            id = R.id.navui_cancel
                                            val cancel = ViewBindings.findChildViewById<ImageView>(this, id)
                                            if (cancel != null) {
                                                // The root comes first, followed by the seven bound
                                                // children, in the order the lookups found them.
                                                return EtaViewBinding(
                                                    this,
                                                    distanceText,
                                                    distanceUnit,
                                                    durationText,
                                                    durationUnit,
                                                    timeLabel,
                                                    timeText,
                                                    cancel,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. getResourceName turns the numeric ID into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Resolves the colors and the close drawable again against context.theme and loads both fonts
     * from assets again, so the panel follows theme and configuration changes.
     */
    private fun applyTheme() {
        val textColor = ResourcesCompat.getColor(
            resources,
            R.color.tomtom_navigation_text,
            context.theme,
        )
        val closeIcon = ResourcesCompat.getDrawable(
            resources,
            R.drawable.tomtom_navigation_close,
            context.theme,
        )
        // The three values use the contents font, while both units and the arrival-time label use
        // the units font.
        val contentsFont =
            Typeface.createFromAsset(
                context.assets,
                FontProvider.getFontName(FontOption.navUIContents),
            )
        val unitsFont = Typeface.createFromAsset(
            context.assets,
            FontProvider.getFontName(FontOption.navUIUnits),
        )

        binding.apply {
            navuiArrivalDurationText.setTextColor(textColor)
            navuiArrivalDistanceText.setTextColor(textColor)
            navuiArrivalTimeText.setTextColor(textColor)
            navuiArrivalTimeLabel.setTextColor(textColor)
            navuiArrivalDistanceUnit.setTextColor(textColor)
            navuiArrivalDurationUnit.setTextColor(textColor)

            navuiArrivalDurationText.typeface = contentsFont
            navuiArrivalDistanceText.typeface = contentsFont
            navuiArrivalTimeText.typeface = contentsFont
            navuiArrivalTimeLabel.typeface = unitsFont
            navuiArrivalDistanceUnit.typeface = unitsFont
            navuiArrivalDurationUnit.typeface = unitsFont

            navuiCancel.setImageDrawable(closeIcon)
        }
        // The background is resolved through ContextCompat with the context's own theme, not with
        // the resources and theme pair used above.
        setBackgroundColor(
            ContextCompat.getColor(context, R.color.tomtom_navigation_background),
        )
    }

    /**
     * Applies the theme once at construction, which works only because binding is already
     * initialized at this point.
     */
    init {
        applyTheme()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Runs after super, and creates new Typeface objects from assets on every configuration
        // change.
        applyTheme()
    }
}
