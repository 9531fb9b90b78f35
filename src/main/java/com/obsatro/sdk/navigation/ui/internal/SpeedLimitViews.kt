/*
 * Styles a speed-limit sign for a unit system by setting a background on the container view and an
 * icon on the image view. Metric and any unlisted system get the metric pair, while US and UK
 * share the imperial pair.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.ui.R

internal object SpeedLimitViews {
    fun bindSpeedLimitIcon(view: View, icon: ImageView, unitSystem: UnitSystem) {
        val iconRes = when (unitSystem) {
            UnitSystem.Metric -> R.drawable.tomtom_navigation_speedlimit_icon_metric

            UnitSystem.US, UnitSystem.UK -> R.drawable.tomtom_navigation_speedlimit_icon_imperial

            else -> R.drawable.tomtom_navigation_speedlimit_icon_metric
        }
        // The !! turns a null drawable into a NullPointerException instead of leaving the sign
        // blank. Both drawables are resolved through the container view's context and theme, not
        // the icon's.
        val iconDrawable: Drawable = ResourcesCompat.getDrawable(view.context.resources, iconRes, view.context.theme)!!

        val backgroundRes = when (unitSystem) {
            UnitSystem.Metric -> R.drawable.tomtom_navigation_navui_speed_background_metric
            UnitSystem.US, UnitSystem.UK -> R.drawable.tomtom_navigation_navui_speed_background_imperial
            else -> R.drawable.tomtom_navigation_navui_speed_background_metric
        }

        val backgroundDrawable = ResourcesCompat.getDrawable(view.context.resources, backgroundRes, view.context.theme)!!
        view.background = backgroundDrawable

        icon.setImageDrawable(iconDrawable)
    }
}
