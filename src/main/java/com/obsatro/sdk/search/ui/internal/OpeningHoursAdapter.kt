/*
 * Lists each range of an OpeningHours value as one row that shows the range's start and inclusive
 * end as a date and a time. Rows are inflated from opening_hours_list_item and filled through
 * OpeningHoursViewHolder.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.location.poi.time.OpeningHours
import com.obsatro.sdk.search.ui.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class OpeningHoursAdapter(
    private val openingHours: OpeningHours,
    private val viewModel: EvSearchViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One row per range, so an OpeningHours with no ranges gives an empty list.
     */
    override fun getItemCount() = openingHours.ranges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.opening_hours_list_item, parent, false)
        return OpeningHoursViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter creates only OpeningHoursViewHolder, so the cast holds.
        val openingHoursViewHolder = holder as OpeningHoursViewHolder
        val openingHoursRange = openingHours.ranges[position]
        val startDate = openingHoursRange.start
        val endDate = openingHoursRange.endInclusive
        // The pattern uses the 24-hour clock and the device locale, so half past two in the
        // afternoon shows as 14:30 after the date.
        openingHoursViewHolder.startTimeTv.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(startDate)
        openingHoursViewHolder.endTimeTv.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(endDate)
    }
}
