/*
 * Shows a fixed list of strings, one per row: each holder is inflated from option_list_item, and
 * binding puts the string at that position into the row's text view.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.search.ui.R

internal class OptionAdapter(
    private val items: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.option_list_item, parent, false)
        return OptionViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter creates only OptionViewHolder, so the cast holds.
        val viewHolder = holder as OptionViewHolder
        val option = items[position]
        viewHolder.optionTextView.text = option
    }
}
