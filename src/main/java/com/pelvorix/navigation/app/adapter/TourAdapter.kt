/*
 * Shows a tour's stops as rows of a RecyclerView and lets the user delete and reorder them. Each
 * row gets a name with an address or coordinate fallback, an "eta - distance" line, a start, end
 * or numbered icon, and a highlighted background when the stop is marked. removeItem, restoreItem
 * and moveItem change the shared tour list in place. After a delete or restore, every row is
 * rebound so icons and delete positions match the new order. A drag sets itemMoved, and
 * onItemDropped uses that flag to rebind once and report through onStopChanged.
 */
package com.pelvorix.navigation.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.StopItem
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.swap
import com.obsatro.quantity.Distance

/**
 * The tour list is edited directly by this adapter. isGuided locks every row against deletion and
 * dragging, and onDelete receives a row position.
 */
class TourAdapter(
    val context: Context,
    var tour: MutableList<StopItem>,
    val isGuided: Boolean = false,
    val onStopChanged: () -> Unit,
    val onDelete: (Int) -> Unit
) : CustomListViewAdapter() {
    class CustomViewHolder(view: View, val onDelete: (Int) -> Unit) :
        RecyclerView.ViewHolder(view) {
        /**
         * Set only by bind at the end of onBindViewHolder. The delete click reports this value
         * rather than the holder's adapter position, so it stays right only while rows are rebound
         * after every reorder.
         */
        private var currentPosition: Int = 0

        val nameView: TextView = view.findViewById(R.id.stopListItemName)
        val descriptionView: TextView = view.findViewById(R.id.stopListItemDescription)
        val etaKmView: TextView = view.findViewById(R.id.stopListItemEtaKm)
        val iconView: ImageView = view.findViewById(R.id.stopListItemIcon)
        val iconTextView: TextView = view.findViewById(R.id.stopListItemIconText)
        val iconDeleteView: ImageView = view.findViewById(R.id.stopListItemIconDelete)
        val iconDragView: ImageView = view.findViewById(R.id.stopListItemIconDrag)
        val innerLayout: ConstraintLayout = view.findViewById(R.id.stopListItemInnerLayout)

        init {
            iconDeleteView.setOnClickListener {
                Utils.preventTwoClick(it)
                onDelete(currentPosition)
            }
        }

        fun bind(position: Int) {
            currentPosition = position
        }
    }

    /**
     * Set by moveItem only when a swap really happens, and cleared in onItemDropped. A drag that
     * never moved a row therefore skips the rebinding and onStopChanged.
     */
    var itemMoved = false

    // Inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.stop_list_item, parent, false)
        return CustomViewHolder(view, onDelete)
    }

    // Binds each stop of the tour to a cell
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CustomViewHolder
        val item = tour[position]
        val place: PTVPlace = item.stop.place

        val iconView: ImageView = holder.iconView
        val iconTextView: TextView = holder.iconTextView

        // hide/show delete and drag buttons
        if (position == 0 || isGuided) {
            holder.iconDeleteView.visibility = View.INVISIBLE
            holder.iconDeleteView.isEnabled = false
            holder.iconDragView.visibility = View.INVISIBLE
            holder.iconDragView.isEnabled = false
        } else {
            holder.iconDeleteView.visibility = View.VISIBLE
            holder.iconDeleteView.isEnabled = true
            holder.iconDragView.visibility = View.VISIBLE
            holder.iconDragView.isEnabled = true
        }

        // distance - eta
        var dist_eta = ""
        // The line stays empty unless there is an eta and a non-zero distance. It is still
        // assigned when empty, so a recycled holder never shows the text of its previous row.
        if (item.eta.isNotEmpty() && item.distanceToStop != Distance.ZERO) {
            var distance: Any =
                PTVApplication.appInstance().localizationManager.getFormattedDistance(
                    item.distanceToStop.inMeters(),
                    LocalizationManager.UnitClass.BIG_UNIT_NO_DIGIT, true
                )
            distance =
                PTVApplication.appInstance().localizationManager.setCorrectDecimalSeperator(distance.toString())
            dist_eta = item.eta + " - " + distance
        }
        holder.etaKmView.text = dist_eta

        var name = ""
        // A non-empty customName takes priority over the place's own name.
        if (place.customName != null && place.customName.isNotEmpty()) {
            name = place.customName
        } else if (place.name.isNotEmpty()) {
            name = place.name
        }

        var description = if (place.address.isNotEmpty()) place.address else ""

        // fall back to the address or the position when the place has no name
        val positionDescr = place.position.toPlainString(",")
        // With no usable name, a place with address "Main St 1" shows that address as its name and
        // hides the description, so the text is not shown twice. Without an address either, the
        // coordinates joined by "," become the name.
        if (name.isEmpty()) {
            if (description.isNotEmpty()) {
                name = description
                description = ""
            } else {
                name = positionDescr
            }
        }

        if (description.isEmpty()) {
            holder.descriptionView.visibility = View.GONE
        } else {
            holder.descriptionView.visibility = View.VISIBLE
        }

        holder.nameView.text = name
        holder.descriptionView.text = description

        // set starting, ending icon to first, last item in recyclerview
        // number of stops in between
        if (position == 0) {
            iconView.visibility = View.VISIBLE
            iconTextView.visibility = View.INVISIBLE
            iconView.setImageResource(R.drawable.ic_tour_start)
        } else if (position == tour.size - 1) {
            iconView.visibility = View.VISIBLE
            iconTextView.visibility = View.INVISIBLE
            iconView.setImageResource(R.drawable.ic_tour_end)
        } else {
            iconView.visibility = View.INVISIBLE
            iconTextView.visibility = View.VISIBLE
            iconTextView.text = position.toString()
        }

        val mainActivity = PTVApplication.appInstance().currentActivity as MainActivity
        if (item.marked) {
            holder.innerLayout.background =
                ContextCompat.getDrawable(mainActivity, R.drawable.tour_list_item_background_highlighted)
        } else {
            holder.innerLayout.background =
                ContextCompat.getDrawable(mainActivity, R.drawable.tour_list_item_background)
        }

        // Stores the position the delete button will report for this holder.
        holder.bind(position)
    }


    // Gets the number of stops in the tour
    override fun getItemCount(): Int {
        return tour.size
    }

    override fun removeItem(position: Int) {
        // Every remaining row is then rebound, so numbers and delete positions shift. Removing row
        // 2 of 5 makes the old row 3 show "2". This method does not call onStopChanged;
        // onItemDelete does.
        tour.removeAt(position)
        notifyItemRemoved(position)

        tour.forEachIndexed { index, _ ->
            notifyItemChanged(index)
        }
    }

    override fun restoreItem(item: Any, position: Int) {
        // The item must be a StopItem, or the cast throws. After the insert, every row is rebound
        // as in removeItem.
        tour.add(position, item as StopItem)
        notifyItemInserted(position)

        tour.forEachIndexed { index, _ ->
            notifyItemChanged(index)
        }
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // Moves from or to row 0 are ignored, so the start stop stays first and itemMoved stays
        // unchanged.
        if (fromPosition != 0 && toPosition != 0) {
            // list swap
            tour.swap(fromPosition, toPosition)
            // visual swap
            notifyItemMoved(fromPosition, toPosition)
            itemMoved = true
        }
    }

    override fun onItemDropped() {
        if (itemMoved) {
            itemMoved = false
            // Rebinds every row once the drag ends, as removeItem does: the swapped rows take the
            // icons of their new positions and their holders the delete position.
            tour.forEachIndexed { index, _ ->
                notifyItemChanged(index)
            }
            onStopChanged()
        }
    }

    override fun onItemDelete() {
        onStopChanged()
    }

    /**
     * Uses the adapter's context and replaces the row view's own background while it is dragged.
     * This is separate from the inner layout's background set in onBindViewHolder.
     */
    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.background =
            AppCompatResources.getDrawable(context, R.drawable.favorites_edit_item_background_selected)
    }

    /**
     * Restores the row view's normal background when the drag or swipe ends.
     */
    override fun onRowClear(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.background =
            AppCompatResources.getDrawable(context, R.drawable.favorites_edit_item_background)
    }

    /**
     * The id follows the row slot, not the stop, so a stop's id changes whenever it moves.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
