/*
 * Feeds a RecyclerView of search results from searchResult, which callers replace to change both
 * the highlighted query and the listed places. Each holder is built by inflating the row layout
 * and checking its three text views; if any is absent, it throws with that ID's resource name.
 * Binding passes the current query and the place at that position to SearchResultViewHolder.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.search.ui.R
import com.obsatro.sdk.search.ui.SearchResultsView

internal class SearchResultsAdapter(
    private val searchResultClickListener: SearchResultsView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It starts with no query and no places, so the list is empty. The default setter does not
     * notify the RecyclerView of a change.
     */
    var searchResult: SearchResultViewData = SearchResultViewData(null, emptyList())

    override fun getItemCount() = searchResult.placeDetails.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_result_list_item, parent, false)
        // Look up the required child views; the first one missing is reported by its ID
        var missingId = R.id.distance_tv
        val distanceTv = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (distanceTv != null) {
            missingId = R.id.primary_address_tv
            val primaryAddressTv = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (primaryAddressTv != null) {
                missingId = R.id.secondary_address_tv
                val secondaryAddressTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (secondaryAddressTv != null) {
                    // This cast requires the row layout's root to be a LinearLayout.
                    val binding = SearchResultItemBinding(
                        view as LinearLayout,
                        distanceTv,
                        primaryAddressTv,
                        secondaryAddressTv
                    )
                    return SearchResultViewHolder(binding, searchResultClickListener)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * This adapter creates only SearchResultViewHolder, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as SearchResultViewHolder).bind(searchResult.query, searchResult.placeDetails[position])
}
