/*
 * Shows exactly one EV status row, a radio group, in a RecyclerView. The adapter keeps the holder
 * it last created so callers can reach that row's radio group.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.search.ui.R

internal class EvStatusAdapter : RecyclerView.Adapter<EvStatusViewHolder>() {
    /**
     * Stays null until the first onCreateViewHolder call, and is replaced each time a new holder
     * is created.
     */
    var viewHolder: EvStatusViewHolder? = null

    override fun onBindViewHolder(holder: EvStatusViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvStatusViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.ev_status_list_item, parent, false)
        // The holder is stored before it is returned, which is why the non-null assertion below
        // cannot fail.
        viewHolder = EvStatusViewHolder(view)
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return 1
    }
}
