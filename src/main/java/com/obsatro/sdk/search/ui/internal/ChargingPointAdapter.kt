/*
 * Adapts a list of ChargingPoint objects to a RecyclerView with one charging_point_list_item row
 * each. ChargingPointViewHolder does the binding and reads the list, viewModel and checkedStates
 * back through this adapter.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.location.poi.ev.ChargingPoint
import com.obsatro.sdk.search.ui.R

internal class ChargingPointAdapter(
    val chargingPoints: List<ChargingPoint>,
    val viewModel: EvSearchViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds one expanded flag per position, all false at first and sized to the list at
     * construction. Keeping it here rather than in holders lets a recycled row restore its own
     * connector state.
     */
    val checkedStates = MutableList(chargingPoints.size) { false }

    override fun getItemCount(): Int {
        return chargingPoints.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChargingPointViewHolder).bind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.charging_point_list_item, parent, false)
        return ChargingPointViewHolder(this, view)
    }
}
