/*
 * Lists the results of the current EV search, sizing itself from the view model's LiveData value
 * at the moment it is asked and leaving each row's content to SearchResultViewHolder2 by position.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obsatro.sdk.search.ui.R

internal class EvResultAdapter(val viewModel: EvSearchViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Zero rows when there is no value yet or no results list.
     */
    override fun getItemCount(): Int = viewModel.searchResultLiveData.value?.results?.size ?: 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchResultViewHolder2).bindResult(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchResultViewHolder2(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ev_result_list_item,
                parent,
                false
            ),
            viewModel
        )
}
