/*
 * Inflates a panel layout into this LinearLayout, centers its children and gives it a fixed
 * background color; showing and hiding go through a PanelVisibilityController built around this
 * view, and a click on the panel asks it to hide.
 */
package com.obsatro.sdk.navigation.ui.view.guidance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController

/**
 * Panel that shows the "route updated" information. Clicking the panel hides it.
 */
class RouteUpdatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Created before init runs, so the click listener set there already has a controller to call.
     */
    internal val behavior = PanelVisibilityController(this)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.tomtom_navigation_route_updated_panel_layout, this)
        gravity = android.view.Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(context, R.color.tomtom_navigation_teal))
        setOnClickListener { behavior.hide() }
    }
}
