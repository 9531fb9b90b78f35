/*
 * Base panel that inflates the shared bottom-panel layout into itself when constructed. It stacks
 * its children vertically, centred. Subclasses call or override applyBackground to paint the inner
 * panel.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.obsatro.sdk.navigation.ui.R

abstract class BottomPanelView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    init {
        inflate(getContext(), R.layout.tomtom_navigation_bottom_panel, this)
        // A clickable view consumes touches, so taps on the panel do not fall through to views
        // beneath it.
        isClickable = true
        isFocusable = true
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    open fun applyBackground() {
        val context = getContext()
        // Resolved against the view's context theme, so theme attributes in the drawable follow
        // the current theme.
        val background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.tomtom_navigation_bottom_panel_background,
            context.theme,
        )
        // If no view has this id, no background is set.
        val panelLayout: View? = findViewById(R.id.bottom_panel)
        panelLayout?.setBackground(background)
    }
}
