/*
 * Shows EV search results held by an EvSearchViewModel: bind reads the current list from its
 * searchResultLiveData and switches between the results RecyclerView and a no-results layout. The
 * layout is inflated and its four child views are looked up once at construction, so a missing
 * child throws as soon as the view is built. setErrorMessage reuses the same message text but
 * hides the icon. bind must run before setEvSearchResults, because the adapter is built from the
 * lateinit view model.
 */
package com.obsatro.sdk.search.ui.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.search.model.result.EvSearchResult
import com.obsatro.sdk.search.ui.R

/**
 * The UI component responsible for displaying [EvSearchResult]s.
 */
class EvSearchResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = 0
) : FrameLayout(context, attrs, defStyleAttributes) {

    private val binding: EvSearchResultsViewBinding

    init {
        // Inflated without attaching and then added by hand, so the returned view is the layout
        // root itself, which the binding later casts.
        val view = LayoutInflater.from(context).inflate(R.layout.ev_search_results_view, this, false)
        addView(view)
        // Look up the required child views; the first one missing is reported by its ID
        binding = run {
            var missingId = R.id.ev_search_no_result_icon
            val noResultIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (noResultIcon != null) {
                missingId = R.id.ev_search_no_results_view
                val noResultsLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                if (noResultsLayout != null) {
                    missingId = R.id.ev_search_result_message
                    val resultMessageText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (resultMessageText != null) {
                        missingId = R.id.ev_search_result_rv
                        val resultsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                        if (resultsRecycler != null) {
                            // Reached only when all four lookups succeed; the cast throws
                            // ClassCastException if the layout root is not a RelativeLayout.
                            return@run EvSearchResultsViewBinding(
                                view as RelativeLayout,
                                noResultIcon,
                                noResultsLayout,
                                resultMessageText,
                                resultsRecycler
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Assigned only in bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var evSearchViewModel: EvSearchViewModel

    private fun setEvSearchResults(evSearchResults: List<EvSearchResult>) {
        if (evSearchResults.isNotEmpty()) {
            // The adapter receives the view model rather than the list, and a fresh one is built
            // on every non-empty result.
            binding.resultsRecycler.adapter = EvResultAdapter(evSearchViewModel)
            val dividerItemDecoration =
                DividerItemDecoration(binding.resultsRecycler.context, DividerItemDecoration.VERTICAL)
            binding.resultsRecycler.addItemDecoration(dividerItemDecoration)
            binding.resultsRecycler.visibility = VISIBLE
            binding.noResultsLayout.visibility = GONE
        } else {
            binding.resultsRecycler.visibility = GONE
            binding.noResultsLayout.visibility = VISIBLE
        }
    }

    internal fun bind(viewModel: EvSearchViewModel) {
        evSearchViewModel = viewModel
        val results = viewModel.searchResultLiveData.value?.results
        // Null results, meaning nothing posted yet, still show the no-results layout but leave the
        // message and icon untouched; only a truly empty list sets the not-found text and shows
        // the icon.
        val hasNoResults = results?.isEmpty() ?: false
        setEvSearchResults(results ?: emptyList())
        if (hasNoResults) {
            binding.resultMessageText.text = context.getString(R.string.ev_results_not_found_with_set_options_message)
            binding.noResultIcon.visibility = VISIBLE
        }
    }

    internal fun setErrorMessage(text: String) {
        binding.resultMessageText.text = text
        // The icon is hidden so an error reads differently from the plain no-results state set in
        // bind.
        binding.noResultIcon.visibility = GONE
    }
}
