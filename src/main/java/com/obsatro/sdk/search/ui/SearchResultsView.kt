package com.obsatro.sdk.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.ui.internal.KeyboardUtils
import com.obsatro.sdk.search.ui.internal.SearchResultViewData
import com.obsatro.sdk.search.ui.internal.SearchResultsAdapter
import com.obsatro.sdk.search.ui.internal.SearchResultsViewBinding
import com.obsatro.sdk.search.ui.model.PlaceDetails

/**
 * A custom view for displaying list of search results.
 *
 * This view shows a list of search results and allows the user to interact with them.
 * You can set a listener to handle clicks on search results and update the view with new data.
 */
public class SearchResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    SearchResultClickListener {

    private val binding: SearchResultsViewBinding

    private var searchResultsViewAdapter: SearchResultsAdapter

    private var searchResultClickListener: SearchResultClickListener? = null

    /**
     * Initializes the view by setting up the RecyclerView adapter and layout manager.
     */
    init {
        // The layout is inflated without attaching and then added, so it sits as a FrameLayout
        // child inside this view.
        val view = LayoutInflater.from(context).inflate(R.layout.search_results_view, this, false)
        addView(view)
        val messageId = R.id.search_result_message
        val message = ViewBindings.findChildViewById<TextView>(view, messageId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(messageId)
            )
        val recyclerViewId = R.id.search_result_rv
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, recyclerViewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(recyclerViewId)
            )
        // The root of search_results_view must be a FrameLayout, or this cast throws.
        binding = SearchResultsViewBinding(view as FrameLayout, message, recyclerView)
        searchResultsViewAdapter = SearchResultsAdapter(this)
        binding.searchResultRv.apply {
            adapter = searchResultsViewAdapter
            layoutManager = LinearLayoutManager(context)
            // Returning false leaves the event to the RecyclerView, so scrolling still works;
            // every touch also hides the keyboard.
            setOnTouchListener { view, _ -> KeyboardUtils.hideKeyboard(context, view); false }
        }
        // Starts in the "no results yet" state until update is called.
        showNoResultsYetInfo()
    }

    /**
     * Shows a message when no search results are found.
     */
    private fun showNoResultsInfo() {
        // displayError also shows informational text; either way it hides the list.
        displayError(context.getString(R.string.no_results))
    }

    /**
     * Shows a message when no search results have loaded yet.
     */
    private fun showNoResultsYetInfo() {
        displayError(context.getString(R.string.no_results_yet))
    }

    /**
     * Displays the list of search results and hides any error messages.
     */
    private fun showSearchResults() {
        binding.searchResultRv.visibility = VISIBLE
        binding.searchResultMessage.visibility = GONE
    }

    /**
     * Clears the search results from the view.
     */
    public fun clear() {
        // Passing isQueryCompleted = false shows the "no results yet" text, not the "no results"
        // one. The adapter keeps its old data; it is only hidden.
        update(locationDetails = emptyList(), isQueryCompleted = false, query = NO_QUERY)
    }

    /**
     * Displays an error message in the view.
     *
     * @param error The error message to be displayed.
     */
    public fun displayError(error: String) {
        binding.searchResultMessage.text = error
        binding.searchResultRv.visibility = GONE
        binding.searchResultMessage.visibility = VISIBLE
    }

    /**
     * Sets a listener to handle user clicks on search results.
     *
     * @param searchResultClickListener The listener to be set.
     */
    public fun setSearchResultClickListener(searchResultClickListener: SearchResultClickListener?) {
        this.searchResultClickListener = searchResultClickListener
    }

    /**
     * Gets the currently set search result click listener.
     *
     * @return The current listener or null if not set.
     */
    public fun getSearchResultClickListener(): SearchResultClickListener? {
        return this.searchResultClickListener
    }

    /**
     * Hides all search results and error messages.
     */
    internal fun hideSearchResultsAndErrors() {
        binding.searchResultRv.visibility = GONE
        binding.searchResultMessage.visibility = GONE
    }

    /**
     * Called when a search result is clicked.
     */
    override fun onClick(placeDetails: PlaceDetails) {
        // With no listener set, the click is dropped and only a warning is logged.
        searchResultClickListener?.onClick(placeDetails) ?: run {
            if (Logger.isLoggable(LogLevel.WARN)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.WARN,
                    "SearchResultClickListener is not set.",
                    null,
                )
            }
        }
    }

    /**
     * Updates the list of search results and handles error messages based on the query status.
     *
     * @param locationDetails A list of [PlaceDetails] objects to display.
     * @param isQueryCompleted Indicates if the search query has been completed.
     * @param query The search query being updated, or `null` if not applicable.
     */
    public fun update(
        locationDetails: List<PlaceDetails>,
        isQueryCompleted: Boolean = true,
        query: String? = null,
    ) {
        // An unfinished query wins over an empty list. Only a non-empty completed result replaces
        // the adapter data.
        if (isQueryCompleted.not()) {
            showNoResultsYetInfo()
        } else if (locationDetails.isEmpty()) {
            showNoResultsInfo()
        } else {
            showSearchResults()
            searchResultsViewAdapter.apply {
                searchResult = SearchResultViewData(query, locationDetails)
                // The whole list is rebound, because the adapter gets a new SearchResultViewData
                // each time.
                notifyDataSetChanged()
            }
        }
    }

    private companion object {
        val TAG = SearchResultsView::class
        const val NO_QUERY = ""
    }
}
