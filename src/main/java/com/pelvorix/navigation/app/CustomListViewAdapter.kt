package com.pelvorix.navigation.app

import androidx.recyclerview.widget.RecyclerView

/**
 * Custom recyclerview adapter for the destinations view with drag'n drop feature and swipe to delete
 */
abstract class CustomListViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The no-op defaults let subclasses override only the drag, swipe and restore callbacks they
     * need.
     */
    open fun moveItem(fromPosition: Int, toPosition: Int) {}
    open fun removeItem(position: Int) {}
    open fun onRowSelected(viewHolder: RecyclerView.ViewHolder?) {}
    open fun onRowClear(viewHolder: RecyclerView.ViewHolder?) {}
    open fun onItemDropped() {}
    open fun onItemDelete() {}
    open fun restoreItem(item: Any, position: Int) {}
}
