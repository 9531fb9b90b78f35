/*
 * Holds the radio group that EvStatusAdapter's single row inflates, so callers can reach it
 * through the adapter.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.search.ui.R

internal class EvStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val radioGroup: RadioGroup = itemView.findViewById(R.id.evStatusRadioGroup)
}
