/*
 * Shows the current street name in a single text view inflated into this FrameLayout, with an
 * asset typeface applied once at construction. setStreetText sets the text and decides visibility
 * from both the text and the streetVisible flag.
 */
package com.obsatro.sdk.navigation.ui.view.street

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.fontprovider.FontProvider
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.StreetViewBinding

class StreetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: StreetViewBinding

    /**
     * Only read inside setStreetText, so a change takes effect at the next text update.
     */
    internal var streetVisible = true

    init {
        LayoutInflater.from(context).inflate(R.layout.tomtom_navigation_street_layout, this)
        val streetTextId = R.id.navui_current_street_text
        val currentStreetText = ViewBindings.findChildViewById<TextView>(this, streetTextId)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(streetTextId))
        binding = StreetViewBinding(this, currentStreetText)

        binding.streetNameView.typeface =
            Typeface.createFromAsset(context.assets, FontProvider.getFontName(FontOption.navUIContents))
    }

    fun setStreetText(streetText: String) {
        binding.streetNameView.text = streetText
        // Empty text gives GONE, freeing the space, even when streetVisible is true; non-empty
        // text is visible only while streetVisible is true.
        binding.streetNameView.visibility =
            if (streetText.isNotEmpty() && streetVisible) View.VISIBLE else GONE
    }
}
