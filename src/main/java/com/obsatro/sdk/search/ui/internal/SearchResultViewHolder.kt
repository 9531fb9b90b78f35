/*
 * Fills one search result row: the distance text, a title with every case-insensitive match of the
 * query colored, and the address line; clicks on the row go to the SearchResultsView.
 */
package com.obsatro.sdk.search.ui.internal

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.search.ui.R
import com.obsatro.sdk.search.ui.SearchResultsView
import com.obsatro.sdk.search.ui.model.PlaceDetails
import com.obsatro.sdk.search.ui.utils.SearchResultFormatter

internal class SearchResultViewHolder(
    binding: SearchResultItemBinding,
    private val searchResultClickListener: SearchResultsView
) : RecyclerView.ViewHolder(binding.root) {

    private val distanceTv: TextView = binding.distanceTv
    private val primaryAddressTv: TextView = binding.primaryAddressTv
    private val secondaryAddressTv: TextView = binding.secondaryAddressTv

    fun bind(query: String?, placeDetails: PlaceDetails) {
        val itemResources = distanceTv.context.resources
        distanceTv.text = placeDetails.distance.toString()

        // display the location title and color the portions that match the query
        val locationTitle = SearchResultFormatter.getLocationTitle(placeDetails)
        // When there is no title, the primary text is set to null.
        val boldLocationTitle = locationTitle?.let {
            val title = SpannableString(it)
            if (query != null) {
                // Only trailing whitespace is dropped, so "main " still matches "Main"; a blank
                // query skips the coloring.
                query.trimEnd().let {
                    if (it.isNotEmpty()) {
                        val boldColor = ResourcesCompat.getColor(itemResources, R.color.steel_grey, null)
                        var index = 0
                        // Each search starts past the previous match, so matches never overlap:
                        // "aa" in "aaaa" colors 0–2 and 2–4. On -1, continue returns to the loop
                        // test, which then ends the loop.
                        while (index != -1) {
                            index = title.indexOf(it, index, true)
                            if (index == -1) {
                                continue
                            }
                            title.setSpan(
                                ForegroundColorSpan(boldColor),
                                index,
                                index + it.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            index += it.length
                        }
                    }
                }
            }
            title
        }
        primaryAddressTv.text = boldLocationTitle

        secondaryAddressTv.text = SearchResultFormatter.getLocationAddress(placeDetails)
        // The listener is set again on every bind, so a recycled row reports the place it shows
        // now.
        itemView.setOnClickListener { searchResultClickListener.onClick(placeDetails) }
    }
}
