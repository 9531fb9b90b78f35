/*
 * Draws navigation progress as a transparent row whose bar child is animated by a
 * LayoutWeightAnimation built with the given fraction. The animation is made instant when the
 * system turns animations off.
 */
package com.obsatro.sdk.navigation.ui.view.guidance

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.LayoutWeightAnimation
import com.obsatro.sdk.navigation.ui.internal.RouteLineProgressBinding

/**
 * Implementation of progress bar that supports animation for setting value for navigation progress.
 */
public class RouteLineProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = 0
) : LinearLayout(context, attrs, defStyleAttributes) {

    internal val binding: RouteLineProgressBinding

    init {
        // Inflates with this view as root, so bind can then find the children on it.
        LayoutInflater.from(context).inflate(R.layout.tomtom_navigation_route_line_layout, this)
        binding = RouteLineProgressBinding.bind(this)
        this.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        this.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // With a weight sum of 1.0, a child's layout weight reads directly as its share of the
        // free space; for example, 0.25 fills a quarter.
        this.weightSum = 1.0f
    }

    public fun setProgress(progressFraction: Float) {
        binding.navuiRouteLineProgress.startAnimation(
            LayoutWeightAnimation(binding.navuiRouteLineProgress, progressFraction).apply {
                // A global window animation scale of 0, which means animations are off in system
                // settings, makes the change instant. If the setting is missing it defaults to
                // 1.0, which gives 500 ms.
                duration = if (Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.WINDOW_ANIMATION_SCALE,
                        1.0f
                    ) == 0.0f
                ) 0L
                else 500L
            }
        )
        invalidate()
    }
}
