/*
 * Holds the row views of a charging station item, looked up once when the holder is created, plus
 * a back-reference to the adapter that created it.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obsatro.sdk.search.ui.R

/**
 * The adapter reference lets the bind code reach the adapter's station list and view model.
 */
internal class ChargingStationViewHolder(val adapter: ChargingStationAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val stationIdTextView: TextView = itemView.findViewById(R.id.chargingStationIdTextView)
    val chargingPointsTextView: TextView = itemView.findViewById(R.id.chargingPointsTextView)
    val chargingPointRecyclerView: RecyclerView =
        itemView.findViewById(R.id.chargingPointRecyclerView)
}
