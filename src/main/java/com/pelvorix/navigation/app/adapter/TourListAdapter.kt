package com.pelvorix.navigation.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.databinding.TourListItemBinding

/**
 * Lists the saved tours of the tour settings. A tapped row opens the tour's stops, the edit icon
 * renames it and the start icon starts it. A removed row is deleted for good only when its undo
 * snackbar closes without undo (onItemDelete).
 */
class TourListAdapter(
    val tours: MutableList<Tour>,
    private val onClick: (Tour) -> Unit,
    private val onEdit: (Tour) -> Unit,
    private val onStart: (Tour) -> Unit,
    private val onDelete: (Tour) -> Unit
) : CustomListViewAdapter() {

    class CustomViewHolder(val binding: TourListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * All removed tours waiting for their snackbars to close, oldest first.
     */
    private val pendingDeletes = mutableListOf<Tour>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TourListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as CustomViewHolder).binding
        val tour = tours[position]
        binding.name.text = tour.name
        binding.description.text = tour.description
        binding.description.visibility = if (tour.description.isEmpty()) View.GONE else View.VISIBLE
        binding.icon.setImageResource(if (tour.isGuidedTour) R.drawable.ic_tour_guided else R.drawable.ic_route)
        binding.clickLayout.setOnClickListener { onClick(tour) }
        binding.iconEdit.setOnClickListener { onEdit(tour) }
        binding.iconStart.setOnClickListener { onStart(tour) }
    }

    override fun getItemCount(): Int = tours.size

    override fun removeItem(position: Int) {
        pendingDeletes.add(tours.removeAt(position))
        notifyItemRemoved(position)
    }

    override fun restoreItem(item: Any, position: Int) {
        pendingDeletes.remove(item as Tour)
        tours.add(position, item)
        notifyItemInserted(position)
    }

    override fun onItemDelete() {
        if (pendingDeletes.isNotEmpty()) onDelete(pendingDeletes.removeAt(0))
    }
}
