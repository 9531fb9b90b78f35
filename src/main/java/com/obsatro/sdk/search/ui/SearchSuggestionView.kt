package com.obsatro.sdk.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.search.ui.internal.SearchSuggestionViewBinding
import com.obsatro.sdk.search.ui.model.SearchSuggestion

/**
 * A custom view for displaying a search suggestion.
 *
 * This view shows a search suggestion using an icon, a title, and a subtitle.
 * You can set a listener to handle click events on the suggestion.
 */
public class SearchSuggestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, R.style.SearchSuggestionStyle) {

    private val binding: SearchSuggestionViewBinding

    private var suggestion: SearchSuggestion? = null

    private var listener: SearchSuggestionClickListener? = null

    /**
     * Initializes the SearchSuggestionView.
     */
    init {
        // The layout is attached directly to this view, so the children found below belong to it
        // and the binding root is this.
        LayoutInflater.from(context).inflate(R.layout.search_suggestion_view, this)
        val iconId = R.id.search_suggestion_icon
        val icon = ViewBindings.findChildViewById<ImageView>(this, iconId)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(iconId))
        val subtitleId = R.id.search_suggestion_subtitle
        val subtitle = ViewBindings.findChildViewById<TextView>(this, subtitleId)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(subtitleId))
        val titleId = R.id.search_suggestion_title
        val title = ViewBindings.findChildViewById<TextView>(this, titleId)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(titleId))
        binding = SearchSuggestionViewBinding(this, icon, subtitle, title)
        // Set after inflation, so it overrides any orientation from XML attributes or style.
        this.orientation = HORIZONTAL
        // The click passes the last suggestion given to setSuggestion, or null before the first
        // call. With no listener, the click is ignored.
        this.setOnClickListener { listener?.onClick(suggestion) }
    }

    /**
     * Sets a listener to handle click events on the search suggestion.
     *
     * @param listener The listener to be set.
     */
    public fun setListener(listener: SearchSuggestionClickListener?) {
        this.listener = listener
    }

    /**
     * Gets the currently set click listener for the search suggestion.
     *
     * @return The current click listener or null if not set.
     */
    public fun getListener(): SearchSuggestionClickListener? {
        return this.listener
    }

    /**
     * Sets the search suggestion data and updates the view.
     *
     * @param suggestion The [SearchSuggestion] object containing the data to display.
     */
    public fun setSuggestion(suggestion: SearchSuggestion) {
        // Kept so a later click reports the suggestion currently shown.
        this.suggestion = suggestion
        binding.apply {
            icon.setImageResource(suggestion.imageResId)
            title.setText(suggestion.title)
            subtitle.setText(suggestion.subtitle)
        }
    }
}
