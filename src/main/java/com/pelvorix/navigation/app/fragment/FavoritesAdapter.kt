/*
 * RecyclerView adapter over the shared addressManager.favorites list, which it reads live by
 * position for binding, item count and ids. Remove and restore change that list and write it to
 * file at once, while moves only swap entries and notify the view. Each holder keeps the place it
 * was last bound to, so taps on the row or on the edit icon pass that place to the onClick and
 * onEdit callbacks given to the constructor.
 */
package com.pelvorix.navigation.app.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.swap

class FavoritesAdapter(
		val context: Context,
		private val onClick: (PTVPlace) -> Unit,
		private val onEdit: (PTVPlace) -> Unit,
) : CustomListViewAdapter() {

	class CustomViewHolder(view: View, val onClick: (PTVPlace) -> Unit, val onEdit: (PTVPlace) -> Unit) :
		RecyclerView.ViewHolder(view) {

		/**
		 * Null until bind is called, so taps before the first bind do nothing.
		 */
		private var currentPlace: PTVPlace? = null

		val nameView: TextView
		val addressView: TextView
		val iconView: ImageView
		val iconEditView: ImageView
		val clickLayout: LinearLayout

		init {
			nameView = view.findViewById(R.id.name)
			addressView = view.findViewById(R.id.address)
			iconView = view.findViewById(R.id.icon)
			iconEditView = view.findViewById(R.id.icon_edit)
			clickLayout = view.findViewById(R.id.click_layout)

			// The lambda reads currentPlace at tap time, so a recycled holder always reports the
			// place it was bound to most recently.
			iconEditView.setOnClickListener { currentPlace?.let { onEdit(it) } }

			clickLayout.setOnClickListener { currentPlace?.let { onClick(it) } }
		}

		fun bind(place: PTVPlace) {
			currentPlace = place
		}
	}

	/**
	 * The application-wide manager; removeItem and restoreItem write its favorites through the
	 * same instance.
	 */
	val addressManager = PTVApplication.appInstance().addressManager

	// Create new views (invoked by the layout manager)
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// create a new view
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.favorite_edit_list_item, parent, false)

		return CustomViewHolder(view, onClick, onEdit)
	}

	// Replace the contents of a view (invoked by the layout manager)
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val customHolder = (holder as CustomViewHolder)
		val place = addressManager.favorites[position]
		val icon = customHolder.iconView
		val lockIcon = customHolder.iconEditView
		// A non-empty customName wins over name; when the result is empty the address is shown
		// instead, so with customName "" and name "" both text views show the address.
		val name =
			if (place.customName != null && place.customName!!.isNotEmpty()) place.customName else place.name
		val address = place.address
		customHolder.nameView.text = when {
			name!!.isEmpty() -> address
			else -> name
		}
		customHolder.addressView.text = address
		icon.setImageResource(R.drawable.ic_menu_favorites)
		// Locked places get a lock icon tinted neutral_beton_light and the others an edit icon
		// tinted colorPrimaryDark; the icon's click listener calls onEdit in both cases.
		if (place.locked) {
			lockIcon.setImageResource(R.drawable.ic_lock)
			lockIcon.imageTintList =
				ColorStateList.valueOf(ContextCompat.getColor(context, R.color.neutral_beton_light))
		} else {
			lockIcon.setImageResource(R.drawable.ic_edit)
			lockIcon.imageTintList =
				ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimaryDark))
		}
		customHolder.bind(place)
	}

	// Return the size of your dataset (invoked by the layout manager)
	override fun getItemCount() = addressManager.favorites.size

	/**
	 * The id is the position itself, so an item's id changes whenever it moves.
	 */
	override fun getItemId(position: Int) = position.toLong()

	override fun removeItem(position: Int) {
		// The removal is saved to file right away.
		addressManager.favorites.removeAt(position)
		PTVApplication.appInstance().addressManager.writeToFile(AddressManager.AddressType.Favorites)
		notifyItemRemoved(position)
	}

	override fun restoreItem(item: Any, position: Int) {
		// The item must be a PTVPlace, otherwise the cast throws before the list is changed.
		addressManager.favorites.add(position, item as PTVPlace)
		PTVApplication.appInstance().addressManager.writeToFile(AddressManager.AddressType.Favorites)
		notifyItemInserted(position)
	}

	override fun moveItem(fromPosition: Int, toPosition: Int) {
		// Unlike remove and restore, a move is not written to file here.
		addressManager.favorites.swap(fromPosition, toPosition)
		notifyItemMoved(fromPosition, toPosition)
	}

	override fun onRowSelected(viewHolder: RecyclerView.ViewHolder?) {
		// Selection and clearing switch the row between the selected and the normal background
		// drawable.
		viewHolder?.itemView?.background = AppCompatResources.getDrawable(context, R.drawable.favorites_edit_item_background_selected)
	}

	override fun onRowClear(viewHolder: RecyclerView.ViewHolder?) {
		viewHolder?.itemView?.background = AppCompatResources.getDrawable(context, R.drawable.favorites_edit_item_background)
	}
}
