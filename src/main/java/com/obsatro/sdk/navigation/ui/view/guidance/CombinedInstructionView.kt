/*
 * Shows one maneuver icon with text as a panel that hides itself when tapped. At construction it
 * inflates and binds its two child views, then wraps this view in a PanelVisibilityController. The
 * click listener set in init asks that controller to hide the panel. Each configuration change
 * resolves the text and background colors again against the current theme.
 */
package com.obsatro.sdk.navigation.ui.view.guidance

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.CombinedInstructionViewBinding
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController

/**
 * The Combined instruction view displays consecutive supplementary instructions that will be presented as one.
 */
public class CombinedInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.TomTomNavigationCombinedInstructionPanel,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built while the constructor runs, so the layout's children exist before visibilityController
     * or the init block uses this view.
     */
    internal val binding: CombinedInstructionViewBinding =
        inflateBinding(LayoutInflater.from(context))

    internal val visibilityController = PanelVisibilityController(this)

    /**
     * Apply changes to the Combined Instruction View, for example after theme changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Both colors are resolved against the current theme. This override is the only code in
        // this class that sets them, so until the first configuration change they keep whatever
        // values the inflated layout and style gave them.
        val maneuverTextColor = ResourcesCompat.getColor(
            resources,
            R.color.tomtom_navigation_text,
            context.theme,
        )
        val backgroundColor = ResourcesCompat.getColor(
            resources,
            R.color.tomtom_navigation_combined_instruction_background,
            context.theme,
        )

        binding.combinedInstructionPanelManeuverText.setTextColor(maneuverTextColor)
        setBackgroundColor(backgroundColor)
    }

    /**
     * Inflates the panel layout into this view and binds its required child views.
     */
    private fun inflateBinding(inflater: LayoutInflater): CombinedInstructionViewBinding {
        // The inflated children attach directly to this LinearLayout, so the lookups below search
        // this view itself.
        inflater.inflate(R.layout.tomtom_navigation_combined_instruction_panel, this)
        // id always holds the ID that was looked up last. If the icon is missing, the exception
        // names the icon ID; if only the text is missing, it names the text ID.
        var id = R.id.combined_instruction_panel_maneuver_icon
        val maneuverIcon = ViewBindings.findChildViewById<ImageView>(this, id)
        if (maneuverIcon != null) {
            id = R.id.combined_instruction_panel_maneuver_text
            val maneuverText = ViewBindings.findChildViewById<TextView>(this, id)
            if (maneuverText != null) {
                return CombinedInstructionViewBinding(this, maneuverIcon, maneuverText)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    init {
        // Each tap on the panel goes to the controller that was built around this view.
        setOnClickListener {
            visibilityController.hide()
        }
    }
}
