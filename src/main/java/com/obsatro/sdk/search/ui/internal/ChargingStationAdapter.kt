/*
 * Snapshots the charging stations of one search result when the adapter is built and shows each
 * one as a row. Each row shows the station id and a formatted count of its charging points, and
 * holds a nested list of those points. Data flows from the view model's current search result into
 * a private list, which rows read through the holder's back-reference to this adapter.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obsatro.sdk.location.poi.ev.ChargingStation
import com.obsatro.sdk.search.ui.R

internal class ChargingStationAdapter(
    private val viewModel: EvSearchViewModel,
    itemPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction, so later updates to the LiveData do not reach this adapter;
     * itemPosition must be a valid index into results, and any missing link in the chain gives an
     * empty list.
     */
    private val chargingStations: List<ChargingStation> = viewModel.searchResultLiveData.value
        ?.results?.get(itemPosition)?.poi
        ?.chargingPark?.chargingStations
        ?: emptyList()

    override fun getItemCount(): Int {
        return chargingStations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChargingStationViewHolder).apply {
            // The holder's adapter is this same instance, because onCreateViewHolder passes this.
            val station = adapter.chargingStations[position]
            stationIdTextView.text = station.id.id
            // A new ChargingPointAdapter is built on every bind, so a recycled row never keeps the
            // previous station's points.
            chargingPointRecyclerView.adapter = ChargingPointAdapter(station.chargingPoints, adapter.viewModel)
            chargingPointsTextView.text = itemView.context.getString(
                R.string.ev_charging_point_id,
                station.chargingPoints.size,
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.charging_station_list_item, parent, false)
        return ChargingStationViewHolder(this, view)
    }
}
