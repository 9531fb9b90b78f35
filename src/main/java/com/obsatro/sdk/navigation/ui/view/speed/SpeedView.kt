/*
 * Shows the current speed, its units and a speed-limit indicator in a layout inflated into this
 * RelativeLayout. Construction inflates the layout, resolves the four required children into a
 * SpeedViewBinding and then styles them. applyStyle runs again on each configuration change,
 * reapplying colors, typefaces and, once a unit system is known, the limit icon.
 * setSpeedBubbleBackground stores the unit system that applyStyle relies on. setVisible animates
 * the whole view in or out and turns clickability on or off to match.
 */
package com.obsatro.sdk.navigation.ui.view.speed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.fontprovider.FontProvider
import com.obsatro.sdk.common.android.ui.animation.AnimatorConfiguration
import com.obsatro.sdk.common.android.ui.animation.CollapseAndHideAnimationProvider
import com.obsatro.sdk.common.android.ui.animation.VisibilityAnimator
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.SpeedLimitViews
import com.obsatro.sdk.navigation.ui.internal.SpeedViewBinding
import kotlin.time.Duration

class SpeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = DEFAULT_STYLE
) : RelativeLayout(context, attrs, defStyleAttributes) {

    /**
     * Assigned once in init before applyStyle runs; every method below reaches the child views
     * through it.
     */
    internal val binding: SpeedViewBinding

    /**
     * The unit system last applied to the speed limit view.
     */
    private var unitSystem: UnitSystem? = null

    /**
     * Starts true because the view is shown after inflation; setVisible compares against it, so
     * repeating the same value starts no animation.
     */
    private var visible: Boolean = true
    /**
     * Collapse-and-hide animation on this whole view, with no delay before a show animation
     * starts.
     */
    private val visibilityAnimator =
        VisibilityAnimator(CollapseAndHideAnimationProvider(this, AnimatorConfiguration(showDelay = Duration.ZERO)))

    init {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.tomtom_navigation_speed_layout, this, false)
        // Inflated with attachToRoot false and then added explicitly, so layout is the inflated
        // root rather than this view; the ConstraintLayout cast below relies on that.
        addView(layout)
        // Looks up each required child view; a missing one fails with the ID that was not found.
        binding = run {
            var viewId = R.id.navui_current_speed_limit_text
            val currentSpeedLimitText = ViewBindings.findChildViewById<TextView>(layout, viewId)
            if (currentSpeedLimitText != null) {
                viewId = R.id.navui_current_speed_text
                val currentSpeedText = ViewBindings.findChildViewById<TextView>(layout, viewId)
                if (currentSpeedText != null) {
                    viewId = R.id.navui_current_speed_units_text
                    val currentSpeedUnitsText = ViewBindings.findChildViewById<TextView>(layout, viewId)
                    if (currentSpeedUnitsText != null) {
                        viewId = R.id.navui_speed_icon
                        val speedIcon = ViewBindings.findChildViewById<ImageView>(layout, viewId)
                        if (speedIcon != null) {
                            // The inflated root fills two binding slots, one of them
                            // navuiSpeedLayout, which is what bindSpeedLimitIcon receives.
                            val speedLayout = layout as ConstraintLayout
                            return@run SpeedViewBinding(
                                speedLayout,
                                currentSpeedLimitText,
                                currentSpeedText,
                                currentSpeedUnitsText,
                                speedIcon,
                                speedLayout
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(viewId))
        }
        // unitSystem is still null at this point, so the speed-limit icon stays unbound until
        // setSpeedBubbleBackground is first called.
        applyStyle()
    }

    private fun applyStyle() {
        // Color and typefaces are looked up again on every call, so a configuration change picks
        // up the current resource values.
        val textColor = ResourcesCompat.getColor(resources, R.color.tomtom_navigation_text, context.theme)
        // Speed digits and speed-limit text share one asset typeface; the units text gets a
        // separate one.
        val currentSpeedTypeface =
            Typeface.createFromAsset(context.assets, FontProvider.getFontName(FontOption.navUISpeedContents))
        val currentSpeedUnitsTypeface =
            Typeface.createFromAsset(context.assets, FontProvider.getFontName(FontOption.navUISpeedUnits))

        binding.navuiCurrentSpeedUnitsText.setTextColor(textColor)
        binding.navuiCurrentSpeedText.setTextColor(textColor)
        binding.navuiCurrentSpeedText.typeface = currentSpeedTypeface
        binding.navuiCurrentSpeedLimitText.typeface = currentSpeedTypeface
        binding.navuiCurrentSpeedUnitsText.typeface = currentSpeedUnitsTypeface
        // Rebinds the limit icon only once a unit system has been set, keeping it consistent after
        // a configuration change.
        unitSystem?.let { SpeedLimitViews.bindSpeedLimitIcon(binding.navuiSpeedLayout, binding.navuiSpeedIcon, it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyStyle()
    }

    /**
     * Sets on click speed limit indicator listener
     */
    fun setSpeedLimitClickListener(listener: OnClickListener) {
        binding.navuiSpeedIcon.setOnClickListener(listener)
    }

    /**
     * Sets background drawable for current speed bubble. Saves [unitSystem] internally
     * and sets a proper background drawable
     * @param unitSystem The unit system used by the bubble
     */
    fun setSpeedBubbleBackground(unitSystem: UnitSystem) {
        // A null stored value makes the comparison false, so the first call always binds; later
        // calls with an equal unit system return early.
        if (this.unitSystem?.equals(unitSystem) == true) return
        this.unitSystem = unitSystem
        SpeedLimitViews.bindSpeedLimitIcon(binding.navuiSpeedLayout, binding.navuiSpeedIcon, unitSystem)
    }

    /**
     * Sets click listener for current speed value
     */
    fun setCurrentSpeedClickListener(listener: OnClickListener) {
        binding.navuiCurrentSpeedText.setOnClickListener(listener)
    }

    /**
     * Set the visibility for the group of all views
     *
     * @param visible True to make items in group visible
     */
    fun setVisible(visible: Boolean) {
        // Returns early when the state is unchanged, so an animation is never restarted for a
        // repeated value.
        if (visible == this.visible) return
        this.visible = visible
        when (visible) {
            true -> {
                visibilityAnimator.startShowAnimation()
                // Showing restores clickability on the view and both interactive children; hiding
                // clears it on all three so taps are ignored while hidden.
                isClickable = true
                binding.navuiSpeedIcon.isClickable = true
                binding.navuiCurrentSpeedText.isClickable = true
            }
            false -> {
                visibilityAnimator.startHideAnimation()
                binding.navuiSpeedIcon.isClickable = false
                binding.navuiCurrentSpeedText.isClickable = false
                isClickable = false
            }
        }
    }

    companion object {
        /**
         * A default style attribute of 0 means no style attribute is looked up from the theme.
         */
        const val DEFAULT_STYLE: Int = 0
    }
}
