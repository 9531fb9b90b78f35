/*
 * Extends ItemTouchHelper so rows of a CustomListViewAdapter can be drag-reordered and swiped
 * away, and reports each gesture phase to the adapter. Dragging goes through onMove and
 * onSelectedChanged, which tells a finished drag from a finished swipe by remembering the last
 * active state. During a leftward swipe, onChildDraw paints a colored background and a trash or
 * lock icon under the row, chosen by getSwipePermission, which subclasses override per position.
 * The companion tracks one undo snackbar at a time and commits the pending delete through the
 * adapter when the snackbar times out or is replaced, or when dismissSnackBar is called.
 */
package com.pelvorix.navigation.app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.pelvorix.navigation.app.CustomListViewAdapter
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import timber.log.Timber

abstract class PTVItemTouchHelperCallback(val adapter: CustomListViewAdapter, dragDirs: Int, swipeDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Last non-idle action state seen by onSelectedChanged; it is read when the state returns to
     * idle, because the idle call itself does not say which gesture ended.
     */
    var lastActionState = 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, destination: ViewHolder): Boolean {
        // Passes the binding-adapter positions of the dragged row and of the row it hovers over;
        // returning true makes ItemTouchHelper treat every move as accepted.
        adapter.moveItem(viewHolder.bindingAdapterPosition, destination.bindingAdapterPosition)
        return true
    }

    /**
     * Reports the selected row to the adapter and notifies it when a drag (not a swipe) ends.
     */
    override fun onSelectedChanged(
            viewHolder: ViewHolder?,
            actionState: Int) {
        // Any active state, drag or swipe, reports the selected row and is remembered for the idle
        // call that follows.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onRowSelected(viewHolder)
            lastActionState = actionState
        } else {
            // A swipe release skips onItemDropped, since only a drag ends in a drop.
            if (lastActionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
                adapter.onItemDropped()
            }
            lastActionState = ItemTouchHelper.ACTION_STATE_IDLE
        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * super runs first to reset the row view's drawn state before the adapter is told the row is
     * released.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onRowClear(viewHolder)
    }

    enum class SwipePermission {
        ALLOWED, ALLOWED_LOCKED, FORBIDDEN
    }

    /**
     * The default allows every row. FORBIDDEN rows get no swipe drawing, and ALLOWED_LOCKED rows
     * get the lock icon, a neutral color and a capped offset.
     */
    open fun getSwipePermission(position: Int) : SwipePermission {
        return SwipePermission.ALLOWED
    }


    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            val position = viewHolder.bindingAdapterPosition
            // The holder may already be detached from the adapter while it animates; with no
            // position there is nothing to ask about, so the frame is skipped without translating
            // the row.
            if(position == RecyclerView.NO_POSITION)
                return

            val swipePermission = getSwipePermission(position)
            // Forbidden rows return before super, so this callback neither moves nor fades them.
            if(swipePermission == SwipePermission.FORBIDDEN)
                return

            // Get RecyclerView item from the ViewHolder
            val itemView: View = viewHolder.itemView
            // This is the offset actually applied. For locked rows it is capped at minus the value
            // Utils.getDp2px returns for maxSwipeOffsetForLockedItems: if that is 360, a dX of
            // -500 is used as -360.
            var dXOverwritten = dX
            val paint = Paint()
            // Background and icon are drawn only for a leftward or zero offset; a rightward swipe
            // still moves and fades the row but gets no background.
            if (dX <= 0) {
                val icon: Bitmap?

                if(dX < -Utils.getDp2px(maxSwipeOffsetForLockedItems) && swipePermission != SwipePermission.ALLOWED) {
                    // Deactivate overscroll for locked items
                    dXOverwritten = -Utils.getDp2px(maxSwipeOffsetForLockedItems).toFloat()
                }

                // Only ALLOWED_LOCKED reaches the neutral color, because ALLOWED uses the brand
                // color and FORBIDDEN has already returned.
                if(swipePermission == SwipePermission.ALLOWED_LOCKED)
                    paint.color = PTVApplication.context().getColor(R.color.neutral_asphalt_lightest)
                else
                    paint.color = PTVApplication.context().getColor(R.color.brand_secondary_basic)
                // The rectangle spans from the row's translated left edge to its right edge, so it
                // grows with the swipe and fills the uncovered area.
                val background = RectF(itemView.right + dXOverwritten, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                c.drawRect(background, paint)
                val iconRes = when(swipePermission) {
                    SwipePermission.ALLOWED ->  R.drawable.ic_trash
                    else -> R.drawable.ic_lock
                }
                // The drawable is converted to a Bitmap on every frame; if the resource cannot be
                // loaded, icon stays null and no icon is drawn.
                icon = ResourcesCompat.getDrawable(PTVApplication.context().resources, iconRes, null)?.let { Utils.drawableToBitmap(it) }
                icon?.let {
                    // The icon's right edge sits inset from the row's right edge by the converted
                    // iconOffsetRight. Its top centers it vertically, so a row from 100 to 260
                    // with a 48-pixel icon gives a top of 156. Only the left and top of this rect
                    // are used to draw.
                    val icon_dest = RectF((itemView.right - Utils.getDp2px(iconOffsetRight) - icon.width).toFloat(), itemView.top + (itemView.bottom.toFloat() - itemView.top - icon.height) / 2, itemView.right - Utils.getDp2px(iconOffsetRight).toFloat(), (itemView.bottom.toFloat() - itemView.top - icon.height) / 2 + icon.height)
                    c.drawBitmap(icon, icon_dest.left, icon_dest.top, paint)
                }
            }

            // Fade out the view as it is swiped out of the parent's bounds
            val alpha = 1.0f - Math.abs(dXOverwritten) / viewHolder.itemView.width.toFloat()
            // Alpha is 1 minus the offset's share of the row width, so a 1080-pixel row at -540 is
            // drawn at 0.5; capped locked rows never fade out fully.
            viewHolder.itemView.alpha = alpha
            // The same clamped offset is set here and handed to super, so both place the row at
            // the same position.
            viewHolder.itemView.translationX = dXOverwritten
            super.onChildDraw(c, recyclerView, viewHolder, dXOverwritten, dY, actionState, isCurrentlyActive)
        } else {
            // Drag and idle drawing keep the default behaviour with the unmodified offsets.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object {
        /**
         * Shared by all callback instances, so only the most recently shown snackbar and its
         * adapter are tracked.
         */
        private var snackBar: Snackbar? = null
        /**
         * Non-null while a delete is pending undo; dismissSnackBar commits the delete through it.
         */
        private var tourAdapter: CustomListViewAdapter? = null

        fun showSnackBar(item: Any, position: Int, text: String, actionText: String, view: View, adapter: CustomListViewAdapter,listView: RecyclerView) {
            tourAdapter = adapter
            // LENGTH_SHORT is overridden right after by setDuration(1000), which leaves one second
            // to undo.
            snackBar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT)

            snackBar?.setDuration(1000)
            // Undo restores the item at its old position. The resulting DISMISS_EVENT_ACTION is
            // not in the list below, so the delete is not committed.
            snackBar?.setAction(actionText) {
                adapter.restoreItem(item, position)
                listView.scrollToPosition(position)
            }
            snackBar?.addCallback(object: Snackbar.Callback() {
                override fun onDismissed(snackBar: Snackbar, event: Int) {
                    when(event) {
                        // A timeout, a user swipe or replacement by a newer snackbar commits the
                        // delete. A manual dismissal does not, because dismissSnackBar commits
                        // before it dismisses.
                        BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT,
                        BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE,
                        BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE -> adapter.onItemDelete()
                    }
                    // Cleared when the current snackbar is dismissed so that dismissSnackBar cannot
                    // commit the same delete twice.
                    if (snackBar === PTVItemTouchHelperCallback.snackBar) {
                        tourAdapter = null
                    }
                }
            })
            snackBar?.setActionTextColor(Color.YELLOW)
            snackBar?.show()
        }

        fun dismissSnackBar() {
            Timber.e("Dismiss")
            // The pending delete is committed before dismissing; the manual dismiss event that
            // follows commits nothing and clears tourAdapter.
            if(tourAdapter != null) {
                tourAdapter?.onItemDelete()
            }
            snackBar?.dismiss()
        }
    }
}
