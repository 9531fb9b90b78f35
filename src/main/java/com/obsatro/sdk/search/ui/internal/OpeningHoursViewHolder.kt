/*
 * Holds the start and end time text views of one opening-hours row, found by ID once at creation
 * so that binding only sets text.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.search.ui.R

internal class OpeningHoursViewHolder(
    val adapter: OpeningHoursAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val startTimeTv: TextView = itemView.findViewById(R.id.startTime)
    val endTimeTv: TextView = itemView.findViewById(R.id.endTime)
}
