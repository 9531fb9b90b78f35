/*
 * Lists a tour's stops in a RecyclerView and lets the user delete, restore and reorder them by
 * editing tour.wayPoints in place. Each row is bound from the stop at its position: the label
 * falls back through custom name, name, address and coordinates, and the icon depends on position
 * and visit status. Remove, restore and move first change the list and then send RecyclerView
 * notifications, and drops and deletes report through onStopChanged. Holders keep their last bound
 * position so click listeners set once report the current index.
 */
package com.pelvorix.navigation.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.swap

class TourDetailsAdapter(
    val context: Context,
    val tour: Tour,
    val onStopChanged: () -> Unit,
    private val onDelete: (Int) -> Unit,
    private val onStatusClicked: (Int) -> Unit,
    private val freezeFirstItem: Boolean = false
) : CustomListViewAdapter() {

    class CustomViewHolder(
        view: View,
        val onDelete: (Int) -> Unit,
        onStatusClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        val nameView = view.findViewById<TextView>(R.id.stopListItemName)
        val descriptionView = view.findViewById<TextView>(R.id.stopListItemDescription)
        val iconView = view.findViewById<ImageView>(R.id.stopListItemIcon)
        val iconTextView = view.findViewById<TextView>(R.id.stopListItemIconText)
        val iconDeleteView = view.findViewById<ImageView>(R.id.stopListItemIconDelete)
        val iconDragView = view.findViewById<ImageView>(R.id.stopListItemIconDrag)

        /**
         * Updated by bind on every onBindViewHolder, so listeners set once in init report the row
         * this recycled holder shows now, not the one it was created for.
         */
        private var currentPosition = 0

        init {
            iconView.setOnClickListener { onStatusClicked(currentPosition) }
            iconTextView.setOnClickListener { onStatusClicked(currentPosition) }
            iconDeleteView.setOnClickListener {
                Utils.preventTwoClick(it)
                onDelete(currentPosition)
            }
        }

        fun bind(position: Int) {
            currentPosition = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.stop_list_item_light, parent, false
        )
        return CustomViewHolder(view, onDelete, onStatusClicked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CustomViewHolder
        val stop = tour.wayPoints[position]
        // Delete and drag controls are turned off for guided tours, for a frozen first row, and
        // for the last of exactly two stops, so that stop cannot be removed or dragged here.
        if (tour.isGuidedTour || (position == 0 && freezeFirstItem) || (tour.wayPoints.size == 2 && stop == tour.wayPoints.last())) {
            holder.iconDeleteView.visibility = View.INVISIBLE
            holder.iconDeleteView.isEnabled = false
            // The delete icon keeps its space when hidden (INVISIBLE) while the drag icon
            // collapses (GONE).
            holder.iconDragView.visibility = View.GONE
            holder.iconDragView.isEnabled = false
        } else {
            holder.iconDeleteView.visibility = View.VISIBLE
            holder.iconDeleteView.isEnabled = true
            holder.iconDragView.visibility = View.VISIBLE
            holder.iconDragView.isEnabled = true
        }

        val iconView = holder.iconView
        val iconTextView = holder.iconTextView

        val customName = stop.place.customName
        // A null or empty custom name falls through to place.name; for example, customName "" and
        // name "Cafe" gives "Cafe".
        var name =  if(customName != null && customName.isNotEmpty()) customName else if (stop.place.name.isNotEmpty()) stop.place.name else ""
        var description = if (stop.place.address.isNotEmpty()) stop.place.address else ""
        val positionText = stop.place.position.toPlainString(",")

        // If name and address are both empty, the coordinates become the name; if only the address
        // exists, it moves up into the name and the description is cleared so it is not shown
        // twice.
        if (name.isEmpty()) {
            if (description.isEmpty()) {
                name = positionText
            } else {
                name = description
                description = ""
            }
        }

        // Hide description if empty
        holder.descriptionView.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE

        holder.nameView.text = name
        holder.descriptionView.text = description

        // With four stops, row 0 always shows the start icon whatever its status, row 3 shows
        // check, skip or the end icon, and rows 1 and 2 show check, skip or their index number;
        // other statuses change neither view.
        if (position == 0) {
            showIcon(iconView, iconTextView, R.drawable.ic_tour_start)
        } else if (position == tour.wayPoints.size - 1) {
            when (stop.status) {
                StopStatus.Visited -> showIcon(iconView, iconTextView, R.drawable.ic_check)
                StopStatus.Skipped -> showIcon(iconView, iconTextView, R.drawable.ic_skip)
                else -> showIcon(iconView, iconTextView, R.drawable.ic_tour_end)
            }
        } else {
            when (stop.status) {
                StopStatus.Visited -> showIcon(iconView, iconTextView, R.drawable.ic_check)
                StopStatus.Skipped -> showIcon(iconView, iconTextView, R.drawable.ic_skip)
                StopStatus.NotVisited -> showText(iconView, iconTextView, position)
                else -> {}
            }
        }

        // Runs after all views are set, giving the holder's listeners this position.
        holder.bind(position)
    }

    private fun showIcon(icon: ImageView, iconText: TextView, resourceId: Int) {
        icon.visibility = View.VISIBLE
        iconText.visibility = View.INVISIBLE
        icon.setImageResource(resourceId)
    }

    private fun showText(icon: ImageView, iconText: TextView, index: Int) {
        icon.visibility = View.INVISIBLE
        iconText.visibility = View.VISIBLE
        iconText.text = index.toString()
    }

    override fun getItemCount(): Int {
        return tour.wayPoints.size
    }

    /**
     * Removing shifts every later row's index number, so all rows are refreshed; removing position
     * 1 of four means old rows 2 and 3 must now show 1 and 2.
     */
    override fun removeItem(position: Int) {
        tour.wayPoints.removeAt(position)
        notifyItemRemoved(position)
        // Update indices
        tour.wayPoints.forEachIndexed { index, _ -> notifyItemChanged(index) }
    }

    /**
     * Expects the item to be a Stop. Reinserting shifts later indices like a removal does, and it
     * then reports the change as a drop.
     */
    override fun restoreItem(item: Any, position: Int) {
        tour.wayPoints.add(position, item as Stop)
        notifyItemInserted(position)
        // Update indices
        tour.wayPoints.forEachIndexed { index, _ -> notifyItemChanged(index) }
        onItemDropped()
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // Don't do anything, if the first point is being dragged or replaced
        // and the first point has been configured to be frozen
        val firstPositionMoved = (fromPosition == 0) || (toPosition == 0)
        // The move is skipped only when freezeFirstItem is set and either end is row 0; for
        // example, moving 2 to 0 is ignored when frozen and is otherwise swapped.
        if (!firstPositionMoved || !freezeFirstItem) {
            tour.wayPoints.swap(fromPosition, toPosition)
            // Both rows are refreshed because their start, end or index icons depend on position.
            notifyItemChanged(fromPosition)
            notifyItemChanged(toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * Drops and deletes both report through the same onStopChanged callback.
     */
    override fun onItemDropped() {
        onStopChanged()
    }

    override fun onItemDelete() {
        onStopChanged()
    }

    /**
     * Highlights the row while it is being dragged; onRowClear restores the normal background.
     */
    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.background = AppCompatResources.getDrawable(
            this.context,
            R.drawable.favorites_edit_item_background_selected
        )
    }

    override fun onRowClear(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.background = AppCompatResources.getDrawable(this.context, R.drawable.favorites_edit_item_background)
    }

    /**
     * Ids equal positions, so an item's id changes when it is moved.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
