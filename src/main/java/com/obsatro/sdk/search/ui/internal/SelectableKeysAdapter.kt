/*
 * Shows a list of string keys, each with an on or off state, and reports which keys are selected.
 * The states sit in a list parallel to the keys, matched by index.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obsatro.sdk.search.ui.R

internal class SelectableKeysAdapter(val keys: ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same size and order as keys and all false at the start, so keys must not change size after
     * construction or the indexes stop matching.
     */
    val selectionStates = keys.map { false }.toMutableList()

    fun getSelectedKeys(): ArrayList<String> {
        // Keeps a key when the flag at its index is true; keys [a, b, c] with states [false, true,
        // true] give [b, c].
        return keys.filterIndexedTo(ArrayList()) { index, _ -> selectionStates[index] }
    }

    override fun getItemCount() = keys.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SwitchViewHolder).bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_switch, parent, false)
        return SwitchViewHolder(this, view)
    }
}
