/*
 * Fills one charging-point row with its evseId, an optional physical reference, a localized and
 * colored status, a plug-and-charge line and a collapsible nested list of connectors. bind looks
 * the point up by position in the owning adapter, and bindConnectors builds a fresh
 * ConnectorAdapter for the nested RecyclerView. Whether that nested list is shown comes from
 * adapter.checkedStates, which the click listener flips, so the expansion state survives view
 * recycling and rebinding.
 */
package com.obsatro.sdk.search.ui.internal

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.obsatro.sdk.location.poi.ev.ChargingPoint
import com.obsatro.sdk.location.poi.ev.Status
import com.obsatro.sdk.search.ui.R

internal class ChargingPointViewHolder(
    private val adapter: ChargingPointAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val evseIdTextView: TextView = itemView.findViewById(R.id.evseIdTextView)
    private val physicalReferenceTextView: TextView =
        itemView.findViewById(R.id.physicalReferenceTextView)
    private val physicalReferenceLayout: LinearLayout =
        itemView.findViewById(R.id.physicalReferenceLinearLayout)
    private val evStatusTextView: TextView = itemView.findViewById(R.id.evStatusTextView)
    private val connectorDetailsLayout: LinearLayout =
        itemView.findViewById(R.id.connectorDetailsLinearLayout)
    private val connectorRecyclerView: RecyclerView =
        itemView.findViewById(R.id.connectorRecyclerView)
    private val connectorsTextView: TextView = itemView.findViewById(R.id.connectorsTextView)
    private val connectorsButton: ImageButton = itemView.findViewById(R.id.connectorsImageButton)
    private val plugAndChargeTextView = itemView.findViewById<TextView>(R.id.evPlugAndChargeTextView)

    /**
     * These are the collapsed defaults for a freshly inflated row; bind overwrites both from
     * checkedStates.
     */
    init {
        connectorsButton.setImageResource(R.drawable.visibility_off)
        connectorRecyclerView.visibility = View.GONE
    }

    fun bind(position: Int) {
        val chargingPoint = adapter.chargingPoints[position]

        evseIdTextView.text = chargingPoint.evseId

        // A null physicalReference hides the whole block, label included, while any non-null value
        // shows it.
        physicalReferenceLayout.visibility =
            chargingPoint.physicalReference?.let { VISIBLE } ?: GONE
        physicalReferenceTextView.text = chargingPoint.physicalReference

        val context = itemView.context
        val evStatusCode = chargingPoint.status
        // Any status other than the four listed falls through to else null, so the elvis picks the
        // ev_access_type_unknown text.
        val evStatusContent = when (evStatusCode) {
            Status.Available -> context.getString(R.string.ev_status_available)
            Status.OutOfService -> context.getString(R.string.ev_status_out_of_service)
            Status.Occupied -> context.getString(R.string.ev_status_occupied)
            Status.Reserved -> context.getString(R.string.ev_status_reserved)
            else -> null
        } ?: context.getString(R.string.ev_access_type_unknown)
        // Only Available gets the ev_status_available color. OutOfService, Occupied and Reserved
        // all share ev_status_occupied, and anything else gets ev_status_unknown.
        val statusColorRes = when (evStatusCode) {
            Status.Available -> R.color.ev_status_available
            Status.Occupied -> R.color.ev_status_occupied
            Status.OutOfService -> R.color.ev_status_occupied
            Status.Reserved -> R.color.ev_status_occupied
            else -> null
        } ?: R.color.ev_status_unknown
        @ColorInt val statusColor = context.getColor(statusColorRes)
        evStatusTextView.text = evStatusContent
        evStatusTextView.setTextColor(statusColor)


        bindConnectors(chargingPoint, position)

        // A null isPlugAndCharge counts as not capable, which gives the not-capable text in the
        // ev_status_occupied color.
        val plugAndChargeCapable = chargingPoint.isPlugAndCharge ?: false
        val plugAndChargeText = when {
            plugAndChargeCapable -> context.getString(R.string.plug_and_charge_capable)
            else -> context.getString(R.string.plug_and_charge_not_capable)
        }
        val plugAndChargeColor = context.getColor(
            when {
                plugAndChargeCapable -> R.color.ev_status_available
                else -> R.color.ev_status_occupied
            }
        )
        plugAndChargeTextView.text = plugAndChargeText
        plugAndChargeTextView.setTextColor(plugAndChargeColor)
    }

    private fun bindConnectors(chargingPoint: ChargingPoint, position: Int) {
        // The connector block is hidden when the point has no connectors; the count text below is
        // still set.
        connectorDetailsLayout.visibility =
            if (chargingPoint.connectors.isNotEmpty()) VISIBLE else GONE

        connectorsTextView.text = itemView.context.getString(
            R.string.ev_search_connectors, chargingPoint.connectors.size
        )

        // The listener is replaced on every bind so that it captures this row's current position;
        // a listener from an earlier bind would flip another point's flag.
        connectorsButton.setOnClickListener(onConnectorsToggle(adapter, position, this))
        val expanded = adapter.checkedStates[position]
        connectorsButton.setImageResource(
            if (expanded) R.drawable.visibility_on else R.drawable.visibility_off
        )
        connectorRecyclerView.visibility = if (expanded) VISIBLE else GONE
        // A new ConnectorAdapter is built on each bind, even while the list is collapsed.
        connectorRecyclerView.adapter =
            ConnectorAdapter(chargingPoint.connectors, adapter.viewModel)
        val layoutParams = connectorRecyclerView.layoutParams
        val screenSize = EvSearchViewModel.getScreenSize(itemView.context)
        // The width is the first value from getScreenSize scaled by 0.67 and then 0.9. For 1080
        // that is 1080 × 0.67 = 723.6, then × 0.9 = 651.24, truncated to 651.
        layoutParams.width = (screenSize.first.toDouble() * 0.67 * 0.9f).toInt()
        connectorRecyclerView.layoutParams = layoutParams
    }

    private companion object {
        /**
         * Builds the row's click handler. It flips the flag for position in checkedStates, then
         * updates the given holder's icon and list visibility directly instead of asking the
         * adapter to rebind.
         */
        fun onConnectorsToggle(
            adapter: ChargingPointAdapter,
            position: Int,
            holder: ChargingPointViewHolder
        ) = {
            _: View ->
            adapter.checkedStates[position] = !adapter.checkedStates[position]

            if (adapter.checkedStates[position]) {
                holder.connectorsButton.setImageResource(R.drawable.visibility_on)
                holder.connectorRecyclerView.visibility = VISIBLE
            } else {
                holder.connectorsButton.setImageResource(R.drawable.visibility_off)
                holder.connectorRecyclerView.visibility = GONE
            }
        }
    }
}
