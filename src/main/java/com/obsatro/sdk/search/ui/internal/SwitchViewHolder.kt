/*
 * Binds one checkbox row of SelectableKeysAdapter, taking its label from keys and its state from
 * selectionStates. User changes are written back into selectionStates at the bound position.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.search.ui.R

internal class SwitchViewHolder(
    private val adapter: SelectableKeysAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val checkBox: CheckBox = itemView.findViewById(R.id.switchItem)

    init {
        // The tag lets bind reach the holder through the checkbox.
        checkBox.tag = this

        // Set initial state
        if (layoutPosition != -1) {
            checkBox.isChecked = adapter.selectionStates[layoutPosition]
        }

        checkBox.setOnCheckedChangeListener(null)
    }

    fun bind(position: Int) {
        checkBox.text = adapter.keys[position]

        val thisHolder = checkBox.tag as SwitchViewHolder
        // The old listener must be detached first, because setting isChecked for the new position
        // would otherwise fire the listener from the previous bind and write into that older
        // position's selection state.
        thisHolder.checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = adapter.selectionStates[position]
        checkBox.setOnCheckedChangeListener(onCheckedChanged(this, adapter, position))
    }

    companion object {
        fun onCheckedChanged(
            holder: SwitchViewHolder,
            adapter: SelectableKeysAdapter,
            position: Int
        ): (CompoundButton, Boolean) -> Unit {
            return { _, isChecked ->
                holder.checkBox.isChecked = isChecked
                adapter.selectionStates[position] = isChecked
            }
        }
    }
}
