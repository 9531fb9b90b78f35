/*
 * Holds the six text views of a connector row, each found once by id when the holder is created,
 * so binds do not search the layout again.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obsatro.sdk.search.ui.R

internal class ConnectorViewHolder(val adapter: ConnectorAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val connectorIdTextView: TextView = itemView.findViewById(R.id.connectorIdTextView)
    val currentATextView: TextView = itemView.findViewById(R.id.currentATextView)
    val currentTypeTextView: TextView = itemView.findViewById(R.id.currentTypeTextView)
    val ratedPowerTextView: TextView = itemView.findViewById(R.id.ratedPowerTextView)
    val connectorTypeTextView: TextView = itemView.findViewById(R.id.connectorTypeTextView)
    /**
     * The field is named voltageTextView but is bound to the voltageVTextView id.
     */
    val voltageTextView: TextView = itemView.findViewById(R.id.voltageVTextView)
}
