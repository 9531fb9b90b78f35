/*
 * Builds the arrival panel shown at the destination: the constructor inflates the layout into this
 * view, collects the required children into an ArrivalPanelBinding, and then styles them.
 * applyBackground resolves colors and the content font against the current theme, and it runs once
 * at construction and again after every configuration change. Callers set the destination text and
 * the button listener through the public setters, which write straight into the bound views.
 */
package com.obsatro.sdk.navigation.ui.view.arrival

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.fontprovider.FontProvider
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.ArrivalPanelBinding
import com.obsatro.sdk.navigation.ui.internal.BottomPanelView
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController

/**
 * Destination arrival panel UI component.
 */
public class ArrivalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomPanelView(
    context,
    attrs,
) {

    internal val binding: ArrivalPanelBinding
    internal val viewState: PanelVisibilityController

    init {
        // Inflation must come first, since every lookup below searches the children this call
        // attaches; a missing ID aborts construction with an exception that names the resource.
        inflate(
            context,
            R.layout.tomtom_navigation_arrival_panel_layout,
            this
        )
        val button = requireChildView<Button>(R.id.navui_arrival_panel_button)
        val headTitle = requireChildView<TextView>(R.id.navui_arrival_panel_head_title)
        val layout = requireChildView<LinearLayout>(R.id.navui_arrival_panel_layout)
        val title = requireChildView<TextView>(R.id.navui_arrival_panel_title)
        binding = ArrivalPanelBinding(this, button, headTitle, layout, title)
        viewState = PanelVisibilityController(this)
        // Runs only after binding is assigned, because the override reads the bound views.
        applyBackground()
    }

    @SuppressLint("ResourceAsColor")
    override fun applyBackground() {
        super.applyBackground()
        val contentTextColor: Int =
            ResourcesCompat.getColor(resources, R.color.tomtom_navigation_text, context.theme)
        val backgroundColor: Int = ResourcesCompat.getColor(
            resources,
            R.color.tomtom_navigation_background,
            context.theme
        )
        // A new Typeface is loaded from the assets on every call, using the file name FontProvider
        // gives for the content option; the same face is then set on both text views.
        val contentTypeface: Typeface = Typeface.createFromAsset(
            context.assets,
            FontProvider.getFontName(FontOption.navUIContents)
        )

        binding.layout.setBackgroundColor(backgroundColor)
        binding.headTitle.setTextColor(contentTextColor)
        binding.title.setTextColor(contentTextColor)
        binding.headTitle.typeface = contentTypeface
        binding.title.typeface = contentTypeface
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-resolves the colors against the theme after a change such as switching between light
        // and dark mode.
        applyBackground()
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
     * Replaces only the title text; the head title keeps whatever text the layout gives it.
     */
    public fun setDestination(destination: String) {
        binding.title.text = destination
    }
}

/**
 * Finds a required child view, failing when the inflated layout does not contain it.
 */
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
