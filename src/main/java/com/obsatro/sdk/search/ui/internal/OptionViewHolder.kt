/*
 * Holds the text view of one option row, found by ID once when the holder is created, so binding
 * only sets its text.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.search.ui.R

internal class OptionViewHolder(adapter: OptionAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val optionTextView: TextView = itemView.findViewById(R.id.optionTextView)
}
